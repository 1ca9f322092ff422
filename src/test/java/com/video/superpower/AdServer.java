/*
 * Starts an HTTP server on the loopback interface that answers each request with the file of the
 * same path under stubs/adserver. It points AppConst.URL_SEVER at that server, so the app's
 * fetches reach it. idleUntil lets a test wait for work that the app posts back to the main
 * looper.
 */
package com.video.superpower;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

// Serves stubs/adserver, the ad server's stand-in, on 127.0.0.1 and points the app at it
class AdServer {

    static HttpServer start() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/adserver", exchange.getRequestURI().getPath()).normalize();
            if (Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(200, Files.size(file));
                Files.copy(file, exchange.getResponseBody());
            } else {
                // A length of -1 sends no body; the app's URL streams throw on the 404, which the
                // tests use to make a list unreadable.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        AppConst.URL_SEVER = "http://127.0.0.1:" + server.getAddress().getPort();
        return server;
    }

    // Runs the main looper until done, as the app's background work posts back to it
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after ten seconds, and the caller's assertions then report the
        // failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
