/*
 * Drives the first-start screens. The loading screen ignores fire until it has been painted
 * several times. The menu's buttons are reached by keys and taps. Options toggle sound, About
 * prints the website link, the language list changes and saves the language, and exit ends the
 * MIDlet.
 */
package com.dortavex.maincanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class MenuTest {

    @Test
    public void loadingScreenOpensTheMenuOnlyAfterFiveTicks() throws Exception {
        Phone.start();
        Phone.pickLanguage(0);
        LoadingCanvas loading = (LoadingCanvas) Phone.current();
        // Fire pressed right after the language pick leaves the loading screen in place.
        Phone.key(-5);
        assertSame(loading, Phone.current());
        for (int i = 0; i < 6; i++) {
            Phone.screen();
        }
        // The touch hint bar is black on the white screen.
        assertEquals(0x000000, Phone.pixel(Phone.screen(), 0, 319));
        assertEquals(0xffffff, Phone.pixel(Phone.screen(), 120, 160));
        Phone.key(-5);
        assertTrue(Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void menuKeysAndTapsOpenHelpWithTheWrappedHint() throws Exception {
        Phone.start();
        MenuCanvas menu = Phone.toMenu();
        // Down and fire open help (state 2), and moving between buttons leaves softKeyFocus at 1.
        Phone.key(-2, -5);
        Phone.screen();
        assertEquals(2, Phone.field(menu, "state"));
        // Moving between the buttons leaves the soft keys unfocused.
        assertEquals(1, Phone.field(menu, "softKeyFocus"));
        ScrollText help = (ScrollText) Phone.field(menu, "helpText");
        assertTrue(help.lines.length > 1);
        StringBuffer text = new StringBuffer(help.lines[0]);
        for (int i = 1; i < help.lines.length; i++) {
            // Each wrapped line fits textWidth, and the lines joined by single spaces rebuild
            // GameText.hints[0].
            assertTrue(help.font.stringWidth(help.lines[i]) <= help.textWidth);
            text.append(' ').append(help.lines[i]);
        }
        assertEquals(GameText.hints[0], text.toString());
        Phone.key(-7);
        assertEquals(1, Phone.field(menu, "state"));
        // Help is the left button of the middle row.
        Phone.tap(48, 216);
        Phone.screen();
        assertEquals(2, Phone.field(menu, "state"));
    }

    @Test
    public void optionsToggleSoundShowAboutWithItsLinkAndChangeTheLanguage() throws Exception {
        Phone.start();
        MenuCanvas menu = Phone.toMenu();
        // Two downs and fire open options (state 3), where each fire toggles sound.
        Phone.key(-2, -2, -5);
        Phone.screen();
        assertEquals(3, Phone.field(menu, "state"));
        Phone.key(-5);
        assertFalse(MenuCanvas.soundEnabled);
        Phone.key(-5);
        assertTrue(MenuCanvas.soundEnabled);

        // Down and fire open About (state 4); down and fire there print the website link.
        Phone.key(-2, -5);
        Phone.screen();
        assertEquals(4, Phone.field(menu, "state"));
        assertTrue(Phone.printed(() -> Phone.key(-2, -5))
                .contains("iOpenUrl " + GameText.websiteUrl));

        // Back, down and fire open the language list. Picking index 3 returns to MenuCanvas and
        // saves "3" under languageKey.
        Phone.key(-7, -2, -5);
        Phone.pickLanguage(3);
        assertTrue(Phone.current() instanceof MenuCanvas);
        assertEquals(3, LanguageMenu.selectedLanguage);
        assertEquals("3", SettingsStore.read(GameMidlet.languageKey));
    }

    @Test
    public void exitStopsStatsAndEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.toMenu();
        // Three downs reach the exit button, and fire ends the MIDlet.
        Phone.key(-2, -2, -2, -5);
        assertTrue(Phone.ended());
    }
}
