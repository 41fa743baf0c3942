/*
 * Serves PAG bytes from a local JDK HttpServer on an ephemeral port, and records each requested
 * path and each delegate callback. Two effects are handed to the player in turn. The one with auto
 * play off is never fetched or played, while the following one is fetched once and runs from start
 * to finished. Both lists are copy-on-write because the server thread and the player's callbacks
 * add to them while the test thread reads.
 */
package com.zentezo.bizarch.dolphin.commonui.effectplayer;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DolphinEffectPlayerTest {

    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // A delay of zero closes the server at once, so the next test can bind its own port.
        server.stop(0);
    }

    @Test(timeout = 60000)
    public void anEffectGivenWithoutAutoPlayIsNotPlayed() throws Exception {
        byte[] pag = "a PAG effect".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the urls.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            // The content length is set to the exact byte count before the body is written.
            exchange.sendResponseHeaders(200, pag.length);
            exchange.getResponseBody().write(pag);
            exchange.close();
        });
        server.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DolphinEffectPlayer player = new DolphinEffectPlayer(page);
        page.setContentView(player, new ViewGroup.LayoutParams(200, 200));
        player.setDelegate(new DolphinEffectPlayStateDelegate() {
            @Override
            public void effectPlayStateStart(DolphinEffectPlayerProtocol p) {
                events.add("start");
            }

            @Override
            public void effectPlayStateFinished(DolphinEffectPlayerProtocol p) {
                events.add("finished");
            }

            @Override
            public void effectPlayStateCancel(DolphinEffectPlayerProtocol p) {
                events.add("cancel");
            }

            @Override
            public void effectPlayStateFailed(DolphinEffectPlayerProtocol p, Throwable error) {
                events.add("failed " + error);
            }

            // Frame callbacks are not recorded, so the events list holds only state changes.
            @Override
            public void effectPlay(DolphinEffectPlayerProtocol p, int frame) {
            }
        });
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // Adding nanoTime gives each run paths it has not asked for before.
        long n = System.nanoTime();
        DolphinEffectPlayParams held = new DolphinEffectPlayParams(host + "/held" + n + ".pag");
        held.setAutoPlay(false);

        player.playAnim(held);
        player.playAnim(new DolphinEffectPlayParams(host + "/played" + n + ".pag"));

        // The message lists the events seen if the finished callback never comes; the test's
        // 60-second timeout bounds the whole run.
        assertTrue("played: " + events, waitFor(() -> events.contains("finished")));
        // Only the auto-played url was requested; the held effect was not even downloaded.
        assertEquals(List.of("/played" + n + ".pag"), fetched);
        // The held effect also reported no cancel or failure, so exactly start and finished
        // arrive, in that order.
        assertEquals(List.of("start", "finished"), events);
    }
}
