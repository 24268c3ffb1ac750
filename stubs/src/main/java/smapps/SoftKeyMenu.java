/*
 * Stand-in for the ad/stats SDK that cannot be had here: a soft-key bar that shows no ads and takes
 * no room, and a popup that reports at once that none was drawn.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class SoftKeyMenu {

    private static boolean pointerMode;

    public static SoftKeyMenu create(MIDlet midlet, int width, int height, Canvas canvas,
            SoftKeyHost host, String passValue) {
        return new SoftKeyMenu();
    }

    public static void setTouchMode(boolean touch) {
        pointerMode = touch;
    }

    public static boolean isPointerMode() {
        return pointerMode;
    }

    public int getBarHeight() {
        return 0;
    }

    public void attach(Canvas canvas) {
    }

    public void setPopupVisible(boolean visible) {
    }

    public void paint(Graphics g, int x, int y) {
    }

    /** Whether a popup was drawn: never here. */
    public boolean paintPopup(Graphics g) {
        return false;
    }

    public void setFocus(boolean top, boolean bottom) {
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }
}
