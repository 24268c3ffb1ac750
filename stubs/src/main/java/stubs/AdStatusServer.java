/*
 * Stand-in for the ad-status server that AdsConfig asks: answers every request with the status
 * word it was started with, on this machine only.
 * Run: java -cp target/maincanvas.jar stubs.AdStatusServer Yes 8080
 */
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class AdStatusServer {

    /** Starts answering status on port (0 picks a free one) and returns the server. */
    public static HttpServer start(final String status, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = status.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Integer.parseInt(args[1]));
        System.out.println("ad status " + args[0] + " on port " + args[1]);
    }
}
