/*
 * Checks that a voice engine config request that times out reports only its timeout, even when the
 * HTTP answer arrives afterwards. A local HttpServer on a free port holds each exchange until
 * timedOut is released, and ITClient is pointed at it. The looper of the IDLClientCenter handler
 * is advanced five seconds to fire the timeout before the server may answer. The test then waits
 * for the answer to be sent and a little longer for any second report.
 */
package app.live.idl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import audio.interactive.info.RtcConfig;

import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.idl.IDLResultCallback;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice engine's config request over the idl client: its answer, or its -98 timeout after 5 s, is reported once. */
@RunWith(RobolectricTestRunner.class)
public class LiveInteractiveDispatchRequestTest {
    /**
     * The server is created inside the test, so the null check covers a test that failed before
     * creating it.
     */
    private HttpServer server;

    @After
    public void stopTheServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void anAnswerThatComesAfterTheTimeoutIsNotReportedAgain() throws Exception {
        CountDownLatch timedOut = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back through getAddress when the client
        // url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // The exchange is held until the timeout has fired or 10 s pass. An interrupt is
                // ignored, so the answer is still sent.
                timedOut.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] body = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted down only after close, so a successful await means the whole response was
            // written.
            answered.countDown();
        });
        server.start();
        ITClient.setURls("YOUR_APP_ID", Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        // A CopyOnWriteArrayList, because the callbacks may run on a thread other than the test's.
        List<Integer> results = new CopyOnWriteArrayList<>();
        LiveInteractiveDispatchRequest request = new LiveInteractiveDispatchRequest(new IDLResultCallback() {
            @Override
            public void onResultSuccess(String config) {
                // A success is recorded as 0 so one list holds both kinds of report; a late
                // success would show up as [-98, 0].
                results.add(0);
            }

            @Override
            public void onResultFailure(int error, String errorMsg, String requestId) {
                results.add(error);
            }
        });
        RtcConfig config = new RtcConfig();
        config.appKey = "app-key";
        config.userId = 8L;
        config.roomId = "room-1";
        config.role = BaseRoleType.audience;

        request.requestConfig(config, BaseSceneType.entertainment);
        // the five seconds pass before the server answers
        shadowOf(IDLClientCenter.getHandler().getLooper()).idleFor(Duration.ofSeconds(5));
        timedOut.countDown();
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // Polls at most 20 × 50 ms = 1 s and stops early once two results are in, leaving time for
        // a late second report to arrive.
        for (int i = 0; i < 20 && results.size() < 2; i++) Thread.sleep(50);

        assertEquals(List.of(-98), results);
    }
}
