package com.dortavex.maincanvas;

import javax.microedition.lcdui.Font;

/**
 * Layout helpers for MainCanvas.
 */
public final class CommanFunctions {

    /**
     * percent per cent of value, rounded down.
     */
    public static int getPercentage(int value, double percent) {
        return (int) (value * percent / 100);
    }

    /**
     * The text wrapped to width in font, a " ! " breaking the line, as ScrollText wraps it.
     */
    public static String[] getTextRows2(String text, Font font, int width) {
        ScrollText rows = new ScrollText();
        rows.font = font;
        rows.textWidth = width;
        rows.setText(text);
        return rows.lines;
    }
}
