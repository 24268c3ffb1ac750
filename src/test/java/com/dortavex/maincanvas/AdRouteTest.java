/*
 * Runs the MIDlet three times against a local ad-status stub, using a patched JAD. A "Yes" answer
 * sets GameMidlet.adCheckValue and the saved CheckADD setting to "Yes" and leads to a List. A "No"
 * answer, or a stopped server, leaves both as "".
 */
package com.dortavex.maincanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.AdStatusServer;

public class AdRouteTest {

    /** The shipped JAD with any other IOF, asking the ad-status server on this machine. */
    private static String jad(HttpServer server) throws Exception {
        File jad = File.createTempFile("ads", ".jad");
        jad.deleteOnExit();
        // Switching IOF from No to Yes sends start-up through the ad route, and ADS-URL is
        // rewritten to the stub's /status path on the port it is bound to.
        String text = new String(Files.readAllBytes(Paths.get("maincanvas.jad")), "UTF-8")
                .replace("IOF: No", "IOF: Yes").replaceAll("ADS-URL: .*",
                        "ADS-URL: http://localhost:" + server.getAddress().getPort() + "/status");
        Files.write(jad.toPath(), text.getBytes("UTF-8"));
        return jad.getPath();
    }

    @Test
    public void onlyAYesFromTheAdServerApprovesAndIsSaved() throws Exception {
        HttpServer server = AdStatusServer.start("Yes", 0);
        Phone.start(jad(server));
        assertEquals("Yes", GameMidlet.adCheckValue);
        assertEquals("Yes", SettingsStore.read("CheckADD"));
        assertTrue(Phone.current() instanceof List);
        server.stop(0);

        server = AdStatusServer.start("No", 0);
        // This JAD is kept so the third start asks the same port after the server has stopped.
        String jad = jad(server);
        Phone.start(jad);
        assertEquals("", GameMidlet.adCheckValue);
        assertEquals("", SettingsStore.read("CheckADD"));
        server.stop(0);

        // The server is gone: a failed fetch is not approved.
        Phone.start(jad);
        assertEquals("", GameMidlet.adCheckValue);
        assertEquals("", SettingsStore.read("CheckADD"));
    }
}
