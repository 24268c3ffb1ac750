package com.dortavex.maincanvas;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.SoftKeyHost;
import smapps.SoftKeyMenu;
import unnamed.ImageScaler;

/**
 * Full-screen menu with menu, help, options and about states. It also has state 6, which plays the
 * soft key popup and then switches to pendingState.
 */
public final class MenuCanvas extends Canvas implements CommandListener,
		SoftKeyHost {

	public static boolean soundEnabled = true;

	// Screen dimensions
	private int screenHeight;

	private int screenWidth;

	// Application states
	private int state = 1;

	// in menu
	private int STATE_MENU = 1;

	// help screen
	private int STATE_HELP = 2;

	// options screen
	private int STATE_OPTIONS = 3;

	// about screen
	private int STATE_ABOUT = 4;

	/**
	 * Buttons 0-3 belong to the main menu and 4-6 to options: 4 is the sound toggle, 5 about, 6
	 * language. 7.png is the sound-off image for button 4.
	 */
	private int buttonCount = 7;

	/**
	 * On ASHA_501 this drops to 3, so button 3 is neither drawn nor reachable by keys.
	 */
	private int visibleButtonCount = 4;

	private Image[] buttonImages = new Image[buttonCount];

	private int[] buttonX = new int[buttonCount];

	private int[] buttonY = new int[buttonCount];

	private Image aboutImage;

	private Image backImage;

	private Image helpImage;

	private Image backgroundImage;

	private Image soundOffImage;

	private Image soundOnImage;

	private Image selectImage;

	/**
	 * 1 means on and 0 off. Every toggle mirrors the value into soundEnabled.
	 */
	private int soundOn = 1;

	private int selectedButton;

	private int aboutImageY;

	private boolean urlFocused;

	private SoftKeyMenu softKeyMenu;

	private Command backCommand;

	/**
	 * Set to STATE_HELP, STATE_OPTIONS or STATE_ABOUT before entering state 6, and reset to -1
	 * once applied.
	 */
	private int pendingState;

	/* Font used for the about screen text */
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_LARGE);

	private ScrollText helpText = new ScrollText();

	/* Soft key focus: 0 top keys, 1 none, 2 bottom keys */
	private int softKeyFocus = 1;

	/**
	 * Constructor for creating the Menu Canvas
	 *
	 */
	public MenuCanvas() {
		// Set the canvas to full screen mode
		setFullScreenMode(true);
		screenHeight = getHeight();
		screenWidth = getWidth();

		// Load in the images used on the menu and allocate memory for the
		// buttons
		loadImages();

		// Store y-positions for the buttons in an array for easy reference
		// later
		buttonY[0] = (screenHeight * 30) / 100;
		// Buttons 1 and 2 sit side by side, two button heights below button 0, and button 3 is
		// half a button lower. With a 320 px screen and 40 px buttons: 96, 176, 176, 196.
		buttonY[1] = buttonY[0] + (buttonImages[0].getHeight() << 1);
		buttonY[2] = buttonY[1];
		buttonY[4] = (screenHeight - (((screenHeight * 5) / 100) + (buttonImages[0]
				.getHeight() * 3))) / 2;
		buttonY[5] = buttonY[4] + buttonImages[0].getHeight()
				+ ((screenHeight * 5) / 100);
		buttonY[6] = buttonY[5] + buttonImages[0].getHeight()
				+ ((screenHeight * 5) / 100);
		buttonY[3] = buttonY[1] + buttonImages[0].getHeight() / 2;

		// Store x-positions for the buttons in an array for easy reference
		// later
		buttonX[0] = buttonX[3] = buttonX[4] = (screenWidth - buttonImages[0]
				.getWidth()) / 2;
		// Buttons 1 and 2 are centred as if four buttons wide, and 2 mirrors 1. With a 240 px
		// width and 40 px buttons, they sit at 40 and 160.
		buttonX[1] = (screenWidth - (buttonImages[0].getWidth() << 2)) / 2;
		buttonX[2] = screenWidth - (buttonX[1] + buttonImages[0].getWidth());
		buttonX[5] = buttonX[6] = buttonX[0];

		// Set the y-position of the about image
		aboutImageY = ((screenHeight * 40) / 100) + (font.getHeight() << 2);

		// Created after the layout. Its bar height places the help text below it.
		softKeyMenu = SoftKeyMenu.create(GameMidlet.mobj, getWidth(), getHeight(),
				this, this, GameMidlet.adCheckValue);

		// Adds a BACK command, handled in commandAction, and hides the last menu button.
		if (GameMidlet.ASHA_501) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
			visibleButtonCount--;
		}

		// Set up the scroll text control for the help page
		int clipWidth = screenWidth - 10;
		int clipHeight = screenHeight;
		helpText.clipWidth = clipWidth;
		helpText.clipHeight = clipHeight;
		// Text width is the clip minus padding and inset on both sides and the bar. A 240 px
		// screen gives 230 - 2 - 2 - 4 = 222.
		helpText.textWidth = clipWidth - (helpText.padding * 2)
				- (helpText.inset * 2) - helpText.barWidth;
		helpText.textHeight = clipHeight - (helpText.padding * 2)
				- (helpText.inset * 2);
		helpText.setOrigin(5, softKeyMenu.getBarHeight() + 5);
		// Must follow the size assignments above, since wrapping and bar height read them.
		helpText.setText(GameText.hints[LanguageMenu.selectedLanguage]);
	}

	/**
	 * Function loads image to use on the game menu
	 */
	private void loadImages() {

		String fileLocation = "/res/menu/";

		// Any IOException skips every image load after it.
		try {
			// Load in the images to use on each button
			for (int i = 0; i < buttonImages.length; i++) {
				buttonImages[i] = Image.createImage("/res/menu/buttons/" + i
						+ ".png");
			}
			// Keeps the original button 4 image so the toggle can swap back to it.
			soundOnImage = buttonImages[4];
			soundOffImage = Image.createImage("/res/menu/buttons/7.png");
			backgroundImage = Image.createImage("/res/game/bg.png");
			helpImage = Image.createImage(fileLocation + "help.png");
			helpImage = ImageScaler.scale(helpImage, screenWidth, screenHeight);

			backgroundImage = ImageScaler.scale(backgroundImage,
					(screenWidth), (screenHeight));

			backImage = Image.createImage(fileLocation + "back.png");
			aboutImage = Image.createImage(fileLocation + "pp.png");

			selectImage = Image.createImage("/res/menu/buttons/select.png");
			// On screens under 240 px tall, buttons become 19% by 16% of the screen. For 128x160
			// that is 24x25.
			if (screenHeight < 240) {
				for (int i = 0; i < buttonImages.length; i++) {
					buttonImages[i] = ImageScaler.scale(buttonImages[i],
							(screenWidth * 19) / 100, (screenHeight * 16) / 100);
				}
				backImage = ImageScaler.scale(backImage,
						(screenWidth * 14) / 100, (screenHeight * 11) / 100);
				aboutImage = ImageScaler.scale(aboutImage,
						(screenWidth * 62) / 100, (screenHeight * 8) / 100);
				soundOffImage = ImageScaler.scale(soundOffImage,
						(screenWidth * 19) / 100, (screenHeight * 16) / 100);
				soundOnImage = ImageScaler.scale(soundOnImage,
						(screenWidth * 19) / 100, (screenHeight * 16) / 100);
				selectImage = ImageScaler.scale(selectImage,
						(screenWidth * 19) / 100, (screenHeight * 16) / 100);

			}
		} catch (IOException e1) {
			// If the images fail to load print the stack to the console
			e1.printStackTrace();
		}

	}

	protected final void hideNotify() {

	}

	protected final void paint(Graphics g) {
		softKeyMenu.attach(this);

		// Clear the screen first

		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// If a background image is specified, render it first
		if (backgroundImage != null)
			g.drawImage(backgroundImage, 0, 0, 0);

		// Drawing and logic sorted based on the current state
		if (state == STATE_MENU) {
			// If we're on the menu screen, draw all the visible buttons
			for (int i = 0; i < visibleButtonCount; i++) {
				// draw a button at a specified location
				g.drawImage(buttonImages[i], buttonX[i], buttonY[i], 0);

				// The highlight frame is hidden in pointer mode.
				if (selectedButton == i && !SoftKeyMenu.isPointerMode()) {
					g.drawImage(selectImage, buttonX[i], buttonY[i], 0);
				}
			}
		} else if (state == STATE_OPTIONS) {
			// If we're on the options screen, draw the option buttons
			for (int i = 4; i < buttonCount; i++) {
				// draw a button at a specified location
				g.drawImage(buttonImages[i], buttonX[i], buttonY[i], 0);
				if (selectedButton == i && !SoftKeyMenu.isPointerMode()) {
					g.drawImage(selectImage, buttonX[i], buttonY[i], 0);
				}
			}
		} else if (state == STATE_HELP) {

			// draw the help
			/* Display the soft key button In The help screen */
			softKeyMenu.setPopupVisible(false);
			// Soft keys are painted both before and after the help content, so they end up on top.
			softKeyMenu.paint(g, 0, 0);
			g.drawImage(helpImage, 0, 0, 0);

			helpText.paintText(g);

			softKeyMenu.setPopupVisible(false);
			softKeyMenu.paint(g, 0, 0);
		}

		else if (state == STATE_ABOUT) {

			int index = LanguageMenu.selectedLanguage;
			int fontY = screenHeight * 40 / 100;

			int spacing = font.getHeight() + 3;
			int x = 0;

			// Display the about info
			g.setFont(font);
			x = centerX(GameText.titles[index]);
			g.drawString(GameText.titles[index], x + 20, fontY, 0);
			x = centerX(Labels.version);
			g.drawString(Labels.version, x, fontY + spacing, 0);
			x = centerX(GameText.scanLabels[index]);
			g.drawString(GameText.scanLabels[index], x, fontY + (spacing << 1),
					0);
			g.drawImage(aboutImage, (screenWidth - aboutImage.getWidth()) / 2,
					aboutImageY, Graphics.LEFT | Graphics.TOP);

			if (urlFocused) {
				g.setColor(0xFF0000);
				// Two rectangles 1 px apart make a 2 px red frame around the link image.
				g.drawRect((screenWidth - aboutImage.getWidth()) / 2,
						aboutImageY, aboutImage.getWidth(),
						aboutImage.getHeight());
				g.drawRect((screenWidth - aboutImage.getWidth()) / 2 - 1,
						aboutImageY - 1, aboutImage.getWidth() + 1,
						aboutImage.getHeight() + 1);

			}
			softKeyMenu.setPopupVisible(false);
			softKeyMenu.paint(g, 0, 0);
		}

		// State 6 draws the popup over the screen. Once paintPopup returns false, the pending
		// state is applied. The return skips drawing the back image.
		if (state == 6) {

			// Show the popup; once it is done, switch to the pending state
			softKeyMenu.setPopupVisible(true);
			if (!softKeyMenu.paintPopup(g)) {
				restorePendingState();
			}

			return;

		} else {
			softKeyMenu.setPopupVisible(false);
			softKeyMenu.paint(g, 0, 0);

		}

		// Draw the back button unless we're on the menu

		if ((!GameMidlet.isNokiaAsha501()) && state != STATE_MENU) {
			// Anchored to the bottom-right corner.
			g.drawImage(backImage, screenWidth, screenHeight,
					Graphics.BOTTOM | Graphics.RIGHT);
		}

	}

	/**
	 * Method to centeralize string acording to the fonts
	 *
	 * @param word
	 *            String to be centerlized
	 * @return point to draw from
	 */
	private int centerX(String word) {

		return (screenWidth - font.stringWidth(word)) / 2;

	}

	protected final void keyPressed(int keyCode) {
		if (state == STATE_MENU) {

			// -1 and -2 move up and down, and -5 is fire. -3 and -4 mirror up and down here.
			if (keyCode == -1) {

				if (selectedButton > 0) {
					softKeyMenu.setFocus(false, false);

					selectedButton--;
				} else {
					// At the first button, focus moves to the top soft keys instead of wrapping.
					softKeyMenu.setFocus(true, false);
				}

			} else if (keyCode == -2) {
				if (selectedButton < visibleButtonCount - 1) {
					++selectedButton;
					softKeyMenu.setFocus(false, false);
				} else {
					softKeyMenu.setFocus(false, true);
				}

			} else if (keyCode == -3) {

				if (selectedButton > 0) {
					softKeyMenu.setFocus(false, false);

					selectedButton--;
				} else {
					softKeyMenu.setFocus(true, false);
				}

			} else if (keyCode == -4) {
				if (selectedButton < visibleButtonCount - 1) {
					softKeyMenu.setFocus(false, false);

					++selectedButton;
				} else {
					softKeyMenu.setFocus(false, true);
				}

			} else if (keyCode == -5) {

				if (selectedButton == 0) {
					GameMidlet.mobj.callGameCanvas();

				} else if (selectedButton == 1) {

					// switch to help screen
					pendingState = STATE_HELP;
					// State 6 runs the popup first; restorePendingState then shows help.
					state = 6;
				} else if (selectedButton == 2) {
					// switch to options screen

					selectedButton = selectedButton + 2;
					pendingState = STATE_OPTIONS;
					state = 6;

				} else if (selectedButton == 3) {
					// Exit does nothing on ASHA_501, which uses the BACK command instead.
					if (!GameMidlet.ASHA_501) {
						GameMidlet.mobj.midpStop();

					}

				}
			}

		} else if (state == STATE_OPTIONS) {
			// If we're on the options screen

			if (keyCode == -1) {
				// If the up arrow key is pressed, scroll to the previous button
				// On the options screen

				if ((selectedButton > buttonCount - 3)
						) {

					softKeyMenu.setFocus(false, false);

					selectedButton--;
				} else {
					softKeyMenu.setFocus(true, false);
				}

			} else if (keyCode == -2) {
				// If the down arrow key is pressed
				if (selectedButton < buttonCount - 1) {
					softKeyMenu.setFocus(false, false);
					selectedButton++;
				} else {
					softKeyMenu.setFocus(false, true);
				}

			} else if (keyCode == -5) {
				// If fire is pressed
				if (selectedButton == (buttonCount - 3)) {
					// If the sound is currently enabled, turn it off
					if (soundOn == 1) {
						soundEnabled = false;
						buttonImages[4] = soundOffImage;
						soundOn = 0;
					}
					// If the sound is currently disabled, turn it on
					else if (soundOn == 0) {
						soundEnabled = true;
						buttonImages[4] = soundOnImage;
						soundOn = 1;
					}

				}

				else if (selectedButton == 5) {
					// switch to about screen

					pendingState = STATE_ABOUT;
					state = 6;

				} else if (selectedButton == 6) {

					// Mode 1 returns to the main canvas after a language is picked.
					LanguageMenu languageMenu = new LanguageMenu(
							GameMidlet.mobj.display, 1);
					// go to language menu
					GameMidlet.mobj.display.setCurrent(languageMenu.languageList);

				}
			}

		} else if (state == STATE_HELP) {

			// Scroll the help text up or down on each key press
			if (keyCode == -1) {
				helpText.scrollUp();
			} else if (keyCode == -2) {
				helpText.scrollDown();
			}
		}

		else if (state == STATE_ABOUT) {
			// Up or down toggles focus between the link and the top soft keys.
			if (keyCode == -1 | keyCode == -2) {

				if (urlFocused) {
					urlFocused = false;
					softKeyMenu.setFocus(true, false);
				} else {
					urlFocused = true;
					softKeyMenu.setFocus(false, false);
				}

			}
			// If we're on the about screen, open the web site
			if (keyCode == -5 && urlFocused) {

				GameMidlet.mobj.iOpenUrl(GameText.websiteUrl);

			}
		}

		// -7 acts as back. Options returns to the menu with its options button selected, and about
		// returns to options.
		if (keyCode == -7) {
			if (state == STATE_HELP || state == STATE_OPTIONS) {
				// If the screen was help or options, go back to menu
				if (state == STATE_OPTIONS) {
					selectedButton = 2; // Shift selector up 2 buttons
				}
				state = STATE_MENU;
			} else if (state == STATE_ABOUT) {
				// If the screen was about, go back to options
				state = STATE_OPTIONS;
			}
		}

		// Soft key focus tracking runs after the state-specific handling above, only in state 6,
		// which has no up and down handling of its own.
		if (keyCode == -1 && state == 6) {
			if (softKeyFocus == 1) {
				softKeyFocus = 0;
				softKeyMenu.setFocus(true, false);
			} else if (softKeyFocus == 2) {
				softKeyMenu.setFocus(false, false);
				softKeyFocus = 1;
			}

		} else if (keyCode == -2 && state == 6) {
			if (softKeyFocus == 0) {
				softKeyFocus = 1;
				softKeyMenu.setFocus(false, false);
			} else if (softKeyFocus == 1) {
				softKeyMenu.setFocus(false, true);
				softKeyFocus = 2;
			}
		}

		// Every key is also passed on to the soft key menu.
		softKeyMenu.keyPressed(keyCode);

		repaint();
	}

	protected final void pointerPressed(int x, int y) {
		if (state == STATE_MENU) {
			// A hit is turned into fire on that button, reusing keyPressed. A miss gives -1 and
			// does nothing.
			selectedButton = findButton(x, y, 0, 4);

			if (selectedButton != -1)
				keyPressed(-5);

		} else if (state == STATE_OPTIONS) {

			selectedButton = findButton(x, y, 4, buttonCount);

			if (selectedButton == 4 || selectedButton == 5
					|| selectedButton == 6)
				keyPressed(-5);

		} else if (state == STATE_ABOUT) {

			int x0 = ((getWidth() - aboutImage.getWidth()) / 2);
			// Right edge of the centred image. The strict comparisons exclude its border.
			int x1 = getWidth() - x0;

			if (x > x0 && x < x1 && y > aboutImageY
					&& y < aboutImageY + aboutImage.getHeight()) {

				GameMidlet.mobj.iOpenUrl(GameText.websiteUrl);
			}

		}

		if (!GameMidlet.isNokiaAsha501()) {
			if (x > (screenWidth - backImage.getWidth()) && x < screenWidth
					&& y > (screenHeight - backImage.getHeight())
					&& y < screenHeight) {
				// A tap on the back image acts like -7.
				keyPressed(-7);
			}
		}
		softKeyMenu.pointerPressed(x, y);
		repaint();
	}

	/**
	 * Function searches a button index from the list of sprites based on a
	 * specified position and range of buttons to search
	 *
	 * @param x
	 *            : The x-coordinate to search
	 * @param y
	 *            : The y-coordinate to search
	 * @param start_index
	 *            : The pointer to the first button to search
	 * @param end_index
	 *            : The pointer to the end button to search
	 *
	 * @return The indexed button in the list that bounds the specified
	 *         coordinates
	 */
	private int findButton(int x, int y, int start_index, int end_index) {
		// Get the height and width of the buttons
		int buttonHeight = buttonImages[0].getHeight();
		int buttonWidth = buttonImages[0].getWidth();

		// Loop through the buttons
		for (int i = start_index; i < end_index; i++) {
			// Return the index of the first button whose bounding box contains
			// this point
			if (x > buttonX[i] && x < (buttonX[i] + buttonWidth)
					&& y > buttonY[i] && y < (buttonY[i] + buttonHeight)) {
				// The first match wins. Every button is assumed to be the size of button 0, and
				// edge pixels do not count.
				return i;
			}
		}

		// If no button was found, return -1 as the index
		return -1;
	}

	/**
	 * Called when the popup finishes. Other values leave state unchanged, but pendingState is
	 * cleared either way.
	 */
	public final void restorePendingState() {
		if (pendingState == STATE_HELP) {
			// switch to help screen
			state = STATE_HELP;
		}

		else if (pendingState == STATE_OPTIONS) {
			// switch to options screen
			state = STATE_OPTIONS;
		}

		else if (pendingState == STATE_ABOUT) {
			// switch to about screen
			state = STATE_ABOUT;
		}

		pendingState = -1;
		repaint();
	}

	public final void refresh() {
		repaint();
	}

	/**
	 * BACK acts like -7 away from the menu and exits from the menu.
	 */
	public final void commandAction(Command command, Displayable d) {
		if (command == backCommand) {

			if (state != STATE_MENU) {
				keyPressed(-7);
			} else {
				GameMidlet.mobj.midpStop();
			}

		}
	}
}
