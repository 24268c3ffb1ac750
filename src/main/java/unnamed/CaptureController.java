package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import com.dortavex.maincanvas.GameMidlet;
import com.dortavex.maincanvas.GameText;
import com.dortavex.maincanvas.LanguageMenu;

/**
 * Camera screen: the live view of the camera under the "Hand Or Head" caption and the touch hint.
 * Fire or a tap takes the picture and hands it to the scanner.
 */
public final class CaptureController extends Canvas {

    /** True while the camera runs. */
    public boolean isActive;
    private Display display;
    private Player player;
    private VideoControl videoControl;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public CaptureController(final Display display) {
        setFullScreenMode(true);
        this.display = display;
    }

    /**
     * Opens the camera on GameMidlet's capture locator and shows its live view.
     */
    public void start() {
        try {
            player = Manager.createPlayer(GameMidlet.mobj.captureLocator);
            player.realize();
            videoControl = (VideoControl) player.getControl("VideoControl");
            videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
            videoControl.setVisible(true);
            player.start();
            isActive = true;
            display.setCurrent(this);
        } catch (final Exception e) {
            System.out.println("camera=" + e);
        }
    }

    protected void paint(final Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        g.setFont(font);
        g.drawString(GameText.subtitles[LanguageMenu.selectedLanguage], getWidth() / 2, 2,
                Graphics.TOP | Graphics.HCENTER);
        g.drawString(GameText.touchHints[LanguageMenu.selectedLanguage], getWidth() / 2,
                getHeight() - 2, Graphics.BOTTOM | Graphics.HCENTER);
    }

    protected void keyPressed(final int keyCode) {
        if (keyCode == -5) {
            takePicture();
        }
    }

    protected void pointerPressed(final int x, final int y) {
        takePicture();
    }

    /**
     * Takes the snapshot, closes the camera and shows the scanner with the picture.
     */
    private void takePicture() {
        try {
            final byte[] picture = videoControl.getSnapshot(null);
            player.close();
            GameMidlet.mobj.gc.scan(Image.createImage(picture, 0, picture.length));
            GameMidlet.mobj.callGameCanvas();
        } catch (final Exception e) {
            System.out.println("snapshot=" + e);
        }
    }
}
