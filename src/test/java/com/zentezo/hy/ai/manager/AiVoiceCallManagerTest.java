/*
 * A Robolectric test for the AI voice call manager singleton. A local HTTP server answers every
 * request with call 77, so creating a call yields that id. The test then feeds loop updates
 * straight into onLoopInfoUpdate and records what the observer hears. Cleanup removes the observer
 * and clears the manager, because the same instance carries over to later tests.
 */
package com.zentezo.hy.ai.manager;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo;
import com.zentezo.hy.ai.bean.AiVoiceCallLoopInfo;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A created AI voice call follows only the pushes and polls of its own call id; a status other than matching or
 * calling ends it, releasing the call, and is told to the call page.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallManagerTest {

    private HttpServer server;
    /**
     * The observer is kept in a field so that cleanup can detach it from the shared manager.
     */
    private AiVoiceCallManager.VoiceCallStatusObserver observer;

    /**
     * exitAndClear resets the singleton's call state, so the next test does not start with call
     * 77.
     */
    @After
    public void stop() {
        if (observer != null) AiVoiceCallManager.Companion.get().removeObserver(observer);
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    /**
     * Builds a loop update carrying only a call id and a status.
     */
    private static AiVoiceCallLoopInfo loop(long callId, int status) {
        AiVoiceCallLoopInfo info = new AiVoiceCallLoopInfo();
        info.setCallId(callId);
        info.setStatus(status);
        return info;
    }

    @Test(timeout = 30000)
    public void onlyItsOwnCallsEndingStatusEndsTheCall() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets the same body with code 0 and call 77 in status 1, so whichever
            // call the creation makes, it ends up as call 77.
            byte[] body = "{\"code\":0,\"data\":{\"callId\":77,\"status\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // ITClient is routed to the local server for the app id in the default header.
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        Robolectric.buildActivity(Activity.class).setup();
        AiVoiceCallManager manager = AiVoiceCallManager.Companion.get();
        List<String> seen = new ArrayList<>();
        // The callbacks return Unit.INSTANCE because they stand in for Kotlin function types; each
        // one logs which path was taken.
        manager.createVoiceCall(31L, 7L, order -> { seen.add("created " + order.getCallId()); return Unit.INSTANCE; },
                code -> { seen.add("failed " + code); return Unit.INSTANCE; });
        // The test waits for either callback, and the assert then requires that it was the success
        // one.
        waitFor(() -> !seen.isEmpty());
        assertEquals(List.of("created 77"), seen);
        observer = new AiVoiceCallManager.VoiceCallStatusObserver() {
            @Override public void onVoiceCallStatusChanged(AiVoiceCallConfigInfo config) { seen.add("status " + config.getStatus()); }
            @Override public void onVoiceCallLooping(AiVoiceCallConfigInfo config) { seen.add("looping " + config.getStatus()); }
        };
        manager.addObserver(observer);

        // Status 4 for call 78 belongs to another call, so it must neither end call 77 nor reach
        // the observer.
        manager.onLoopInfoUpdate(loop(78L, 4), 1);
        assertFalse(manager.isCallEnded());

        // For call 77, status 1 is reported as looping and status 4 as a status change that ends
        // the call.
        manager.onLoopInfoUpdate(loop(77L, 1), 0);
        manager.onLoopInfoUpdate(loop(77L, 4), 1);

        // Nothing was logged for call 78, which shows that it was ignored.
        assertEquals(List.of("created 77", "looping 1", "status 4"), seen);
        assertTrue(manager.isCallEnded());
    }
}
