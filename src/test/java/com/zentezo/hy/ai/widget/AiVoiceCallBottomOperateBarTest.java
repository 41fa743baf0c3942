/*
 * Builds a connected call through a local server that records every request and always answers
 * call 78 at status 2, then taps the calling view's hang-up. Because the server never reports the
 * call as ended, the page can only close through the hang-up path. The recorded requests then show
 * the operate the page sent. The create, start-intent and page-building steps match those of the
 * activity test, and the teardown releases page, manager and server.
 */
package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * In a connected AI voice call, the hang-up button of the call page's bottom bar sends the call's hang-up to the
 * server, and once the server has it the caller's page closes with the call released.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallBottomOperateBarTest {

    private HttpServer server;
    private ActivityController<AiVoiceCallActivity> pageController;
    /** Each request the server took: its path and body. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        if (pageController != null) pageController.pause().stop().destroy();
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void theHangUpButtonHangsUpTheConnectedCallAndClosesThePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            // The body is read to its end before answering; the try block closes the request
            // stream.
            try (InputStream is = exchange.getRequestBody()) { is.transferTo(in); }
            // Each entry is the URI and body joined by a space, the form the final check matches.
            // The list is copy-on-write because this handler thread adds to it while the test
            // thread clears and streams it.
            requests.add(exchange.getRequestURI() + " " + in.toString(StandardCharsets.UTF_8));
            // the call is connected (status 2) whenever it is asked for
            byte[] body = "{\"code\":0,\"data\":{\"callId\":78,\"status\":2,\"countDown\":90}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> seen = new CopyOnWriteArrayList<>();
        AiVoiceCallManager.Companion.get().createVoiceCall(31L, 7L, order -> { seen.add("created"); return Unit.INSTANCE; },
                code -> { seen.add("failed " + code); return Unit.INSTANCE; });
        // Waits for either callback, then requires that only the success one ran.
        assertTrue(waitFor(() -> !seen.isEmpty()));
        assertEquals(List.of("created"), seen);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, opened).setup();
        AiVoiceCallActivity page = pageController.get();
        // The wait covers the time until the page has acted on a poll reporting status 2.
        assertTrue(waitFor(() -> page.mBinding.aiVoiceCalling.getVisibility() == View.VISIBLE));

        // past the button's guard against repeated taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops the polls recorded so far, so the check below sees only what followed the tap.
        requests.clear();
        page.mBinding.aiVoiceCalling.findViewById(R.id.tvHangUp).performClick();
        assertTrue(waitFor(page::isFinishing));
        // The body must carry operate 2 with callId 78, the id the server handed out; the prefix
        // match leaves the rest of the body free.
        assertTrue(requests.stream().anyMatch(r -> r.contains("/operateAiRolePlayOrder {\"request\":{\"operate\":2,\"callId\":78")));
        // After the hang-up, the manager counts the call ended and holds no config info.
        assertTrue(AiVoiceCallManager.Companion.get().isCallEnded());
        assertNull(AiVoiceCallManager.Companion.get().getConfigInfo());
    }
}
