/*
 * Shows a full-screen splash that moves through phases as paint calls add to frmCount. A timer
 * task is scheduled every 1000 ms from the start. The first two paints show main.png centred on
 * black. Later paints show the title-sprite frame for the selected language and the stretched
 * splash image. Once frmCount passes skipTime on a dismissable canvas, a hint bar appears, and a
 * key or pointer press goes to GameMidlet.mobj.callMainCanvas and cancels the timer.
 */
package com.dortavex.maincanvas;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.SoftKeyMenu;

import unnamed.ImageScaler;

/**
 * Loading canvas
 */

public final class LoadingCanvas extends Canvas {

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int scrHeight, scrWidth;
    private Timer logoTimer;
    private int frmCount = 0;
    public boolean canDismiss = false;
    /**
     * Paints needed before the hint bar appears and before presses are accepted.
     */
    private int skipTime = 5;
    /**
     * Static, so it is shared by every instance; a pointer dismissal clears it.
     */
    private static Image avaImg;
    private Image titleImage;
    private Sprite titleSprite;
    int x, y;
    private Image tMobiImg;

    public LoadingCanvas(final GameMidlet midlet, final boolean dismissable) {
        setFullScreenMode(true);
        canDismiss = dismissable;
        scrHeight = this.getHeight();
        scrWidth = this.getWidth();

        try {

 			// A failed load jumps to the catch and leaves later fields unset; the timer is started
 			// anyway.
 			avaImg = Image.createImage("/res/splash/splash.png");
 			tMobiImg = Image.createImage("/res/splash/main.png");
 			titleImage = Image.createImage("/res/menu/name.png");
 		
			// On screens under 200 px tall the strip is scaled to full width. For height 160:
			// (160<<4)/100 = 25, times 15 = 375 px, which gives 25 px per frame.
			if (this.getHeight() < 200) {
			titleImage = ImageScaler.scale(
					titleImage, this.getWidth(),
					((this.getHeight() << 4) / 100) * 15);
			}		

			// The image is cut into 15 full-width frames stacked vertically; paint picks one by
			// LanguageMenu.selectedLanguage.
			titleSprite = new Sprite(titleImage, titleImage.getWidth(),
					titleImage.getHeight() / 15);
		 

 
            System.out.println("scale image");
            avaImg = ImageScaler.scale(avaImg,
                            this.getWidth(), this.getHeight());
            // Centres the title horizontally; the default reference pixel is the frame's top-left,
            // so (x, y) is its corner.
            x = (scrWidth - titleImage.getWidth()) / 2;
            y = 10;

        } catch (final Exception ex) {
            System.out.println("ldcanvas=" + ex.getMessage());
        }
        startLoadingImage();
    }

    private void startLoadingImage() {

        // The null check prevents a second timer from being scheduled.
        if (logoTimer == null) {
            logoTimer = new Timer();
            logoTimer.schedule(new RepaintTask(this), 0, 1000);
        }
    }

    private void cancelTimer() {
        System.out.println("call logo");
        if (logoTimer != null) {
            logoTimer.cancel();
            // Cleared after cancelling so startLoadingImage could schedule a fresh timer.
            logoTimer = null;
        }

    }

    public final void paint(final Graphics g) {
        g.setFont(font);
        frmCount++;
        g.setColor(0xffffff);
        g.fillRect(0, 0, scrWidth, scrHeight);
        // From the third paint on, the splash is drawn after the sprite, so it covers any overlap
        // from the top centre.
        if (avaImg != null && frmCount > 2) {

            titleSprite.setFrame(LanguageMenu.selectedLanguage);

            titleSprite.setRefPixelPosition(x, y);
            titleSprite.paint(g);

            g.drawImage(avaImg, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
        }
        if (frmCount <= 2 && tMobiImg != null) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.drawImage(tMobiImg, this.getWidth() / 2, this.getHeight() / 2,
                    Graphics.VCENTER | Graphics.HCENTER);
        }
        // The bar is font height plus 20 px on screens wider than 128, or plus 5 px otherwise;
        // with a 12 px font on a 240 px width, it is 32 px tall and the text starts 31 px above
        // the bottom.
        if (canDismiss && frmCount > skipTime) {
            if (scrWidth > 128) {
                g.setColor(0x00000000);
                g.fillRect(0, scrHeight - (font.getHeight() + 20), scrWidth,
                        (font.getHeight() + 20));
                g.setColor(0xffffffff);
                g.drawString(GameText.touchHints[LanguageMenu.selectedLanguage],
                        scrWidth / 2, scrHeight - (font.getHeight() + 20 - 1),
                        Graphics.TOP | Graphics.HCENTER);
            } else {
                g.setColor(0x00000000);
                g.fillRect(0, scrHeight - (font.getHeight() + 5), scrWidth,
                        (font.getHeight() + 5));
                g.setColor(0xffffffff);
                g.drawString(GameText.touchHints[LanguageMenu.selectedLanguage],
                        scrWidth / 2, scrHeight - (font.getHeight() + 5 - 1),
                        Graphics.TOP | Graphics.HCENTER);
            }

        }

    }

    protected final void pointerPressed(final int pX, final int pY) {
        // Touch mode is switched on by any press, even one that comes too early to dismiss.
        SoftKeyMenu.setTouchMode(true);
        if (frmCount > skipTime && canDismiss) {
            GameMidlet.mobj.callMainCanvas();
            cancelTimer();
            // Clears the images after leaving the screen, freeing them, including the static
            // splash.
            avaImg = null;
            tMobiImg = null;

        }
    }

    protected final void keyPressed(final int keyCode) {
        // Dismisses the same way as a tap, but keeps the images.
        if (frmCount > skipTime && canDismiss) {
            GameMidlet.mobj.callMainCanvas();
            cancelTimer();
        }
    }
}
