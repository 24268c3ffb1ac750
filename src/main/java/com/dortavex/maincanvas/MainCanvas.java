/*
 * Runs the game's menu screens on one full-screen canvas. A state number picks what paint draws
 * and how keyPressed reacts. Every tap or drag is turned into a key code and passed to keyPressed,
 * so touch and keys share one path. Moving from the main menu to the disclaimer, help, about or
 * sound-settings screen goes through the full-screen ad state first: the target is parked in
 * nextState, and advertisementsCallBack switches to it when the ad ends or cannot be drawn. Most
 * screens also draw a back image, and a tap on it is sent as key -7.
 */
package com.dortavex.maincanvas;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;
import unnamed.ImageScaler;

public class MainCanvas extends Canvas implements CommandListener,
		AdvertisementsListner {
	private Advertisements advertisements;
	private GameMidlet midlet;
	private int menuY;
	private int centerX;

	/**
	 * Holds one of the STATE_ values. It starts at 0, so the canvas opens on the main menu.
	 */
	private int state;
	private ScrollText textField;

	/**
	 * These are instance fields, not constants. nextState is also set with the literals 1, 2, 3
	 * and 5 and compared with 1 to 5, so those literals must stay equal to the numbers here.
	 */
	private int STATE_MAIN = 0;
	private int STATE_DISCLAIMER = 1;
	private int STATE_HELP = 2;
	private int STATE_ABOUT = 3;
	private int STATE_FULL_AD = 4;
	private int STATE_SOUND_MENU = 5;
	private int STATE_ADS = 6;
	private int STATE_SOUND_SETTINGS = 7;
	private Font font;
	private Image splashImage;
	private Image[] menuImages;
	public static Image infoBackground;
	public static Image rankBg;
	private Image backImage, privacyPolicySelected, privacyPolicyUnselected;

	private int screenWidth;
	private int screenHeight;
	public static boolean isTouchEnable = false;
	/**
	 * With 4 entries, index 4, which stops the MIDlet, can't be reached with left/right. On that
	 * device the main menu exits through key -7 instead.
	 */
	private int menuCount = 5;
	private int gap;
	/**
	 * One cursor shared by every screen, with a different range on each: 0..menuCount-1 on the
	 * main menu; -1..2 on the sound menu, where -1 and 2 select the top and bottom ad; 1..3 on the
	 * about screen, where 2 is the privacy-policy button.
	 */
	private int selectedIndex = 0;
	private String[] helpRows;
	private int topReserve;
	private int bottomReserve;
	/**
	 * Set to the latest instance in the constructor, which gives static access to the canvas.
	 */
	public static MainCanvas mainCanvas;
	/**
	 * Screen to show after the full-screen ad: 1 disclaimer, 2 help, 3 about, 4 ads, 5 sound
	 * settings. It is reset to -1 once used.
	 */
	private int nextState;
	private Image selectedMenuImage;
	private Image unselectedMenuImage;
	private Image[] soundImages;
	private Image onImage;
	private Image offImage;
	private Image soundSelectImage;

	/**
	 * Loads and scales all images up front, so paint and the tap hit tests can read their sizes
	 * directly. Most images are rescaled only when the width is below 240 or above 300, so screens
	 * 240 to 300 px wide use the files at their own size.
	 */
	public MainCanvas(GameMidlet midlet) {

		// Full-screen mode is set before getWidth/getHeight are read, so the stored size includes
		// the area soft-key labels would otherwise take.
		this.setFullScreenMode(true);
		mainCanvas = this;
		this.screenWidth = getWidth();
		this.screenHeight = getHeight();
		this.midlet = midlet;

		if (GameMidlet.isNokiaAsha501()) {
			menuCount = 4;
		} else {
			menuCount = 5;
		}

		// realize the advertisements and set the size of advertisements window
		advertisements = Advertisements.getInstanse(this.midlet, screenWidth,
				screenHeight, this, this, GameMidlet.adCheckValue);
		textField = new ScrollText();
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		try {
			splashImage = Image.createImage("/res/splash/Splash.jpg");
			splashImage = ImageScaler.scale(splashImage, screenWidth,
					screenHeight);

			infoBackground = createOverlayImage();
			rankBg = createRankImage(50, 85);

			backImage = Image
					.createImage("/res/menu/back.png");
			// Example: a 320 x 480 screen gets a 64 x 57 back image (20% and 12%, with integer
			// division dropping 57.6 to 57).
			if (screenWidth < 240 || screenWidth > 300) {
				backImage = ImageScaler.scale(backImage, screenWidth * 20
						/ 100, screenHeight * 12 / 100);
			}

			privacyPolicySelected = Image
					.createImage("/res/menu/privacyPolicy1.png");
			privacyPolicyUnselected = Image
					.createImage("/res/menu/privacyPolicy.png");

			onImage = Image.createImage("/res/menu/on.png");
			onImage = ImageScaler.scale(onImage, screenWidth * 60 / 100,
					screenHeight * 13 / 100);

			offImage = Image.createImage("/res/menu/off.png");
			offImage = ImageScaler.scale(offImage, screenWidth * 60 / 100,
					screenHeight * 13 / 100);

			soundSelectImage = Image.createImage("/res/menu/sund-slect.png");
			// Both sides come from the height (13%), so the marker stays square in landscape.
			soundSelectImage = ImageScaler.scale(soundSelectImage, screenHeight * 13/100, screenHeight * 13/100);
			
			// Landscape gives the privacy button 40% of the width by 13% of the height. Portrait
			// uses 65% of the width by (h << 3) / 100, which is 8% of the height, e.g. 25 px on a
			// 320 px tall screen.
			if (screenWidth > screenHeight) {
				privacyPolicySelected = ImageScaler.scale(
						privacyPolicySelected, screenWidth * 40 / 100,
						screenHeight * 13 / 100);
				privacyPolicyUnselected = ImageScaler.scale(
						privacyPolicyUnselected, screenWidth * 40 / 100,
						screenHeight * 13 / 100);
			} else {
				privacyPolicySelected = ImageScaler.scale(
						privacyPolicySelected, screenWidth * 65 / 100,
						(screenHeight << 3) / 100);
				privacyPolicyUnselected = ImageScaler.scale(
						privacyPolicyUnselected, screenWidth * 65 / 100,
						(screenHeight << 3) / 100);
			}

			soundImages = new Image[3];
			// Slots 0 and 1 are filled from 11.png and 12.png; paint and pointerPressed loop over
			// those two only.
			for (int i = 0; i < 2; i++) {
				soundImages[i] = Image.createImage("/res/menu/"
						+ (i + 11) + ".png");
				soundImages[i] = ImageScaler.scale(soundImages[i],
						screenWidth * 60 / 100, screenHeight * 13 / 100);
			}

			// commandAction routes this BACK command to keyPressed(-7). On this device paint draws
			// no back image.
			if (GameMidlet.isNokiaAsha501()) {
				backCommand = new Command("BACK", Command.BACK, 1);
				this.addCommand(backCommand);
				this.setCommandListener(this);
			}

			menuImages = new Image[menuCount];
			// Entry i is read from (i + 1).png.
			for (int i = 0; i < menuCount; i++) {
				menuImages[i] = Image
						.createImage("/res/menu/" + (i + 1) + ".png");
				if (screenWidth < 240 || screenWidth > 300) {
					menuImages[i] = ImageScaler.scale(menuImages[i],
							screenWidth * 60 / 100, screenHeight * 13 / 100);
				}
			}
			// The highlight is scaled to 80% of the width against 60% for the entries, so it
			// frames the entry drawn on top of it.
			selectedMenuImage = Image.createImage("/res/menu/slct.png");
			unselectedMenuImage = Image
					.createImage("/res/menu/unslect.png");
			if (screenWidth < 240 || screenWidth > 300) {
				selectedMenuImage = ImageScaler.scale(selectedMenuImage,
						screenWidth * 80 / 100, screenHeight * 13 / 100);
				unselectedMenuImage = ImageScaler.scale(unselectedMenuImage,
						screenWidth * 60 / 100, screenHeight * 13 / 100);
			}
			topReserve = 20;
			bottomReserve = 20;
			// Example on a 240 x 320 screen: text box height is 320 - 40 - 10 = 270, and width is
			// 96% of the screen starting at 2%.
			int height = (screenHeight - (topReserve + bottomReserve));
			textField.setWidthHeight(CommanFunctions.getPercentage(
					screenWidth, 96.0), height - 10);
			textField.setOrigin(CommanFunctions.getPercentage(
					screenWidth, 2.0), screenHeight / 2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		CommanFunctions.getTextRows2(
				GameText.disclamer, font, screenWidth - 20);
		helpRows = CommanFunctions.getTextRows2(" 1: Use navigation keys to Move the vehicle ! 2: 'Ok and 5' keys are to Jump.Touch Jump button to Jump. ! Note:- you have to jump on another car before out of fuel", font,
				screenWidth - 20);

		// Gap is 2% of the height, e.g. 640 / 100 = 6 px on a 320 px screen.
		gap = (screenHeight << 1) / 100;
		if (screenWidth <= screenHeight) {
			menuY = (screenHeight - topReserve) + menuImages[0].getHeight();
		}
		centerX = screenWidth / 2;

		// Menu centre anchored above the bottom reserve; paint recomputes it every frame once
		// bottomReserve holds the ad and back image heights.
		menuY = screenHeight - bottomReserve - menuImages[0].getHeight();
		// drawHighScore calls length() on every name, so all five slots need non-null strings.
		iFN[0] = "***";
		iFN[1] = "***";
		iFN[2] = "***";
		iFN[3] = "***";
		iFN[4] = "***";
		iSN[0] = "***";
		iSN[1] = "***";
		iSN[2] = "***";
		iSN[3] = "***";
		iSN[4] = "***";
	}

	/**
	 * Redraws the whole screen for the current state. It first recomputes bottomReserve and menuY,
	 * so the layout follows the bottom ad height as it changes.
	 */
	protected void paint(Graphics g) {
		advertisements.setAdvertisementsListner(this);
		advertisements.setShowBottomAdd(true);
		// Example: a 50 px bottom ad and a 57 px back image give 107. With 62 px menu images on a
		// 480 px screen, menuY is 480 - 107 - 62 = 311.
		this.bottomReserve = advertisements.getBottomAddHeight()
				+ backImage.getHeight();
		// commandAction only acts on BACK while this value is 1, and advertisementsCallBack
		// returns early only when it is 2.
		GameMidlet.mobj.fulladSkipAction = 1;

		this.menuY = (screenHeight - bottomReserve - menuImages[0].getHeight());

		// Clamped copy used only to pick the main-menu image, since selectedIndex may still hold
		// another screen's value such as -1.
		int newSelectIndex = selectedIndex;
		if (selectedIndex < 0) {
			newSelectIndex = 0;
		} else if (selectedIndex > 4) {
			newSelectIndex = 4;
		}

		if (state == STATE_MAIN) {
			g.drawImage(splashImage, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);
			// The overlay goes over the splash.
			if (infoBackground != null) {
				g.drawImage(infoBackground, screenWidth / 2, screenHeight / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			// The highlight and the current entry are drawn centred at the same point, so only the
			// selected entry shows. Left and right swap which image is drawn.
			g.drawImage(selectedMenuImage, centerX, menuY, Graphics.VCENTER
					| Graphics.HCENTER);
			g.drawImage(menuImages[newSelectIndex], centerX, menuY,
					Graphics.VCENTER | Graphics.HCENTER);
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		} else if (state == STATE_SOUND_MENU) {
			g.setColor(3936001);
			g.fillRect(0, 0, screenWidth, screenHeight);

			// Two buttons stacked around the middle. Example: 320 px high, 41 px buttons, gap 6:
			// the centres are at 160 - 41 - 6 = 113 and then 113 + 41 + 6 = 160.
			int y = (screenHeight / 2) - soundImages[0].getHeight() - gap;

			for (int i = 0; i < 2; i++) {
				// Highlight drawn only without touch, under the button matching selectedIndex; -1
				// and 2 match neither button.
				if (isTouchEnable == false && selectedIndex == i) {
					g.drawImage(unselectedMenuImage, centerX, y, Graphics.VCENTER
							| Graphics.HCENTER);
				}
				g.drawImage(soundImages[i], centerX, y, Graphics.VCENTER
						| Graphics.HCENTER);
				y = y + soundImages[i].getHeight() + gap;
			}
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
		} else if (state == STATE_SOUND_SETTINGS) {
			// The on button is centred half a button and a gap above the middle, and the off
			// button one button and a gap below it.
			int y = (screenHeight / 2) - gap - (onImage.getHeight() / 2);

			g.setColor(3936001);
			g.fillRect(0, 0, screenWidth, screenHeight);
			// soundOption 1 marks on and 2 marks off; 0 and 3 select ads and draw no marker. The
			// marker's right edge sits a third of a button width left of centre.
			if (soundOption == 1)
				g.drawImage(soundSelectImage, (screenWidth / 2)
						- (onImage.getWidth() / 3), y, Graphics.RIGHT
						| Graphics.VCENTER);
			else if (soundOption == 2)
				g.drawImage(soundSelectImage, (screenWidth / 2)
						- (onImage.getWidth() / 3), y + gap
						+ onImage.getHeight(), Graphics.RIGHT | Graphics.VCENTER);

			g.drawImage(onImage, screenWidth / 2, y, Graphics.VCENTER
					| Graphics.HCENTER);
			g.drawImage(offImage, screenWidth / 2, y + gap + onImage.getHeight(), Graphics.VCENTER | Graphics.HCENTER);
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT | Graphics.BOTTOM);
			}

		} else if (state == STATE_DISCLAIMER) {
			g.setColor(3936001);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.setColor(16777215);
			drawDisclamer(g);
			g.setClip(0, 0, screenWidth, screenHeight);

			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
		} else if (state == STATE_HELP) {
			g.setColor(3936001);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.setColor(16777215);
			textField.paintText(g);
			g.setClip(0, 0, screenWidth, screenHeight);
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
		} else if (state == STATE_ABOUT) {
			g.setColor(3936001);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.setColor(16777215);
			// Four text lines start two font heights above the middle, each one font height plus 5
			// below the last. The privacy button is centred half its height below the fifth line
			// slot.
			int y = (screenHeight / 2) - (font.getHeight() << 1);
			g.drawString(Labels.midletName, screenWidth / 2, y, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(Labels.version, screenWidth / 2, y
					+ font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Developed By", screenWidth / 2, y + 2
					* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
			g.drawString(Labels.vendor, screenWidth / 2, y + 3
					* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
			// Index 2 is the privacy button's selected state on this screen.
			if (this.selectedIndex == 2) {
				g.drawImage(privacyPolicySelected, screenWidth / 2, y + 4
						* (font.getHeight() + 5) + privacyPolicySelected.getHeight()/2,
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.drawImage(privacyPolicyUnselected, screenWidth / 2,
						y + 4 * (font.getHeight() + 5)
								+ privacyPolicySelected.getHeight()/2, Graphics.VCENTER
								| Graphics.HCENTER);
			}
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
		} else if (state == STATE_FULL_AD) {
			// If no full-screen ad is drawn, the skip callback runs at once, so the canvas moves
			// to nextState instead of staying here.
			advertisements.setShowFullScreenAdd(true);
			boolean isDrawnFull = advertisements.drawFullScreenAdd(g);
			if (!isDrawnFull) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
	}

	/**
	 * Turns taps into key codes by hit-testing the same geometry paint uses. Unless the back image
	 * is hit, the tap is then passed to the ads and the screen repainted.
	 */
	protected void pointerPressed(int x, int y) {
		// pointerDragged compares later positions with this press point and counts drag events
		// from here.
		pressY = y;
		dragCount = 0;

		if (state == STATE_ABOUT) {
			// Same centre as paint uses for the privacy button, so a tap inside its drawn box
			// opens the site.
			int rectY = (screenHeight / 2) - (font.getHeight() << 1)
					+ (4 * (font.getHeight() + 5)
							+ privacyPolicySelected.getHeight()/2);

			if (x > (screenWidth / 2) - (privacyPolicySelected.getWidth() / 2)
					&& x < (screenWidth / 2)
							+ (privacyPolicySelected.getWidth() / 2)) {
				if (y > rectY - (privacyPolicySelected.getHeight() / 2)
						&& y < rectY + (privacyPolicySelected.getHeight() / 2)) {
					GameMidlet.mobj.iOpenUrl(GameText.websiteUrl);
				}
			}
		}

		if (state == STATE_MAIN) {
			int rectY = menuY;

			// A tap on the menu image selects it as key -5. Taps in the same row to its left or
			// right step through entries as -3 and -4.
			if (x > centerX - (menuImages[0].getWidth() / 2)
					&& x < centerX + (menuImages[0].getWidth() / 2)) {
				if (y > rectY - (menuImages[0].getHeight() / 2)
						&& y < rectY + (menuImages[0].getHeight() / 2)) {
					advertisements.selectAdds(false, false);
					keyPressed(-5);
				}
			}

			if (y > rectY - (menuImages[0].getHeight() / 2)
					&& y < rectY + (menuImages[0].getHeight() / 2)) {
				if (x > 0 && x < centerX - (menuImages[0].getWidth() / 2)) {
					keyPressed(-3);
				} else if (x < screenWidth
						&& x > centerX + (menuImages[0].getWidth() / 2)) {
					keyPressed(-4);
				}
			}

		} else if (state == STATE_SOUND_MENU) {
			// Walks the two button rows with the same spacing as paint. A hit sets selectedIndex
			// before -5 confirms it.
			int rectY = (screenHeight / 2) - soundImages[0].getHeight() - gap;
			for (int i = 0; i < 2; i++) {
				if (x > centerX - (soundImages[0].getWidth() / 2)
						&& x < centerX + (soundImages[0].getWidth() / 2)) {
					if (y > rectY - (soundImages[0].getHeight() / 2)
							&& y < rectY + (soundImages[0].getHeight() / 2)) {
						selectedIndex = i;
						keyPressed(-5);
					}
				}
				rectY = rectY + soundImages[0].getHeight() + gap;
			}
		} else if (state == STATE_SOUND_SETTINGS) {
			if (x > (screenWidth / 2) - (onImage.getWidth() / 2)
					&& x < (screenWidth / 2) + (onImage.getWidth() / 2)) {
				// The on band runs from one button height plus gap above the middle down to gap
				// above it; the off band runs from the middle down one button height. A hit sets
				// soundOption, and -5 then applies it.
				if (y > (screenHeight / 2) - gap - (onImage.getHeight())
						&& y < (screenHeight / 2) - gap) {
					soundOption = 1;
					keyPressed(-5);
				} else if (y > (screenHeight / 2)
						&& y < (screenHeight / 2) + (onImage.getHeight())) {
					soundOption = 2;
					keyPressed(-5);
				}
			}
		}
		if (!GameMidlet.isNokiaAsha501()) {
			// Bottom-right box of the back image. Returning here keeps the ads from also receiving
			// this tap.
			if (y > screenHeight - backImage.getHeight() && y < screenHeight
					&& x > screenWidth - backImage.getWidth()
					&& x < screenWidth) {
				keyPressed(-7);
				advertisements.selectAdds(false, false);
				return;
			}
		}
		advertisements.pointerPressed(x, y);
		repaint();

	}

	private int pressY = 0;
	private int dragCount = 0;

	/**
	 * Every fourth drag event gives one step: -1 when the finger is above the press point, -2
	 * otherwise. pressY isn't updated while dragging, so the direction is measured from the first
	 * touch.
	 */
	protected void pointerDragged(int x, int y) {
		dragCount++;
		if (dragCount % 4 == 0) {
			if (pressY > y) {
				keyPressed(-1);
			} else {
				keyPressed(-2);
			}
		}
	}

	/**
	 * One handler for real keys and the codes made from touches. Each branch updates the screen's
	 * cursor and the ad selection; key -7 is then applied, and the key is handed to the ads.
	 */
	protected void keyPressed(int keyCode) {
		if (state == STATE_ADS) {
			if (keyCode == -1) {
				advertisements.selectAdds(true, false);
			} else if (keyCode == -2) {
				advertisements.selectAdds(false, true);
			}
		} else if (state == STATE_SOUND_SETTINGS) {
			if (keyCode == -1) {
				// Cycles 0..3 with wrap: -1 from 0 gives 3, and -2 from 3 gives 0.
				if (soundOption <= 0) {
					soundOption = 3;
				} else {
					soundOption--;
				}
			} else if (keyCode == -2) {
				if (soundOption > 2) {
					soundOption = 0;
				} else {
					soundOption++;
				}
			} else if (keyCode == -5) {
				// Confirming writes the shared sound flag and returns to the sound menu. With 0 or
				// 3 selected, -5 does nothing here.
				if (soundOption == 1) {
					MenuCanvas.soundEnabled = true;
					state = STATE_SOUND_MENU;
				} else if (soundOption == 2) {
					MenuCanvas.soundEnabled = false;
					state = STATE_SOUND_MENU;
				}
			}

			if (soundOption == 0) {
				advertisements.selectAdds(true, false);
			} else if (soundOption == 3) {
				advertisements.selectAdds(false, true);
			} else {
				advertisements.selectAdds(false, false);
			}
		} else if (state == STATE_SOUND_MENU) {
			if (keyCode == -1) {

				// Cycles -1, 0, 1, 2 with wrap: -1 from -1 gives 2, and -2 from 2 gives -1.
				if (selectedIndex < 0) {
					selectedIndex = 2;
				} else {
					selectedIndex--;
				}
			} else if (keyCode == -2) {
				if (selectedIndex > 1) {
					selectedIndex = -1;
				} else {
					selectedIndex++;
				}
			}
			if (selectedIndex == -1) {
				advertisements.selectAdds(true, false);
			} else if (selectedIndex == 2) {
				advertisements.selectAdds(false, true);
			} else {
				advertisements.selectAdds(false, false);
			}

			if (keyCode == -5) {
				if (selectedIndex == 0) {
					// State is reset before leaving, so the main menu shows when this canvas is
					// displayed again.
					midlet.callGameCanvas();
					state = STATE_MAIN;
				} else if (selectedIndex == 1) {
					nextState = 5;
					state = STATE_FULL_AD;
				}
			}
		} else if (state == STATE_MAIN) {
			if (keyCode == -3) {

				// Example with 5 entries: -3 from 0 gives 4, and -4 from 4 gives 0.
				if (selectedIndex <= 0) {
					selectedIndex = menuCount - 1;
				} else {
					selectedIndex--;
				}
			} else if (keyCode == -4) {
				if (selectedIndex >= menuCount - 1) {
					selectedIndex = 0;
				} else {
					selectedIndex++;
				}
			}
			if (keyCode == -1) {
				advertisements.selectAdds(true, false);
			} else if (keyCode == -2) {
				advertisements.selectAdds(false, true);
			} else {
				// For the disclaimer and help, the text is loaded while the ad shows, so it is
				// ready when the callback switches screens. Its origin puts the text's middle at
				// the screen's middle.
				if (keyCode == -5) {
					if (selectedIndex == 0) {
						state = STATE_SOUND_MENU;
						selectedIndex = 0;
					} else if (selectedIndex == 1) {
						nextState = 1;
						state = STATE_FULL_AD;
						textField.setText(GameText.disclamer);
						textField.setOrigin(CommanFunctions.getPercentage(
								screenWidth, 2.0), screenHeight / 2
								- textField.getTextHeigth() / 2);
					} else if (selectedIndex == 2) {
						nextState = 2;
						state = STATE_FULL_AD;
						textField.setText(" 1: Use navigation keys to Move the vehicle ! 2: 'Ok and 5' keys are to Jump.Touch Jump button to Jump. ! Note:- you have to jump on another car before out of fuel");
						textField.setOrigin(CommanFunctions.getPercentage(
								screenWidth, 2.0), screenHeight / 2
								- textField.getTextHeigth() / 2);
					} else if (selectedIndex == 3) {
						nextState = 3;
						state = STATE_FULL_AD;
					} else if (selectedIndex == 4) {
						midlet.midpStop();
					}
				}
				else
				{
					// Any other key on the main menu clears the ad selection.
					advertisements.selectAdds(false, false);
				}
			}
		}

		else if (state == STATE_DISCLAIMER || state == STATE_HELP) {
			// Up and down scroll the text. They also set selectedIndex to 1 or 2, which selects
			// the top or bottom ad.
			if (keyCode == -1) {
				textField.scrollUp();
				selectedIndex = 1;
				if (selectedIndex == 1) {
					advertisements.selectAdds(true, false);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == -2) {
				textField.scrollDown();
				selectedIndex = 2;
				if (selectedIndex == 2) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == -5) {
				if (selectedIndex != 1 && selectedIndex == 2) {

				}
			}
		} else if (state == STATE_ABOUT) {

			if (keyCode == -1) {
				// Cycles 1..3 with wrap. 1 and 3 select the top and bottom ad, and 2 is the
				// privacy button.
				if (selectedIndex <= 1) {
					selectedIndex = 3;
				} else {
					selectedIndex--;
				}
				if (selectedIndex == 1) {
					advertisements.selectAdds(true, false);
				} else if (selectedIndex == 3) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == -2) {
				if (selectedIndex >= 3) {
					selectedIndex = 1;
				} else {
					selectedIndex++;
				}
				if (selectedIndex == 1) {
					advertisements.selectAdds(true, false);
				} else if (selectedIndex == 3) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == -5) {
				if (selectedIndex == 2) {
					GameMidlet.mobj.iOpenUrl(GameText.websiteUrl);
				}
			}
		}

		// Back leads from ads or sound settings to the sound menu, and from any other screen to
		// the main menu. On the main menu it stops the MIDlet only on the device where the exit
		// entry can't be reached. The cursor always restarts at 0.
		if (keyCode == -7) {
			if (state == STATE_ADS || state == STATE_SOUND_SETTINGS) {
				state = STATE_SOUND_MENU;
			} else {
				if (state != STATE_MAIN) {
					state = STATE_MAIN;
				} else {
					if (state == STATE_MAIN) {
						if(GameMidlet.isNokiaAsha501()){
							midlet.midpStop();
						}
					}
				}
			}
			selectedIndex = 0;
		}
		advertisements.keyPressed(keyCode);
		repaint();
	}

	/**
	 * Five score slots, kept in step with the names in iFN.
	 */
	public long[] iScore = new long[5];
	public String[] iFN = new String[5];
	public String[] iSN = new String[5];
	public static int highScore = 0;
	private Command backCommand;

	/**
	 * Copies slot 0 into the static highScore, cut to int. After drawHighScore has sorted the
	 * slots, that is the largest score.
	 */
	public void getScroeFromDB() {

		highScore = (int) iScore[0];
	}

	/**
	 * Sorts the slots in descending order with four passes of neighbour swaps, moving each name in
	 * iFN with its score, then draws the name and score columns.
	 */
	public void drawHighScore(Graphics g) {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				if (iScore[j] < iScore[j + 1]) {
					swapScore = iScore[j];
					swapName = iFN[j];
					iFN[j] = iFN[j + 1];
					iFN[j + 1] = swapName;
					iScore[j] = iScore[j + 1];
					iScore[j + 1] = swapScore;
				}
			}

		}
		// Headers go at 70 px, or 30 px on screens 220 px high or less. Each row is drawn 30 px
		// below the running y.
		int y = 70;
		if (screenHeight <= 220) {
			y = 30;
		}
		g.setFont(font);
		g.setColor(255, 255, 255);
		g.drawString("Name", 20, y, Graphics.TOP | Graphics.LEFT);
		g.drawString("Score", screenWidth - 20, y, Graphics.TOP
				| Graphics.RIGHT);

		for (int i = 0; i < 5; i++) {

			String temp = null;
			// Names of 15 characters or more are shown as their first 12 plus "...".
			if (iFN[i].length() >= 15) {

				temp = iFN[i].substring(0, 12).concat("...");
			} else {
				temp = iFN[i];
			}
			if (iSN[i].length() >= 15) {

				iFN[i].substring(0, 12).concat("...");
			}

			g.drawString("" + temp, 20, y + 30, Graphics.TOP
					| Graphics.LEFT);
			g.drawString(" " + iScore[i], screenWidth - 20, y + 30,
					Graphics.TOP | Graphics.RIGHT);

			// Rows are 25 px apart on taller screens, or font height plus 1 on short ones.
			if (screenHeight > 220) {
				y = y + 25;
			} else {
				y = y + font.getHeight() + 1;
			}
		}
	}

	/**
	 * Full-screen ARGB image filled with 0x550000FF, which is blue at alpha 0x55 (about 33%). It
	 * needs width * height ints, for example 240 * 320 = 76,800.
	 */
	private Image createOverlayImage() {
		int[] pixels = new int[screenWidth * screenHeight];

		int k = pixels.length;
		// k-- != 0 visits the indexes from length - 1 down to 0.
		while (k-- != 0) {

			pixels[k] = 0x550000FF;
		}

		return Image.createRGBImage(pixels, screenWidth, screenHeight, true);
	}

	// the size is fixed at 50 x 85 regardless of the arguments
	private static Image createRankImage(int width, int height) {
		int[] pixels = new int[50 * 85];

		int k = pixels.length;
		while (k-- != 0) {

			pixels[k] = 0x550000FF;
		}

		return Image.createRGBImage(pixels, 50, 85, true);
	}

	/**
	 * Restores a full-screen clip after the text, so later drawing isn't limited by a clip left
	 * from painting it.
	 */
	public void drawDisclamer(Graphics g) {
		textField.paintText(g);
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	/**
	 * Runs when the full ad ends or paint can't draw it. It maps nextState to its screen, then
	 * sets nextState to -1, so a later callback keeps the current state. With fulladSkipAction at
	 * 2 the call is ignored and nextState stays set. The code argument isn't read.
	 */
	public void advertisementsCallBack(int callBackCode) {
		if (GameMidlet.mobj.fulladSkipAction == 2) {
			return;
		}
		if (nextState == 1) {
			state = STATE_DISCLAIMER;
		} else if (nextState == 2) {
			state = STATE_HELP;
		} else if (nextState == 3) {
			state = STATE_ABOUT;
		} else if (nextState == 4) {
			state = STATE_ADS;
		} else if (nextState == 5) {
			state = STATE_SOUND_SETTINGS;
		}

		nextState = -1;
		repaint();
	}

	/**
	 * Lets code outside the canvas ask for a redraw.
	 */
	public void doRepaint() {
		repaint();
	}

	/**
	 * Handles only the BACK command, and only while fulladSkipAction is 1, the value paint sets
	 * each frame.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			if (GameMidlet.mobj.fulladSkipAction == 1) {
				keyPressed(-7);
			}
		}
	}

	/**
	 * Temporaries for the swaps in drawHighScore.
	 */
	private String swapName;
	private long swapScore;
	public static boolean isSoundPlay;

	public static String soundStatus = "on";

	/**
	 * Sound-settings cursor, 0..3. It starts at 0, so no marker shows until a key or tap picks on
	 * or off.
	 */
	private int soundOption;
}
