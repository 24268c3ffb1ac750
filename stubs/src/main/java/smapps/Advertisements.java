/*
 * Stand-in for the ad/stats SDK that cannot be had here: no ad is fetched or drawn, the ad bars
 * take no room, and a full-screen ad reports that none was drawn so the canvas moves on.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    /** The callback code for a full-screen ad that was skipped. */
    public static int skipAddCode = 1;

    private static Advertisements instance;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height, Canvas canvas,
            AdvertisementsListner listner, String passValue) {
        if (instance == null) {
            instance = new Advertisements();
        }
        return instance;
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public int getBottomAddHeight() {
        return 0;
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    /** Whether a full-screen ad was drawn: never here. */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void selectAdds(boolean top, boolean bottom) {
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }
}
