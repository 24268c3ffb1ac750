/*
 * Holds the game's on-screen text as static string tables that screens pick from by language
 * number; for example, LoadingCanvas draws touchHints[LanguageMenu.selectedLanguage] in its
 * dismiss bar. All of it is built once, when the class is first loaded. The static block runs
 * first, then the field initializers in source order. Only titles and scanLabels copy values from
 * Labels; the other tables are fixed literals. No index is checked here, so a language number
 * outside 0..14 throws ArrayIndexOutOfBoundsException where the table is read. GameMidlet parses
 * that number from the stored setting with no range check.
 */
package com.dortavex.maincanvas;

/**
 * Every array here is indexed by LanguageMenu.selectedLanguage and holds 15 entries in the same
 * language order. That order matches the 15 frames of the title strip on the loading screen, so a
 * new language needs an entry in every array and a new frame.
 */
public final class GameText {
    static {
        // Runs once at class load, before any field below is assigned. It reads Labels.vendor the
        // same way scanLabels does, and StringBuffer.append turns a null vendor into the text
        // "null".
        int[] offsets = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
        new StringBuffer().append("The games have been developed by ").append(Labels.vendor).toString();
    }

    /**
     * A single value shared by every language, unlike the indexed tables below, so changing the
     * language never changes it.
     */
    public static String websiteUrl = "http://games.example/pp/pp.html";

    /**
     * A single English string with no per-language entries, so it reads the same whatever
     * LanguageMenu.selectedLanguage holds.
     */
    public static String disclamer = "This application is for entertainment only. It takes no real x-ray: the picture is only drawn as one.";

    /**
     * These initializers read Labels when GameText is first loaded, so Labels must be filled in
     * before then; later changes to Labels do not reach these arrays. Entries 0 and 8 both use the
     * midlet name.
     */
    public static String[] titles = {
            Labels.midletName,
            "بنات الأشعة السينية", "女孩透視", "Valentine Heart Scanner",
        "Valentine Heart Tarayıcı", "دختران اشعه ایکس", "raios-X meninas",
            "De rayos X de chicas",Labels.midletName,
            "\u0932\u0921\u093c\u0915\u093f\u092f\u094b\u0902 \u0915\u0947 \u090f\u0915\u094d\u0938-\u0930\u0947",
            "گرلز ایکس رے", "\u0997\u09be\u09b0\u09cd\u09b2\u09b8 \u098f\u0995\u09cd\u09b8\u09b0\u09c7",
            "\u0c2c\u0c3e\u0c32\u0c3f\u0c15\u0c32 \u0c0e\u0c15\u0c4d\u0c38\u0c4d\u0c30\u0c47",
            "\u0baa\u0bc6\u0ba3\u0bcd\u0b95\u0bb3\u0bcd, \u0b8e\u0b95\u0bcd\u0bb8\u0bcd-\u0bb0\u0bc7",
            "\u0932\u0921\u093c\u0915\u093f\u092f\u094b\u0902 \u0915\u0947 \u090f\u0915\u094d\u0938-\u0930\u0947"
    };
    
    /**
     * The text is the same for every language; a null vendor yields " null".
     */
    public static String[] scanLabels = new String[] {

        " " + Labels.vendor,
         " " + Labels.vendor,
         " " + Labels.vendor,
         " " + Labels.vendor,
         " " + Labels.vendor,
         " " + Labels.vendor,
         " " + Labels.vendor,
         " " + Labels.vendor,
            " " + Labels.vendor,
            " " + Labels.vendor, " " + Labels.vendor,
            " " + Labels.vendor, " " + Labels.vendor,
            " " + Labels.vendor, " " + Labels.vendor };
    /**
     * Index 0 is the English default, and the rest follow the same order as titles.
     */
    public static String[] hints = new String[] {
    	 "Place your phone over your hand or head and take a picture of your hand or head app will start scanning process .",
    	"مسح يدك ورئيس هذا هو للمتعة.",
		"掃描你的手和頭部與手機 這是為了好玩",
		"memindai tangan dan kepala dengan telepon .ini adalah untuk bersenang-senang",
		"Elinizi ve ba\u015f\u0131n\u0131 tarama Bu e\u011flence i\u00e7in",
		"اسکن دست و سر خود را-این است برای تفریح",
		"digitalizar sua mão e cabeça.esta é para se divertir",
		"escanear su mano y la cabeza.esto es para la diversión.",
		"scan uw hand en hoofd.dit is voor de lol",		
        "\u0905\u092a\u0928\u0947 \u0939\u093e\u0925 \u0914\u0930 \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915 \u0915\u0940 \u0938\u094d\u0915\u0948\u0928\u093f\u0902\u0917 \u0915\u0947 \u0932\u093f\u090f \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0916\u094b\u0932\u0947 \u0914\u0930 \u0939\u093e\u0925 \u0914\u0930 \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915 \u0911\u092a\u094d\u0936\u0928 \u091a\u0941\u0928\u0947! \u0911\u092a\u094d\u0936\u0928 \u091a\u0941\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0915\u0948\u092e\u0930\u093e \u0916\u0941\u0932\u0947\u0917\u093e \u0905\u092c \u0905\u092a\u0928\u0947 \u0939\u093e\u0925 \u092f\u093e \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915 \u091c\u094b \u0911\u092a\u094d\u0936\u0928 \u0905\u092a\u0928\u0947 \u091a\u0941\u0928\u093e \u0939\u0948 \u0909\u0938 \u0911\u092a\u094d\u0936\u0928 \u0915\u0940 \u092b\u094b\u091f\u094b \u0932\u0947 ! \u092b\u094b\u091f\u094b \u0932\u0947\u0924\u0947 \u0939\u0940 \u0938\u094d\u0915\u0948\u0928\u093f\u0902\u0917 \u092a\u0930\u094d\u0915\u093f\u0930\u094d\u092f\u093e \u0936\u0941\u0930\u0942 \u0939\u094b \u091c\u093e\u090f\u0917\u0940! \u0914\u0930 \u0906\u092a\u0915\u0947 \u0939\u093e\u0925 \u092f\u093e \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915 \u0915\u093e x \u0930\u0947 \u0906\u092a\u0915\u0947 \u095e\u094b\u0928 \u092a\u0947 \u0939\u094b\u0917\u093e !",
		"آپ کے ہاتھ اور سر اسکین اس تفریح کے لئے ہے",
        "\u0986\u09aa\u09a8\u09be\u09b0 \u09b9\u09be\u09a4 \u098f\u09ac\u0982 \u09ae\u09be\u09a5\u09be \u09b8\u09cd\u0995\u09cd\u09af\u09be\u09a8 .\u098f\u0987 \u09ae\u099c\u09be\u09b0 \u099c\u09a8\u09cd\u09af",
        "\u0c2e\u0c40 \u0c1a\u0c47\u0c24\u0c3f \u0c2e\u0c30\u0c3f\u0c2f\u0c41 \u0c24\u0c32 \u0c38\u0c4d\u0c15\u0c3e\u0c28\u0c4d  \u0c08 \u0c2b\u0c28\u0c4d \u0c15\u0c4b\u0c38\u0c02",
        "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bc8 \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0ba4\u0bb2\u0bc8\u0baf\u0bbf\u0bb2\u0bcd \u0bb8\u0bcd\u0b95\u0bc7\u0ba9\u0bcd \u0b87\u0ba8\u0bcd\u0ba4 \u0bb5\u0bc7\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc8 \u0b86\u0b95\u0bbf\u0bb1\u0ba4\u0bc1",
        "\u0924\u0941\u091d\u093e \u0939\u093e\u0924 \u0906\u0923\u093f \u0921\u094b\u0915\u0947 \u0938\u094d\u0915\u0945\u0928 \u092f\u093e \u092e\u091c\u093e \u0906\u0939\u0947"		
		
	};

    /**
     * Fifteen entries, indices 0 to 14, with index 0 in English. These are all literals, so unlike
     * titles they do not depend on Labels being filled before GameText loads.
     */
    public static String[] loadingTexts = {"x ray in progress",
        "يرجى الانتظار", "請稍候",
        "silahkan tunggu", "lütfen bekleyin",
        "لطفا صبر کنید", "por favor, aguarde", "por favor espera",
            "wacht alstublieft","\u090f\u0915\u094d\u0938\u0930\u0947 \u0932\u094b\u0921 \u0939\u094b \u0930\u0939\u093e \u0939\u0948",
             "براہ کرم انتظار کریں",

            "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8",
            "\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c35\u0c47\u0c1a\u0c3f \u0c09\u0c02\u0c21\u0c02\u0c21\u0c3f",
           "\u0ba4\u0baf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
            "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u093e"
    };


    /**
     * Fifteen literal entries in the same language order as titles, with index 0 in English. Like
     * loadingTexts, they are fixed at compile time, so the order in which Labels and GameText are
     * set up does not affect them.
     */
    public static String[] subtitles = new String[] {
 
        "Hand Or Head",
        "اليد أو الرأس",
        "手或頭",
        "tangan atau kepala",
		"El veya baş",
		"دست یا سر",
		"mão ou na cabeça",
          "mano o la cabeza",
          "hand of hoofd","\u0939\u093e\u0925 \u092f\u093e \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915",
                "ہاتھ یا سر",
                "\u09b9\u09be\u09a4 \u09ac\u09be \u09ae\u09be\u09a5\u09be",
                "\u0c1a\u0c47\u0c24\u0c3f \u0c32\u0c47\u0c26\u0c3e \u0c24\u0c32",
                "\u0b95\u0bc8 \u0b85\u0bb2\u0bcd\u0bb2\u0ba4\u0bc1 \u0ba4\u0bb2\u0bc8",
                "\u0939\u093e\u0924 \u0915\u093f\u0902\u0935\u093e \u0921\u094b\u0915\u0947"

    };

    /**
     * These are drawn with drawString, which does not wrap, so each entry must fit on one line
     * across the screen. The trailing comma adds no element, so the array still has 15 entries.
     */
    public static String[] touchHints = {

"Touch on screen/Press ok button",
 "لمس / الصحافة",
 "觸摸/新聞","Sentuh / Tekan",
 "Dokunmatik / Basın",
 "لمسی / مطبوعات",
 "Toque / Press",
 "Touch / Prensa",
 "Touch / Pers","\u0938\u094d\u0915\u094d\u0930\u0940\u0928 \u092a\u0930 \u091f\u091a \u0915\u0930\u0947!/\u0913\u0915\u0947 \u092c\u091f\u094d\u091f\u0928 \u0926\u092c\u093e\u092f\u0947",
    "ٹچ / پریس",
					"\u099f\u09be\u099a / \u09aa\u09cd\u09b0\u09c7\u09b8", "\u0c1f\u0c1a\u0c4d / \u0c2a\u0c4d\u0c30\u0c46\u0c38\u0c4d",
					"\u0b9f\u0b9a\u0bcd / \u0baa\u0bbf\u0bb0\u0bb8\u0bcd", "\u091f\u091a / \u092a\u094d\u0930\u0947\u0938",

};

}
