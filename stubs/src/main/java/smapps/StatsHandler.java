/*
 * Stand-in for the ad/stats SDK that cannot be had here: the stats service reports nothing and
 * hands straight back to the application.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

public class StatsHandler {

    private AppCallback callback;

    public StatsHandler(MIDlet midlet, int smid, String stats, AppCallback callback) {
        this.callback = callback;
    }

    public void start() {
        callback.startMainApp();
    }

    public void stop() {
        callback.ExisMainApp();
    }
}
