/*
 * Drives one created AI voice call end to end against a local HTTP server whose every answer
 * carries call 77, a 90-second countdown and whatever status the test last set. The test starts
 * the call through the shared manager and builds the page from the intent the manager started. It
 * then moves the status field from 1 to 2 to 4, waiting after each change for the page to follow
 * its polls. The teardown releases the page, then the manager, then the server, so the next test
 * starts from a cleared manager singleton.
 */
package com.zentezo.hy.ai.ui;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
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
import org.robolectric.android.controller.ActivityController;

/**
 * A created AI voice call opens the call page on its matching view; the page follows the call's polled status:
 * once connected it shows the calling view with the time left, and when the call ends the caller's page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallActivityTest {

    private HttpServer server;
    /** The call's status as the server reports it. */
    private volatile int status = 1;
    private ActivityController<AiVoiceCallActivity> pageController;

    /** The page leaves the call's observers and the event bus as the user leaving it would. */
    @After
    public void stop() {
        // pageController stays null when the test fails before building the page, so the guard
        // keeps teardown from throwing over the real failure.
        if (pageController != null) pageController.pause().stop().destroy();
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void theCallPageFollowsTheCallFromMatchingToCallingToItsEnd() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the client's
        // URL; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The status field is read on each request, from the server's handler thread, while
            // the test thread writes it; being volatile, each poll after a change sees the new
            // value.
            byte[] body = ("{\"code\":0,\"data\":{\"callId\":77,\"status\":" + status + ",\"countDown\":90}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        AiVoiceCallManager.Companion.get().createVoiceCall(31L, 7L, order -> { seen.add("created"); return Unit.INSTANCE; },
                code -> { seen.add("failed " + code); return Unit.INSTANCE; });
        // Waits until either callback has run, then requires that it was the success one and that
        // nothing else was recorded.
        assertTrue(waitFor(() -> !seen.isEmpty()));
        assertEquals(List.of("created"), seen);
        // getNextStartedActivity consumes the recorded intent, and the check confirms the manager
        // opened the call page.
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(AiVoiceCallActivity.class.getName(), opened.getComponent().getClassName());

        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, opened).setup();
        AiVoiceCallActivity page = pageController.get();
        // Right after setup, with the status still 1, the page is on its matching view and the
        // calling view is hidden.
        assertEquals(View.VISIBLE, page.mBinding.aiVoiceCallCreatingTimeout.getVisibility());
        assertEquals(View.GONE, page.mBinding.aiVoiceCalling.getVisibility());

        status = 2;
        // the time left the server gives (90 s), counting down as mm:ss
        assertTrue(waitFor(() -> page.mBinding.aiVoiceCalling.getVisibility() == View.VISIBLE
                && showsTimeLeft(page.mBinding.aiVoiceCalling, "01:")));

        status = 4;
        // Status 4 ends the call: the caller's page finishes, and the manager reports the call
        // ended and drops its config info.
        assertTrue(waitFor(page::isFinishing));
        assertTrue(AiVoiceCallManager.Companion.get().isCallEnded());
        assertNull(AiVoiceCallManager.Companion.get().getConfigInfo());
    }

    /**
     * Searches depth-first for any TextView whose whole text is the given prefix plus two digits.
     * With "01:" it matches "01:30" down to "01:00", so a countdown started at 90 s must be seen
     * within its first 30 seconds.
     */
    private static boolean showsTimeLeft(View view, String minutes) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().matches(minutes + "\\d\\d");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsTimeLeft(((ViewGroup) view).getChildAt(i), minutes)) return true;
            }
        }
        return false;
    }
}
