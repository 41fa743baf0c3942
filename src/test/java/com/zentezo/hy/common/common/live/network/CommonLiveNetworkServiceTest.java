/*
 * Tests the live-id and live-status calls of the live network service against a local JDK HTTP
 * server. Before each test the server starts on a free port, the request layer is initialised, and
 * its request-response URL list for the app id is pointed at that server; after each test both
 * steps are undone. The handler decodes every body as a user-id request, records the path and user
 * id, and answers live id 99. The tests check the path and decoded id, and that the success, the
 * failure and the status call's null all arrive on the main looper's thread.
 */
package com.zentezo.hy.common.common.live.network;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenterKt;
import com.zentezo.zalnera.ZalneRaBusiness.RequestHYUserIdGetLive;
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYUserIdGetLive;
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A model's request goes out through the op request layer (PBRxTask, TaskHandler) as an HTTP POST to the
 * server's /op/{op}, and the server's answer, or the failure, reaches the model's callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLiveNetworkServiceTest {

    private static final String APP = "57333013"; // the appid of assets/env/itnet.env
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence an
     * AtomicReference.
     */
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets this same handler, which parses any body as the user-id request, so
            // the path is checked by recording it rather than by routing.
            RequestHYUserIdGetLive request = RequestHYUserIdGetLive.parseFrom(exchange.getRequestBody().readAllBytes());
            seen.set(exchange.getRequestURI().getPath() + " user=" + request.getUserId());
            byte[] body = ResponseHYUserIdGetLive.newBuilder().setRcode(0).setLiveId(99L).build().toByteArray();
            // A positive length fixes the body's size, so it has to match the bytes written next.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange finishes the response for the client.
            exchange.close();
        });
        server.start();
        // the request layer takes its tenant from the app's itnet env file; the server's address is the test's
        ITNetSvcProxy.INSTANCE.init();
        // The list holds only the local server, so every op request for this app id goes there.
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP,
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The list is emptied again so that later tests send nothing to a closed port.
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.emptyList());
    }

    private String askLiveIdOf(long userId) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        // The callbacks are Kotlin function types, so each returns Unit.INSTANCE; each records the
        // name of the thread it ran on.
        new CommonLiveNetworkService().getLiveIdByJockeyUserId(userId,
                liveId -> { result.set("live " + liveId + " on " + Thread.currentThread().getName()); return Unit.INSTANCE; },
                () -> { result.set("failure on " + Thread.currentThread().getName()); return Unit.INSTANCE; });
        // The result of waitFor is not asserted here; a timeout leaves result null, which then
        // fails the caller's assertEquals.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theServersAnswerReachesTheCallbackOnTheMainThread() throws Exception {
        String result = askLiveIdOf(42L);

        // The path shows the op number went into the URL, and user=42 shows the id survived the
        // protobuf round trip.
        assertEquals("/op/12664 user=42", seen.get());
        // Matching the main looper's thread name shows the success callback was switched to the
        // main thread.
        assertEquals("live 99 on " + Looper.getMainLooper().getThread().getName(), result);
    }

    @Test
    public void anUnreachableServerReachesTheFailureCallback() throws Exception {
        // Stopping the server before the call makes the connection fail, which takes the failure
        // path.
        server.stop(0);

        assertEquals("failure on " + Looper.getMainLooper().getThread().getName(), askLiveIdOf(42L));
    }

    @Test
    public void anUnreachableServerGivesTheUserStatusCallbackNothing() throws Exception {
        server.stop(0);
        AtomicReference<String> result = new AtomicReference<>();

        // This call has a single callback, so a failure comes back as a null status rather than
        // through a separate callback.
        new CommonLiveNetworkService().getLiveInfoByUserId(42L,
                status -> { result.set("status " + status + " on " + Thread.currentThread().getName()); return Unit.INSTANCE; });
        waitFor(() -> result.get() != null);

        assertEquals("status null on " + Looper.getMainLooper().getThread().getName(), result.get());
    }
}
