/*
 * The scanner screen runs as a three-state machine. Shown in the camera state, it has GameMidlet
 * build and start the capture controller, whose snapshot comes back through scan. scan turns the
 * picture into a screen-sized grey negative and starts a timer that advances progress until it
 * reaches scanTicks and switches to the result state. paint draws the progress bar or the x-ray
 * according to the state. Back, by key -7, by a tap on the back image or by the BACK command, runs
 * leave, which resets the state so the next showing opens the camera again.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dortavex.maincanvas.GameMidlet;
import com.dortavex.maincanvas.GameText;
import com.dortavex.maincanvas.LanguageMenu;
import com.dortavex.maincanvas.MainCanvas;
import com.dortavex.maincanvas.MenuCanvas;
import com.dortavex.maincanvas.SoundHandler;

/**
 * The scanner. Shown in the camera state it opens the camera; the picture taken there is scanned
 * for scanTicks timer ticks, then its x-ray fills the screen until back leaves for MainCanvas.
 */
public final class GameCanvas extends Canvas implements CommandListener {

    private int STATE_CAMERA = 0;
    private int STATE_SCAN = 1;
    private int STATE_RESULT = 2;
    /**
     * Starting in the camera state makes the first showNotify open the camera.
     */
    private int state = STATE_CAMERA;
    /**
     * Number of 300 ms ticks in a scan, and the divisor of the bar's width: 10 ticks end the scan
     * about 3000 ms after it starts.
     */
    private int scanTicks = 10;
    /**
     * Written by the timer thread and read by paint, running from 0 up to scanTicks.
     */
    private int progress;
    private Timer scanTimer;
    private Image xray;
    private Image backImage;
    private Command backCommand;
    SoundHandler soundHandler = new SoundHandler(GameMidlet.mobj);
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public GameCanvas() {
        setFullScreenMode(true);
        try {
            backImage = Image.createImage("/res/menu/back.png");
        } catch (final IOException e) {
            e.printStackTrace();
        }
        // On this device back is a soft-key command, as on the menus.
        if (GameMidlet.ASHA_501) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }

    /**
     * Runs on each showing, but only the camera state opens the camera. CaptureController calls
     * scan, which sets the scan state, before it shows this canvas, so coming back with a picture
     * does not reopen the camera.
     */
    protected void showNotify() {
        if (state == STATE_CAMERA) {
            GameMidlet.mobj.createCaptureController();
            GameMidlet.mobj.captureController.start();
        }
    }

    /**
     * Starts scanning the picture: the phone vibrates, the scan sound plays when sound is on, and
     * the x-ray shows once the progress bar is full.
     */
    public void scan(final Image picture) {
        // Scaling to the canvas size first lets paint draw the x-ray at 0,0 over the whole screen.
        xray = toXray(ImageScaler.scale(picture, getWidth(), getHeight()));
        // Resetting progress makes a repeated scan start with an empty bar.
        progress = 0;
        state = STATE_SCAN;
        GameMidlet.mobj.vibratePhone();
        if (MenuCanvas.soundEnabled) {
            soundHandler.loadSound("/res/sound/scan.wav", 0);
            // CurrentSound stays null when loading fails, so in that case nothing is played.
            if (soundHandler.CurrentSound != null) {
                soundHandler.playSound(1, soundHandler.CurrentSound);
            }
        }
        // A new Timer for each scan; its first tick comes after 300 ms, then one every 300 ms.
        scanTimer = new Timer();
        scanTimer.schedule(new TimerTask() {
            public void run() {
                // The tenth tick cancels the task and shows the result; every tick repaints, so
                // the bar grows by one tenth each time.
                if (++progress == scanTicks) {
                    cancel();
                    state = STATE_RESULT;
                }
                repaint();
            }
        }, 300, 300);
    }

    /**
     * The grey-scale negative of the picture.
     */
    private static Image toXray(final Image picture) {
        final int width = picture.getWidth();
        final int height = picture.getHeight();
        final int[] rgb = new int[width * height];
        picture.getRGB(rgb, 0, width, 0, 0, width, height);
        for (int i = 0; i < rgb.length; i++) {
            // Luminance uses weights of 30, 59 and 11 per cent, then inverts it. For 0x336699:
            // (51*30 + 102*59 + 153*11) / 100 = 92, and 255 - 92 = 163, giving 0xa3a3a3. White
            // becomes black.
            final int grey = 255 - (((rgb[i] >> 16) & 0xff) * 30 + ((rgb[i] >> 8) & 0xff) * 59
                    + (rgb[i] & 0xff) * 11) / 100;
            // Forcing alpha to 0xff keeps every pixel opaque.
            rgb[i] = 0xff000000 | (grey << 16) | (grey << 8) | grey;
        }
        return Image.createRGBImage(rgb, width, height, false);
    }

    protected void paint(final Graphics g) {
        final int width = getWidth();
        final int height = getHeight();
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        if (state == STATE_SCAN) {
            g.setColor(0xffffff);
            g.setFont(font);
            g.drawString(GameText.loadingTexts[LanguageMenu.selectedLanguage], width / 2,
                    height / 2 - font.getHeight() - 4, Graphics.TOP | Graphics.HCENTER);
            // drawRect covers one pixel more than its width, so width - 21 outlines the same width
            // - 20 pixels that a full fillRect covers. On a 240-pixel screen, a progress of 5
            // fills 220 * 5 / 10 = 110 pixels.
            g.drawRect(10, height / 2, width - 21, 10);
            g.fillRect(10, height / 2, (width - 20) * progress / scanTicks, 10);
        } else if (state == STATE_RESULT) {
            g.drawImage(xray, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        // The back image appears only once a picture is being scanned or shown, and never when
        // back is the BACK command.
        if (state != STATE_CAMERA && !GameMidlet.ASHA_501) {
            g.drawImage(backImage, width, height, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    protected void keyPressed(final int keyCode) {
        // Key code -7 leaves from any state.
        if (keyCode == -7) {
            leave();
        }
    }

    protected void pointerPressed(final int x, final int y) {
        // Only a tap strictly inside the bottom-right rectangle the size of the back image counts.
        if (!GameMidlet.ASHA_501 && x > getWidth() - backImage.getWidth()
                && y > getHeight() - backImage.getHeight()) {
            leave();
        }
    }

    public void commandAction(final Command command, final Displayable d) {
        if (command == backCommand) {
            leave();
        }
    }

    /**
     * Back to MainCanvas, built the first time; the next Start opens the camera again.
     */
    private void leave() {
        // scanTimer is still null if no picture was ever scanned.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        // Returning to the camera state is what makes the next showNotify open the camera;
        // clearing xray drops the large image.
        state = STATE_CAMERA;
        xray = null;
        // Reuses the existing MainCanvas.mainCanvas and builds one only when none exists.
        Display.getDisplay(GameMidlet.mobj).setCurrent(
                MainCanvas.mainCanvas == null ? new MainCanvas(GameMidlet.mobj) : MainCanvas.mainCanvas);
    }
}
