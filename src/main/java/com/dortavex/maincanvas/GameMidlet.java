/*
 * Starts the game. The constructor reads application properties into Labels, restores the saved
 * language, checks the device, and picks the first screen. If the stored value under preferenceKey
 * (or an IOF property of "No") matches pasString, it builds a MenuCanvas and starts StatsHandler.
 * Otherwise callLocal shows the language list or a LoadingCanvas, AdsConfig is asked for a status,
 * and stats start only when that status matches. Other classes reach this instance through the
 * static mobj. LoadingCanvas calls callMainCanvas, which creates the GameCanvas once, and
 * callGameCanvas then shows it.
 */
package com.dortavex.maincanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.AppCallback;
import smapps.StatsHandler;

import unnamed.CaptureController;
import unnamed.GameCanvas;

/**
 * The MIDlet of the game
 */
public class GameMidlet extends MIDlet implements AppCallback {

    public GameCanvas gc;
    Display display;
    /**
     * Record keys for SettingsStore: callLocal reads languageSetKey, while the constructor reads
     * languageKey into LanguageMenu.selectedLanguage.
     */
    public static String languageSetKey = "0";
    public static String languageKey = "stlng";
    /**
     * Set first thing in the constructor, so screens created during construction can already call
     * back through it.
     */
    public static GameMidlet mobj;
    /**
     * Compared case-insensitively with pasString; a match decides whether stats start at launch
     * and which branch midpStop takes.
     */
    public static String adCheckValue = "";
    private final static String HTTP = "http";
    private StatsHandler statsHandler;
    public String captureLocator;
    public static String pasString = "Yes";
    private String preferenceKey = "CheckADD";
    private boolean adApproved = false;
    public int fulladSkipAction;
    public static int callBackJuggar = -1;

    public GameMidlet() {
        mobj = this;
        // A missing or non-numeric SMID makes parseInt throw; the catch ends this block early and
        // construction carries on.
        try {
            Labels.version = "Version " + getAppProperty("MIDlet-Version");
            Labels.vendor = getAppProperty("MIDlet-Vendor");
            Labels.midletName = getAppProperty("MIDlet-Name");
            Labels.smid = getAppProperty("SMID");
            Labels.stats = getAppProperty("STATS");
            Labels.iof = getAppProperty("IOF");
            getAppProperty("ZID");
            getAppProperty("IA-X-appID");
            getAppProperty("WWWD");
            Labels.smidNumber = Integer.parseInt(Labels.smid);
        } catch (final Exception exception) {
        }

        display = Display.getDisplay(this);
        // Computed once and kept in a static field for other code to read.
        ASHA_501 = isNokiaAsha501();

        captureController = new CaptureController(display);

        // An empty stored value keeps the default language index; anything else is parsed as the
        // index.
        final String lang = SettingsStore.read(languageKey);
        if (lang.length() > 0) {
            LanguageMenu.selectedLanguage = Integer.parseInt(lang);
        }

        // Unless this property is exactly "true", the constructor returns here, before any screen
        // is shown or stats are started.
        final String videoCapture = System.getProperty("supports.video.capture");
        boolean support_video = videoCapture != null && videoCapture.equals("true");
        if (!support_video) {
            return;
        }
        if (!supportsPngAndBmpSnapshot())
            captureLocator = "capture://image";
        if (supportsPngAndBmpSnapshot())
            captureLocator = "capture://video";

        try {
            String adsStr = "";
            // With IOF "No", pasString is saved first, so the read below returns it and the
            // already-approved branch runs.
            if (Labels.iof.equalsIgnoreCase("No")) {
                adCheckValue = pasString;
                SettingsStore.save(preferenceKey, pasString);

            }

            // Settings Store
            adCheckValue = SettingsStore.read(preferenceKey);

            if (!adCheckValue.equalsIgnoreCase(pasString)) {
                // Puts the language list or the loading canvas on screen before the status query,
                // which may take time.
                callLocal();

                try {
                    adsStr = AdsConfig.getInstance()
                            .fetchStatus();
                } catch (final Exception ex) {
                }
                // A null status becomes empty, so the comparison below fails instead of throwing.
                if (adsStr == null) {
                    adsStr = "";
                }
                // Only a matching status is persisted, so the next launch takes the else branch
                // and skips the query.
                if (adsStr.equalsIgnoreCase(pasString)) {
                    adApproved = true;
                    adCheckValue = pasString;
                    SettingsStore.save(preferenceKey, pasString);
                    new MenuCanvas();
                    startStatsService();
                } else

                {
                    new MenuCanvas();
                    // loadingCanvas is still null when callLocal showed the language list instead.
                    if (loadingCanvas != null)
                        loadingCanvas.canDismiss = true;
                }

            } else {
                // Approved on an earlier launch: no language screen and no status query.
                new MenuCanvas();
                startStatsService();
            }

        } catch (final Exception ex) {
            ex.printStackTrace();
        }
     }

    /**
     * Whether camera snapshots can be encoded both as PNG and as BMP.
     */
    private static boolean supportsPngAndBmpSnapshot() {
        // Plain substring search; for example "encoding=png encoding=image/bmp" gives true, and
        // "encoding=jpeg" gives false.
        final String encodings = System.getProperty("video.snapshot.encodings");
        return encodings != null && encodings.indexOf("png") != -1
                && encodings.indexOf("image/bmp") != -1;
    }

    public void iOpenUrl(final String url) {
        System.out.println("iOpenUrl " + url);
        if (url.length() != 0) {
            url.startsWith(HTTP);
        }
        try {
            System.out.println("iOpenUrl " + url);
            // Any exception from platformRequest is caught, so a refused URL does not reach the
            // caller.
            this.platformRequest(url);
        } catch (final Exception e) {
        }

    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(final boolean unconditional) {
        // The unconditional flag is ignored; the application manager is told the MIDlet has ended.
        notifyDestroyed();
    }

    public void vibratePhone() {
        Display.getDisplay(this)
                .vibrate(800);
    }

    public static boolean ASHA_501 = false;

    /**
     * True only when the platform property is non-null and contains both tested substrings.
     */
    public static boolean isNokiaAsha501() {
        boolean isAsha = false;

        final String model = System.getProperty("microedition.platform");
        System.out.println("model:" + model);
        if (model == null) {
            isAsha = false;
        } else if (model.indexOf("50") != -1 && model.indexOf("Asha") != -1) {
            isAsha = true;
        } else {
            isAsha = false;
        }
        System.out.println("isAsha:" + isAsha);
        return isAsha;
    }

    /**
     * Shows the language menu if no language is set, else the loading canvas
     */

    public void callLocal() {

        // An empty record counts as 0 and shows the language list.
        final String str = SettingsStore.read(languageSetKey);
        int val = 0;
        if (str.length() > 0) {
            val = Integer.parseInt(str);
        }
        // Any non-zero stored value skips the list and shows the loading canvas; a non-numeric
        // value throws out of parseInt to the caller.
        if (val == 0) {

            final LanguageMenu lang = new LanguageMenu(display, 0);
            display.setCurrent(lang.languageList);

        } else
            drawLoadingCvs();

    }

    /**
     * Shows the Menu Canvas and creates the game canvas
     */
    public void callMainCanvas() {
        // A new MenuCanvas is built on every call, but the GameCanvas is built once and then
        // reused.
        display.setCurrent(new MenuCanvas());
        if (gc == null)
            gc = new GameCanvas();
    }

    /**
     * Shows the game canvas
     */

    public void callGameCanvas() {
        // gc is null unless callMainCanvas has already run.
        display.setCurrent(gc);
        captureController.isActive = false;
    }

    public void createCaptureController() {
        if (captureController == null)
            captureController = new CaptureController(display);
    }

    public void setForm() {

    }

    /**
     * Approved: a new StatsHandler is built only to call stop on it; otherwise the app is
     * destroyed directly.
     */
    public void midpStop() {
        if (adCheckValue.equalsIgnoreCase(pasString)) {
            statsHandler = new StatsHandler(this, Labels.smidNumber, Labels.stats,
                    this);
            statsHandler.stop();
        } else {
            destroyApp(true);
        }
    }

    private void startStatsService() {
        // Each call replaces the previous handler held in the field.
        statsHandler = new StatsHandler(this, Labels.smidNumber, Labels.stats,
                this);
        statsHandler.start();

    }

    private LoadingCanvas loadingCanvas;

    /**
     * Call LoadingCanvas
     */

    public void drawLoadingCvs() {

        // Kept in a field so the constructor can set canDismiss after the status check.
        loadingCanvas = new LoadingCanvas(this, true);
        display.setCurrent(loadingCanvas);

    }

    public CaptureController captureController;

    public void startMainApp() {

        if (adCheckValue.equalsIgnoreCase(pasString) && adApproved) {
        }
        // Whatever the test above finds, this always ends in callLocal.
        callLocal();
    }

    public void ExisMainApp() {
        // Ends the app without the stats step that midpStop may take.
        destroyApp(true);
    }

}
