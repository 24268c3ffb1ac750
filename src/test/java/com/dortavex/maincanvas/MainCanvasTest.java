/*
 * Drives a MainCanvas built directly after reaching the menu, using Phone's key codes and taps. It
 * covers the menu wrapping in both directions, the disclaimer, the sound settings, help text
 * wrapping and scrolling, the privacy link, exit, and high-score sorting. It checks the private
 * state, selectedIndex and scrolling fields by reflection.
 */
package com.dortavex.maincanvas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MainCanvasTest {

    /** MainCanvas as the scanner's back shows it, on a phone of that size. */
    private static MainCanvas show(int width, int height) throws Exception {
        // The phone size is set before start so that MainCanvas lays itself out for that screen.
        Phone.start("maincanvas.jad", width, height);
        Phone.toMenu();
        MainCanvas main = new MainCanvas(GameMidlet.mobj);
        Display.getDisplay(GameMidlet.mobj).setCurrent(main);
        // Waits until the events queued by setCurrent have been handled, so the canvas has been
        // shown.
        Phone.sync();
        return main;
    }

    private static Object state(MainCanvas main) throws Exception {
        // The screen is painted once before the private state field is read.
        Phone.screen();
        return Phone.field(main, "state");
    }

    @Test
    public void menuCyclesBothWaysAndItsItemsPassTheAdStep() throws Exception {
        MainCanvas main = show(240, 320);
        // Left from the first item wraps to the last one, index 4.
        Phone.key(-3);
        assertEquals(4, Phone.field(main, "selectedIndex"));
        // Two rights from index 4 wrap to index 1, whose fire opens state 1. Its lines, joined by
        // spaces, give back GameText.disclamer.
        Phone.key(-4, -4, -5);
        assertEquals(1, state(main));
        ScrollText text = (ScrollText) Phone.field(main, "textField");
        assertEquals(GameText.disclamer, String.join(" ", text.lines));
        Phone.key(-7);
        assertEquals(0, state(main));
        // A tap right of the menu item acts as the right key.
        Phone.tap(230, (Integer) Phone.field(main, "menuY"));
        assertEquals(1, Phone.field(main, "selectedIndex"));
    }

    @Test
    public void soundSettingsSwitchTheOneSoundSetting() throws Exception {
        MainCanvas main = show(240, 320);
        Phone.key(-5);
        assertEquals(5, state(main));
        // Fire opens state 5, and down plus fire reach state 7. There, two downs and fire switch
        // sound off, and up and fire switch it back on.
        Phone.key(-2, -5);
        assertEquals(7, state(main));
        Phone.key(-2, -2, -5);
        assertFalse(MenuCanvas.soundEnabled);
        // Off goes back to the sound menu, with Sound settings still selected.
        assertEquals(5, state(main));
        Phone.key(-5);
        assertEquals(7, state(main));
        Phone.key(-1, -5);
        assertTrue(MenuCanvas.soundEnabled);
        assertEquals(5, state(main));
    }

    @Test
    public void helpBreaksAtExclamationAndScrollsByKeysAndDrag() throws Exception {
        // The small 128x160 screen makes the help text wrap into enough lines to scroll.
        MainCanvas main = show(128, 160);
        Phone.key(-4, -4, -5);
        assertEquals(2, state(main));
        ScrollText text = (ScrollText) Phone.field(main, "textField");
        assertTrue(text.lines[text.lines.length - 1].length() > 0);
        // "vehicle|2:" shows a " ! " in the text forcing a break before "2:".
        assertTrue(String.join("|", text.lines).contains("vehicle|2:"));
        // The text ends where the machine's fonts put it: the drag's step stops there.
        int end = Math.min(50, (Integer) Phone.field(text, "contentHeight") - text.textHeight);
        // One down key scrolls 25 pixels; after the drag the offset should be 50, or the end of
        // the text if that comes sooner.
        Phone.key(-2);
        assertEquals(25, Phone.field(text, "scrollOffset"));
        Phone.tap(60, 100);
        for (int i = 1; i <= 4; i++) {
            Phone.access().pointerDragged(60, 100 + 5 * i);
            Phone.sync();
        }
        assertEquals(end, Phone.field(text, "scrollOffset"));
        Phone.key(-1);
        // Up moves back one 25-pixel step from wherever the drag stopped.
        assertEquals(end - 25, Phone.field(text, "scrollOffset"));
    }

    @Test
    public void aboutPrivacyButtonOpensThePolicyByKeyAndTap() throws Exception {
        MainCanvas main = show(240, 320);
        Phone.key(-3, -3, -5);
        assertEquals(3, state(main));
        // The privacy button's tap point is derived from the small monospace font height h as 160
        // - 2h + 4(h + 5) + 12. For h = 10 that is 160 - 20 + 60 + 12 = 212.
        int fontHeight = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL)
                .getHeight();
        String printed = Phone.printed(() -> {
            Phone.key(-2, -2, -5);
            Phone.tap(120, 160 - 2 * fontHeight + 4 * (fontHeight + 5) + 12);
        });
        // iOpenUrl prints the address twice on each call.
        assertEquals(4, printed.split("iOpenUrl " + GameText.websiteUrl, -1).length - 1);
    }

    @Test
    public void exitStopsTheMidlet() throws Exception {
        show(240, 320);
        // Left wraps to the last item, and firing it ends the MIDlet.
        Phone.key(-3, -5);
        assertTrue(Phone.ended());
    }

    @Test
    public void drawHighScoreSortsTheScoresWithTheirNames() throws Exception {
        MainCanvas main = show(240, 320);
        // drawHighScore sorts the scores in descending order, moving each name with its score;
        // afterwards highScore holds the top score, 50.
        main.iScore = new long[] {5, 50, 20, 0, 40};
        main.iFN = new String[] {"e", "a", "c", "a name of twenty ch", "b"};
        main.drawHighScore(Image.createImage(240, 320).getGraphics());
        assertArrayEquals(new long[] {50, 40, 20, 5, 0}, main.iScore);
        assertArrayEquals(new String[] {"a", "b", "c", "e", "a name of twenty ch"}, main.iFN);
        main.getScroeFromDB();
        assertEquals(50, MainCanvas.highScore);
    }
}
