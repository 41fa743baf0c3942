/*
 * Runs two matching-phase cases against a local server that picks its answer by path. In the
 * first, each create request takes the next id from a counter (81, then 82), and every poll
 * reports the status field. Setting the status to 3 ends the first match and shows try-again; a
 * tap there creates call 82, whose start intent is handed back to the same page through newIntent.
 * In the second, the server sets the status to 11 as soon as it receives the page's operate
 * request, so the page's close and its cancel notice follow from the server's own answer. JUnit
 * builds a new instance per test, so each test starts with fresh fields.
 */
package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.bean.AIAgentData;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * When an AI voice call's first match times out, the call page shows its try-again button; tapped, it creates the
 * call again and the page, opened again for the new call, takes it and is back on its matching view, the call live.
 * Cancelled while matching, the call's cancel goes to the server, whose cancelled status closes the page with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallCreating2TimeoutViewTest {

    private HttpServer server;
    private ActivityController<AiVoiceCallActivity> pageController;
    /** The call's status as the server reports it when polled. */
    private volatile int status = 1;
    /**
     * Counts create requests, so each one answers a new call id of 80 plus the count.
     */
    private final AtomicInteger created = new AtomicInteger();

    @After
    public void stop() {
        if (pageController != null) pageController.pause().stop().destroy();
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void aFirstMatchTimeoutsTryAgainCreatesTheCallAgainOnTheSamePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A create gets a fresh call id at status 1; any other path is answered as a poll with
            // the current status, matchState 1 and a 60-second countdown. The status field is
            // volatile because the handler thread reads it, and in the cancel case also writes it.
            String json = exchange.getRequestURI().getPath().endsWith("/createAiRolePlayOrder")
                    ? "{\"code\":0,\"data\":{\"callId\":" + (80 + created.incrementAndGet()) + ",\"status\":1}}"
                    : "{\"code\":0,\"data\":{\"status\":" + status + ",\"matchState\":1,\"countDown\":60}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the agent the order dialog keeps for the call
        AIAgentData agent = new AIAgentData();
        agent.setAgentId(31L);
        AiVoiceCallManager.Companion.get().setAgentData(agent);
        List<String> seen = new CopyOnWriteArrayList<>();
        AiVoiceCallManager.Companion.get().createVoiceCall(31L, 7L, order -> { seen.add("created " + order.getCallId()); return Unit.INSTANCE; },
                code -> { seen.add("failed " + code); return Unit.INSTANCE; });
        assertTrue(waitFor(() -> !seen.isEmpty()));
        // The first create took the counter to 1, so the call is 81.
        assertEquals(List.of("created 81"), seen);
        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        AiVoiceCallActivity page = pageController.get();
        // The try-again control is held from the matching view and checked again after the page
        // takes the second call.
        View tryAgain = page.mBinding.aiVoiceCallCreatingTimeout.findViewById(R.id.tvTryAgain);

        // At status 3, the page's next poll shows try-again and the manager counts the first call
        // ended.
        status = 3;
        assertTrue(waitFor(() -> tryAgain.getVisibility() == View.VISIBLE));
        assertTrue(AiVoiceCallManager.Companion.get().isCallEnded());

        // past the button's guard against repeated taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Set back to 1 before the tap, so the second call's polls report matching rather than the
        // timeout again.
        status = 1;
        tryAgain.performClick();
        // The manager's config takes the second create's answer, call 82.
        assertTrue(waitFor(() -> AiVoiceCallManager.Companion.get().getConfigInfo().getCallId() == 82L));
        // This time the intent is read from the page's shadow rather than the chat activity's.
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(AiVoiceCallActivity.class.getName(), again.getComponent().getClassName());
        // newIntent delivers the intent to the page already built instead of building a second
        // one; idling the main looper then runs the work it queued.
        pageController.newIntent(again);
        shadowOf(Looper.getMainLooper()).idle();

        // The page is back on matching for call 82: try-again is hidden, the page is still open,
        // the call is live, and the manager counts two matches.
        assertEquals(View.GONE, tryAgain.getVisibility());
        assertFalse(page.isFinishing());
        assertTrue(AiVoiceCallManager.Companion.get().isCallActive());
        assertEquals(2, AiVoiceCallManager.Companion.get().getMatchCount());
    }

    @Test(timeout = 60000)
    public void aCancelWhileMatchingGoesToTheServerAndItsCancelledStatusClosesThePage() throws Exception {
        // Holds only the bodies of operate requests, appended from the handler thread.
        List<String> operates = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/operateAiRolePlayOrder")) {
                // The body is read before the answer is written, and the status change makes every
                // later poll report 11.
                operates.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                status = 11;
            }
            // The call id is fixed at 81 here, and the operate answer gives callerMatchState 0.
            String json = path.endsWith("/createAiRolePlayOrder") ? "{\"code\":0,\"data\":{\"callId\":81,\"status\":1}}"
                    : path.endsWith("/operateAiRolePlayOrder") ? "{\"code\":0,\"data\":{\"callerMatchState\":0}}"
                    : "{\"code\":0,\"data\":{\"status\":" + status + ",\"countDown\":60}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No failure callback is passed and the success one ignores the order, so the test watches
        // for the started intent instead.
        AiVoiceCallManager.Companion.get().createVoiceCall(31L, 7L, order -> Unit.INSTANCE, null);
        assertTrue(waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null));
        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        AiVoiceCallActivity page = pageController.get();

        // The cancel sits on the matching view and is tapped right after setup.
        page.mBinding.aiVoiceCallCreatingTimeout.findViewById(R.id.tvCancel).performClick();

        // The page closes only once a poll reads the status 11 that the operate request set.
        assertTrue(waitFor(page::isFinishing));
        // There must be exactly one operate request, and its body must name call 81; the body
        // doubles as the failure message.
        assertEquals(1, operates.size());
        assertTrue(operates.get(0), operates.get(0).contains("81"));
        // The notice is a toast whose custom view holds its text under the toast library's
        // tvToastMsg id.
        TextView notice = ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg);
        assertEquals(page.getString(R.string.ai_voice_call_cancel_tips), notice.getText().toString());
    }
}
