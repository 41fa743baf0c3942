/*
 * Serves one PNG from a local HttpServer and has LZImageLoader show it in an ImageView, then
 * checks that the listener got a bitmap, that the image's path was fetched once and that the view
 * holds a drawable. serve() builds the image and starts the server before each test; stop() stops
 * it and tears Glide down. fetched is written on the server's thread and read on the test's, hence
 * the copy-on-write list.
 */
package com.dorvinia.cylavik.library;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web image shown through the app's image loader: the loader asks Glide for the image's sized model
 * (CustomImageSizeModel), which only the app's Glide module (app.glide2.AppGlideModule) can load, fetching it
 * over the module's OkHttp loader from the image's server.
 */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // A plain 40 by 30 image encoded to PNG once; every request gets the same bytes.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            // The PNG content type goes with the answer.
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        // Tears down the Glide instance, so the next test builds its own.
        Glide.tearDown();
    }

    @Test(timeout = 60000)
    public void aWebImageIsFetchedAndShownInItsImageView() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/avatar/a.png";
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A fixed 100 by 100 size in the layout params gives Glide a size to load at without a
        // layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        AtomicReference<Bitmap> shown = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();

        LZImageLoader.getInstance().displayImage(url, view, new ImageLoadingListener() {
            @Override
            public void onResourceReady(String url, View view, Bitmap bitmap) {
                shown.set(bitmap);
            }

            @Override
            public void onException(String url, View view, Exception e) {
                failed.set(e);
            }
        });

        // Waits until either callback has set its reference, whichever comes first.
        assertTrue("the load ends", waitFor(() -> shown.get() != null || failed.get() != null));
        assertNotNull("loaded, not failed: " + failed.get(), shown.get());
        // Exactly one request, for the image's path: no second fetch or retry.
        assertEquals(List.of("/avatar/a.png"), fetched);
        assertNotNull(view.getDrawable());
    }
}
