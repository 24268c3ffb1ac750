package com.dortavex.maincanvas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScrollTextTest {

    @BeforeClass
    public static void phone() throws Exception {
        Phone.start();
    }

    private static ScrollText text(int width, int height, String words) {
        ScrollText text = new ScrollText();
        text.setWidthHeight(width, height);
        text.setText(words);
        return text;
    }

    @Test
    public void wrapsAtTheWidthAndBreaksAtExclamationKeepingTheSpaces() {
        int width = new ScrollText().font.stringWidth("one two") + 8;
        assertArrayEquals(new String[] {"one two", "three"}, text(width, 100, "one two three").lines);
        assertArrayEquals(new String[] {"a b", "c d"}, text(200, 100, "a b ! c d").lines);
        // A word before " ! " that does not fit takes a line of its own, and the next line
        // starts empty.
        assertArrayEquals(new String[] {"one two", "three", "one two"},
                text(width, 100, "one two three ! one two").lines);
        // A space too near the end to peek after a " ! " is a plain space.
        assertArrayEquals(new String[] {"one", "ab"}, text(200, 100, "one ! ab").lines);
    }

    @Test
    public void scrollingStopsAtTheTopAndAtTheEndOfTheText() throws Exception {
        ScrollText text = text(100, 30, "1 ! 2 ! 3 ! 4 ! 5 ! 6 ! 7 ! 8 ! 9 ! 10");
        int end = (Integer) Phone.field(text, "contentHeight") - text.textHeight;
        for (int i = 0; i < 20; i++) {
            text.scrollDown();
        }
        assertEquals(end, Phone.field(text, "scrollOffset"));
        text.scrollUp();
        assertEquals(end - 25, Phone.field(text, "scrollOffset"));
        for (int i = 0; i < 20; i++) {
            text.scrollUp();
        }
        assertEquals(0, Phone.field(text, "scrollOffset"));

        // Empty text has no lines and does not scroll.
        text = text(100, 30, "");
        assertEquals(0, text.lines.length);
        text.scrollDown();
        assertEquals(0, Phone.field(text, "scrollOffset"));
    }
}
