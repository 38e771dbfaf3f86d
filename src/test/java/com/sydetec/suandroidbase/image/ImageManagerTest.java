/*
 * Serves one 8 by 8 PNG from a local HttpServer that records each request's User-Agent, then asks
 * ImageManager.display to load it into an ImageView. Loading finishes off the test thread, so the
 * test idles the main looper in a loop until a drawable appears or ten seconds pass. It then
 * checks that exactly one request reached the server and that the request came from OkHttp.
 */
package com.sydetec.suandroidbase.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {

    private HttpServer server;
    private final List<String> userAgents = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 gives a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            // try-with-resources closes the response body, and closing it ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void displayShowsTheImageFetchedThroughTheOkHttpModule() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The view is never laid out, so these params are the only size it has.
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        String url = "http://localhost:" + server.getAddress().getPort() + "/icon.png";

        ImageManager.display(view, url, Priority.HIGH);

        long deadline = System.currentTimeMillis() + 10000;
        // Each pass runs the main-looper work queued so far, then sleeps 20 ms so the background
        // fetch can advance.
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
        assertEquals(1, userAgents.size());
        assertTrue(userAgents.get(0), userAgents.get(0).startsWith("okhttp/"));
    }
}
