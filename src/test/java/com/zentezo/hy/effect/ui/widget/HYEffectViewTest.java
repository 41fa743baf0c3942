/*
 * Plays effects in HYEffectView against a local HTTP server and watches what the view shows and
 * reports. Before each test a 40 by 30 PNG is encoded in memory, and the server answers any path
 * ending in .png with it and any other path with the PAG bytes, recording each requested path. The
 * view is attached to a plain Activity at 200 by 200, and its listener records start, end, cancel
 * and error events in order. Each test builds a fresh address with url, calls playAnim, polls
 * until the image shows or the end event arrives, then checks that exactly one fetch happened;
 * teardown stops the server and tears Glide down.
 */
package com.zentezo.hy.effect.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;

import effect2.EffectState;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The effect view the app's pages show their effects in (HYEffectView): an effect given by its web address is
 * fetched from its server and played by the player its kind takes (a still image by the image player, a PAG
 * effect by the walrus player).
 */
@RunWith(RobolectricTestRunner.class)
public class HYEffectViewTest {

    /**
     * Served for every path that does not end in .png; the tests check the fetch and the events,
     * not these bytes.
     */
    private static final byte[] PAG = "the PAG effect of an entrance".getBytes(StandardCharsets.UTF_8);

    /**
     * Copy-on-write lists, because the server's handler thread and the player's callbacks write
     * them while the test thread reads.
     */
    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private HYEffectView effectView;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank RGB image of 40 by 30 encoded as PNG, giving the image player a file it can
        // decode.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            fetched.add(path);
            // The path picks the body, e.g. "/entrance/bg123.png" gets the PNG and
            // "/entrance/car123.pag" gets the PAG bytes.
            byte[] body = path.endsWith(".png") ? png.toByteArray() : PAG;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        effectView = new HYEffectView(page);
        // A fixed 200 by 200 layout gives the view a size to show its effect in.
        page.setContentView(effectView, new ViewGroup.LayoutParams(200, 200));
        effectView.setAnimListener(new WalrusAnimListener() {
            @Override
            public void onAnimationStart() {
                events.add("start");
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }

            @Override
            public void onAnimationCancel() {
                events.add("cancel");
            }

            @Override
            public void onError(String error) {
                events.add("error " + error);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
        // Glide.tearDown releases its singleton, so the next test starts with a new Glide
        // instance.
        Glide.tearDown();
    }

    /** A new address each time: the effect caches outlive a test. */
    private String url(String name, String type) {
        // Appending System.nanoTime, e.g. "/entrance/bg" + 1234567 + ".png", makes every address
        // new, so no cached entry matches and the effect is fetched.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/entrance/" + name + System.nanoTime() + type;
    }

    @Test(timeout = 60000)
    public void aWebImageEffectIsShownByTheImagePlayer() throws Exception {
        EffectState state = new EffectState(url("bg", ".png"));
        state.pending = true;

        effectView.playAnim(state);

        assertTrue("the image shown", waitFor(() -> shownImage() != null));
        // A single recorded request shows the image was fetched once.
        assertEquals(1, fetched.size());
        assertEquals(View.VISIBLE, effectView.getVisibility());
    }

    @Test(timeout = 60000)
    public void aWebPagEffectIsFetchedAndPlayed() throws Exception {
        effectView.playAnim(new EffectState(url("car", ".pag")));

        assertTrue("played: " + events, waitFor(() -> events.contains("end")));
        // Exactly start then end, with no cancel or error in between.
        assertEquals(List.of("start", "end"), events);
        assertEquals(1, fetched.size());
    }

    /**
     * Looks at direct children only and returns the first ImageView whose bitmap comes from a
     * finished Glide request, or null.
     */
    private BitmapDrawable shownImage() {
        for (int i = 0; i < effectView.getChildCount(); i++) {
            View child = effectView.getChildAt(i);
            // Its placeholder shows while it loads: the image is shown once the view's Glide request is complete.
            if (child instanceof ImageView && ((ImageView) child).getDrawable() instanceof BitmapDrawable
                    && new DrawableImageViewTarget((ImageView) child).getRequest() != null
                    && new DrawableImageViewTarget((ImageView) child).getRequest().isComplete()) {
                // Only reached when the drawable is a BitmapDrawable, so the cast holds.
                return (BitmapDrawable) ((ImageView) child).getDrawable();
            }
        }
        return null;
    }
}
