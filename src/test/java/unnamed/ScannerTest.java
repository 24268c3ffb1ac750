package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.dortavex.maincanvas.GameMidlet;
import com.dortavex.maincanvas.MainCanvas;
import com.dortavex.maincanvas.MenuCanvas;
import com.dortavex.maincanvas.Phone;

public class ScannerTest {

    /** Takes the picture on the camera screen and waits for the scan to end. */
    private static GameCanvas scan() throws Exception {
        // The scanner, once shown, opens the camera.
        for (int i = 0; i < 10 && !(Phone.current() instanceof CaptureController); i++) {
            Thread.sleep(20);
        }
        assertTrue(Phone.current() instanceof CaptureController);
        assertTrue(GameMidlet.mobj.captureController.isActive);
        Phone.key(-5);
        GameCanvas scanner = (GameCanvas) Phone.current();
        assertFalse(GameMidlet.mobj.captureController.isActive);
        for (int i = 0; i < 100 && !Phone.field(scanner, "state").equals(2); i++) {
            Thread.sleep(50);
        }
        return scanner;
    }

    @Test
    public void startTakesThePictureAndShowsItsXrayThenBackOpensMainCanvas() throws Exception {
        // The camera sees a picture white on the left and 0x336699 on the right.
        BufferedImage picture = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, 0xffffff);
        picture.setRGB(1, 0, 0x336699);
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        System.setProperty("camera.picture", file.getPath());

        Phone.start();
        Phone.toMenu();
        Phone.key(-5);
        GameCanvas scanner = scan();
        assertEquals(2, Phone.field(scanner, "state"));
        Image xray = Phone.screen();
        assertEquals(0x000000, Phone.pixel(xray, 10, 10));
        // 255 - (0x33 * 30 + 0x66 * 59 + 0x99 * 11) / 100 = 0xa3
        assertEquals(0xa3a3a3, Phone.pixel(xray, 200, 10));

        Phone.key(-7);
        assertSame(MainCanvas.mainCanvas, Phone.current());
        // Start game in MainCanvas's sound menu scans afresh.
        Phone.key(-5, -5);
        assertSame(scanner, scan());
    }

    @Test
    public void eitherMenusSoundSettingSwitchesTheScanSound() throws Exception {
        Phone.start();
        Phone.toMenu();
        // Options, then the sound toggle: off.
        Phone.key(-2, -2, -5);
        Phone.screen();
        Phone.key(-5, -7, -1, -1, -5);
        GameCanvas scanner = scan();
        assertNull(scanner.soundHandler.CurrentSound);
        // With no player the sound handler stays silent.
        scanner.soundHandler.playSound(1, scanner.soundHandler.CurrentSound);

        Phone.key(-7);
        // MainCanvas: Play, Sound settings, On, then back and Start game.
        Phone.key(-5, -2, -5);
        Phone.screen();
        Phone.key(-2, -5);
        assertTrue(MenuCanvas.soundEnabled);
        Phone.key(-7, -7, -5, -5);
        scan();
        assertNotNull(scanner.soundHandler.CurrentSound);
    }
}
