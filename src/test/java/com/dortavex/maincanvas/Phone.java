package com.dortavex.maincanvas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts GameMidlet in MicroEmulator without a window and works its keypad, touch
 * screen and display.
 */
public final class Phone {

    /**
     * Starts the MIDlet with the JAD's properties and a new, empty record store, its statics as a
     * new process has them.
     */
    public static void start(String jad, int width, int height) throws Exception {
        GameMidlet before = GameMidlet.mobj;
        MainCanvas.mainCanvas = null;
        MenuCanvas.soundEnabled = true;
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "" + width,
                "" + height, GameMidlet.class.getName(), "--propertiesjad", jad});
        for (int i = 0; i < 100 && GameMidlet.mobj == before; i++) {
            Thread.sleep(20);
        }
        sync();
    }

    public static void start(String jad) throws Exception {
        start(jad, 240, 320);
    }

    public static void start() throws Exception {
        start("maincanvas.jad");
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(GameMidlet.mobj).getDisplayAccess();
    }

    /** Waits until the phone has handled every event queued so far. */
    public static void sync() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(GameMidlet.mobj).callSerially(done::countDown);
        done.await(5, TimeUnit.SECONDS);
    }

    public static Displayable current() throws InterruptedException {
        sync();
        return Display.getDisplay(GameMidlet.mobj).getCurrent();
    }

    public static void key(int... codes) throws InterruptedException {
        for (int code : codes) {
            access().keyPressed(code);
        }
        sync();
    }

    public static void tap(int x, int y) throws InterruptedException {
        access().pointerPressed(x, y);
        sync();
    }

    /** The current screen as the phone paints it. */
    public static Image screen() throws InterruptedException {
        Displayable d = current();
        Image image = Image.createImage(d.getWidth(), d.getHeight());
        access().paint(image.getGraphics());
        return image;
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Picks language index in the list on screen. */
    public static void pickLanguage(int index) throws InterruptedException {
        List list = (List) current();
        list.setSelectedIndex(index, true);
        access().commandAction(List.SELECT_COMMAND, list);
        sync();
    }

    /** From the first start to the menu: the language list, then the loading screen. */
    public static MenuCanvas toMenu() throws InterruptedException {
        pickLanguage(0);
        for (int i = 0; i < 6; i++) {
            screen();
        }
        key(-5);
        return (MenuCanvas) current();
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** What the program prints while the steps run. */
    public static String printed(Steps steps) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            steps.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Waits up to five seconds for the MIDlet to end. */
    public static boolean ended() throws InterruptedException {
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == GameMidlet.mobj; i++) {
            Thread.sleep(50);
        }
        return MIDletBridge.getCurrentMIDlet() != GameMidlet.mobj;
    }

    /** A private field of the program's, such as a canvas's state. */
    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
