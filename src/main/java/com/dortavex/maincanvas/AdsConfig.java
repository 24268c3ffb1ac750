package com.dortavex.maincanvas;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the ad-status server, whose address is the JAD property ADS-URL, whether ads are approved.
 */
public final class AdsConfig {

    private static AdsConfig instance;

    public static AdsConfig getInstance() {
        if (instance == null) {
            instance = new AdsConfig();
        }
        return instance;
    }

    /**
     * The server's answer, such as "Yes", without surrounding white space.
     */
    public String fetchStatus() throws IOException {
        final HttpConnection connection = (HttpConnection) Connector
                .open(GameMidlet.mobj.getAppProperty("ADS-URL"));
        try {
            final InputStream in = connection.openInputStream();
            final StringBuffer status = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                status.append((char) c);
            }
            in.close();
            return status.toString().trim();
        } finally {
            connection.close();
        }
    }
}
