package com.dortavex.maincanvas;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Shows the language choices as an implicit list. The position picked becomes selectedLanguage,
 * which other screens use as an index into their per-language text arrays, so the order of appends
 * below must match those arrays.
 */
public final class LanguageMenu implements CommandListener {

    /**index of selected language*/
    public static int selectedLanguage;
    /** List showing the languages to choose from */
    List languageList = null;

    // Commands that are created but never attached
    static {
	new Command("Back", Command.BACK, 0);
	new Command("Main", Command.SCREEN, 1);
	new Command("Exit", Command.EXIT, 2);
    }

    /** To hold the OK command for language selection */
    private static Command okCommand = new Command("OK", Command.OK, 0);
    /** Stores the mode for current object */
    private int mode;

    /**
         * Constructor for creating the language menu
         */
    public LanguageMenu(Display d, int callcase) {//call case : 0-load 1-main
	    super();

	// Screen items that are created but never shown
	new Form("");
	new TextBox("tx", "", 5, TextField.NUMERIC);
	new Alert("sound Alert");
	new DateField("Today's date: ", DateField.DATE);
	new Gauge("Gauge Label", true, 10, 0);
	new TextField("TextField Label", "abc", 50, TextField.ANY);

	// set mode
	mode = callcase;
	// new List
	languageList = new List("Choose Langauge", List.IMPLICIT);

	Font listFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
		Font.SIZE_LARGE);

	// Append order fixes each language's index, starting at 0 here; keep it in step with the text
	// arrays.
	languageList.append("English", null);
	languageList.append("\u0639\u0631\u0628\u064a", null);
	languageList.append("\u6c49\u8bed", null);
	languageList.append("Bahasa Indonesia", null);
	languageList.append("T\u00fcrk\u00e7e", null);
	languageList.append("\u0641\u0627\u0631\u0633\u06cc", null);
	languageList.append("Portugu\u00eas", null);
	languageList.append("Espa\u00f1ol", null);
	languageList.append("Dutch", null);
	languageList.append("\u0939\u093f\u0928\u094d\u0926\u0940", null);
	languageList.append("\u0627\u064f\u0631\u062f\u064f\u0648", null);
	languageList.append("\u09ac\u09be\u0982\u09b2\u09be", null);
	languageList.append("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", null);
	languageList.append("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", null);
	languageList.append("\u092e\u0930\u093e\u0920\u0940", null);

	//set font of list items
	for (int i = 0; i < languageList.size(); i++) {
	    languageList.setFont(i, listFont);
	}

	// OK is the only command added; the list's own select action also reaches commandAction.
	languageList.addCommand(okCommand);
	languageList.setCommandListener(this);

    }

    /**
         * To handle commands for the language menu
         */

    public final void commandAction(Command com, Displayable d) {
	System.out.println("comT=" + com.getCommandType());

	// Picking an item in an IMPLICIT list fires List.SELECT_COMMAND, which has type SCREEN, so
	// both a direct pick and OK take this path.
	if (com == okCommand || com.getCommandType() == Command.SCREEN) {
	    // The list always holds 15 entries here, so the index is 0 to 14.
	    selectedLanguage = languageList.getSelectedIndex();
		// Saved as a decimal string, e.g. index 3 is stored as "3".
		SettingsStore.save(GameMidlet.languageKey, "" + selectedLanguage);

	    // Mode 0 goes to the loading canvas and mode 1 to the main canvas. Any other mode still
	    // saves the choice but switches no screen.
	    if (mode == 0) {
		GameMidlet.mobj.drawLoadingCvs();
	    } else if (mode == 1) {
		GameMidlet.mobj.callMainCanvas();
	    }
	    // The language-set flag "1" is written only after the next screen has been requested.
	    SettingsStore.save(GameMidlet.languageSetKey, "1");

	}

    }

}
