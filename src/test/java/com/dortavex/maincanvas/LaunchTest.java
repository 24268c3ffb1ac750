/*
 * Checks start-up without ads: the JAD's properties are copied into Labels, the capture locator is
 * chosen, "Yes" is saved and the language List appears. It also checks how the camera system
 * properties change the locator or stop the start, and that a picked language survives a new
 * GameMidlet.
 */
package com.dortavex.maincanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void launchCopiesTheJadAndTheNoAdRouteStartsStatsThenTheLanguageList() throws Exception {
        Phone.start();
        assertEquals("MainCanvas", Labels.midletName);
        assertEquals("Version 1.0", Labels.version);
        assertEquals("Dortavex", Labels.vendor);
        assertEquals(1, Labels.smidNumber);
        assertEquals("capture://video", GameMidlet.mobj.captureLocator);
        assertEquals("Yes", SettingsStore.read("CheckADD"));
        assertTrue(Phone.current() instanceof List);
    }

    @Test
    public void cameraPropertiesPickTheLocatorOrStopTheStart() throws Exception {
        String encodings = System.getProperty("video.snapshot.encodings");
        try {
            System.setProperty("video.snapshot.encodings", "encoding=png encoding=jpeg");
            Phone.start();
            assertEquals("capture://image", GameMidlet.mobj.captureLocator);
            // Without video capture support, the locator stays null and no screen is shown.
            System.setProperty("supports.video.capture", "false");
            Phone.start();
            assertNull(GameMidlet.mobj.captureLocator);
            assertNull(Phone.current());
        } finally {
            // Restoring both properties gives later tests the default camera.
            System.setProperty("video.snapshot.encodings", encodings);
            System.setProperty("supports.video.capture", "true");
        }
    }

    @Test
    public void pickedLanguageIsSavedAndALaterStartComesBackInIt() throws Exception {
        Phone.start();
        Phone.pickLanguage(7);
        assertTrue(Phone.current() instanceof LoadingCanvas);
        // Clearing the language means the next check can only pass if the new GameMidlet reads 7
        // back from the record store.
        LanguageMenu.selectedLanguage = 0;
        // The phone starts the MIDlet again; its record store stays.
        new GameMidlet();
        assertEquals(7, LanguageMenu.selectedLanguage);
        assertTrue(Phone.current() instanceof LoadingCanvas);
    }
}
