package com.dortavex.maincanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Word-wrapped text block with a vertical scroll bar. Callers must set clipWidth, clipHeight,
 * textWidth and textHeight before setText, because wrapping and bar size read them.
 */
public final class ScrollText {

	private int originX;

	private int originY;

	public int barWidth = 4;

	private int barHeight = 0;

	private int barY = 0;

	private int barColor = 0x000000FF;

	public int padding = 1;

	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	private int textColor = 0x00FFFFFF;

	int inset = 1;

	private int lineGap = 2;

	int clipWidth = 0;

	int clipHeight = 0;

	int textWidth = 0;

	int textHeight = 0;

	private int scrollOffset = 0;

	private int contentHeight = 0;

	String[] lines = null;

	public final void setOrigin(int x, int y) {
		// The x position is always fixed at 5
		originX=5;
		originY=y;
		
		
	}

	/**
	 * Sizes the block as MenuCanvas sizes its help text: the text area is the clip less padding
	 * and inset on both sides, and the bar beside it.
	 */
	public final void setWidthHeight(int width, int height) {
		clipWidth = width;
		clipHeight = height;
		textWidth = width - (padding * 2) - (inset * 2) - barWidth;
		textHeight = height - (padding * 2) - (inset * 2);
	}

	/**
	 * The height the text takes on screen: all of it, or the text area when it scrolls.
	 */
	public final int getTextHeigth() {
		return Math.min(contentHeight, textHeight);
	}

	public final void paintText(Graphics g) {

		// Translate to the origin
		g.translate(originX, originY);

		// Set the origin before drawing
		g.setColor(textColor);
		g.setFont(font);
		// Text starts padding plus inset from the origin, which is 2 pixels right and down with
		// the defaults.
		g.translate(padding + inset, padding + inset);

		// Clip to the text area and draw the text
		g.setClip(0, 0, textWidth, textHeight);

		if (lines != null) {
			for (int cnt = 0; cnt < lines.length; cnt++) {
				// Line n's top is n*(font height + lineGap) - scrollOffset. With a 12 px font,
				// line 3 sits at 42 before scrolling.
				g.drawString(lines[cnt], 0, (cnt)
						* (font.getHeight() + lineGap) - scrollOffset,
						Graphics.TOP | Graphics.LEFT);
			}
		}

		// Clip to the scroll bar and show it if necessary
		g.setClip(0, 0, clipWidth, clipHeight);
		// The bar is drawn only when it is more than 15 px shorter than the clip area, so text
		// that nearly fits shows no bar.
		if (barHeight < (clipHeight - 15)) {
			g.setColor(barColor);
			// The bar sits in the column just right of the text width.
			g.fillRect(textWidth, barY, barWidth, barHeight);
		}

		// Undo the translations
		g
				.translate(-(padding + inset), -(padding + inset));

		// Translations are undone in reverse order, restoring the caller's origin. The clip stays
		// at the scroll bar area.
		g.translate(-originX, -originY);

	}

	public final void scrollDown() {
		// Scroll down by a few pixels
		this.scrollBy(25);
	}

	public final void scrollUp() {
		// Scroll up by a few pixels
		this.scrollBy(-25);
	}

	/**
	 * The offset is kept within 0..max(0, contentHeight - textHeight). The bar follows it
	 * proportionally: with textHeight 200, contentHeight 800 and offset 100, barY is 25.
	 */
	private void scrollBy(int pixels) {
		scrollOffset += pixels;

		if (scrollOffset < 0) {
			// Keep the offset from going below zero
			scrollOffset = 0;
		} else if (scrollOffset > (contentHeight - textHeight)) {
			// Keep the offset from going beyond the content
			scrollOffset = Math.max(0, contentHeight - textHeight);
		}

		// Move the bar to match the scroll position
		barY = (textHeight * scrollOffset) / Math.max(1, contentHeight);
	}

	/**
	 * Splits on single spaces. A space followed directly by '!' forces a line break: the word
	 * before it ends the line, and the '!' is dropped. The peek only happens when at least three
	 * characters follow the space.
	 */
	public final void setText(String text) {

		// Variables for splitting the string into an array of lines
		Vector lines = new Vector();
		int index = 0;
		int lastSpace = 0;
		String nextWord = "";
		String forceNewline = "!";
		StringBuffer currentLine = new StringBuffer();

		// Find the index of the first word boundary
		if ((index = text.indexOf(' ')) == -1)
			index = text.length();

		int currentWidth = 0;
		int spaceWidth = font.stringWidth(" ");
		int wordWidth = 0;

		// Loop through the entire string
		while (index != -1) {
			// Grab a chunk of characters from the original text
			String word = text.substring(lastSpace, index);

			// Peek at the character following the space
			if (index < (text.length() - 3))
				nextWord = text.substring(index + 1, index + 2);
			else
				nextWord = "";
			wordWidth = font.stringWidth(word);
			// Width counts each word plus one space between words on the same line.
			currentWidth += wordWidth;
			if (currentLine.length() > 0)
				currentWidth += spaceWidth;

			// If the width of this line is now greater than the target width
			// or the word has a ! following it, append this line to the array
			// of lines
			if (((currentLine.length() > 0) && (currentWidth > textWidth))
					|| (forceNewline.equalsIgnoreCase(nextWord))) {
				// If the next character after this word is an exclamation
				// point, go ahead and put the word on the current line
				// before adding it to the array; where it does not fit,
				// the current line ends first and the word gets its own
				if (forceNewline.equalsIgnoreCase(nextWord)) {
					if ((currentLine.length() > 0) && (currentWidth > textWidth)) {
						lines.addElement(currentLine.toString());
						currentLine.setLength(0);
					}
					currentLine.append(currentLine.length() > 0 ? " " : "").append(word);
				}
				// A word wider than the target still gets a line of its own, because breaking
				// needs a non-empty current line.
				lines.addElement(currentLine.toString());

				// Clear the current line of text
				currentLine.setLength(0);

				// Put the current word out on the next line
				if (!forceNewline.equalsIgnoreCase(nextWord))
					currentLine.append(word);
				// The new line starts with the width of the carried word, or
				// empty after a forced break.
				currentWidth = forceNewline.equalsIgnoreCase(nextWord) ? 0 : wordWidth;
			} else {
				// Append the word to the current line
				if (currentLine.length() > 0)
					currentLine.append(' ');
				currentLine.append(word);
			}

			// If we've reached the end of the string, exit now
			if (index == text.length())
				break;

			// Start looking just past the last space
			if (forceNewline.equalsIgnoreCase(nextWord))
				lastSpace = index + 2;
			else
				lastSpace = index + 1;

			// Find the next word boundary
			if ((index = text.indexOf(' ', lastSpace)) == -1)
				index = text.length();
		}

		// Don't forget the last line
		if (currentLine.length() > 0) {
			lines.addElement(currentLine.toString());
		}

		// Copy our vector lines of text into an array of strings
		String[] lineArray = new String[lines.size()];
		lines.copyInto(lineArray);
		// contentHeight = lines*(lineGap + font height), and the bar is min(textHeight,
		// textHeight²/contentHeight). For example, 20 lines of 16 px give 320, so textHeight 160
		// makes an 80 px bar.
		this.lines = lineArray;

		// Set the height of the content needed to show all the text
		contentHeight = (lines
				.size()) * (lineGap + this.font.getHeight());

		// Set the height of the bar that indicates current position in text
		barHeight = Math.min(textHeight, (textHeight * textHeight)
				/ Math.max(1, contentHeight));

		// Reset the position to the top
		barY = 0;
		// New text always starts at the top.
		scrollOffset = 0;

	}

}
