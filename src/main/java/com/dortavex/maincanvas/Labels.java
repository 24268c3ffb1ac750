package com.dortavex.maincanvas;

/**
 * The JAD properties that GameMidlet copies at start-up, read by the screens and the stats
 * service.
 */
public final class Labels {

    public static String midletName;
    public static String version;
    public static String vendor;
    public static String smid;
    public static String stats;
    public static String iof;
    public static int smidNumber;
}
