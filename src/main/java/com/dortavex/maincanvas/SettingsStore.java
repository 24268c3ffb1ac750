package com.dortavex.maincanvas;

import javax.microedition.rms.RecordStore;

/**
 * Keeps each setting as the one record of a record store named by its key, so it outlives the
 * application.
 */
public final class SettingsStore {

    /**
     * The value saved under key, or "" when nothing is saved.
     */
    public static String read(final String key) {
        try {
            final RecordStore store = RecordStore.openRecordStore(key, false);
            try {
                return new String(store.getRecord(1), "UTF-8");
            } finally {
                store.closeRecordStore();
            }
        } catch (final Exception e) {
            return "";
        }
    }

    public static void save(final String key, final String value) {
        try {
            final RecordStore store = RecordStore.openRecordStore(key, true);
            final byte[] data = value.getBytes("UTF-8");
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (final Exception e) {
            System.out.println("save " + key + "=" + e);
        }
    }
}
