/*
 * Drives a whole AI voice call against a local HTTP server. The server answers every request with
 * code 0: the order request gets status 1, and every other request gets status 2 with a countdown
 * and a target user. ITClient is pointed at that server and the baseReport action group is set. A
 * call is then started from a plain activity, and the AiVoiceCallActivity it launched is built
 * from that same intent. Once the calling view shows and the target user is known, the more button
 * and then the report entry are clicked, and the started intent is checked. The @After hook tears
 * the page down, clears the call manager, drops the action group and stops the server.
 */
package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.Start;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * In a connected AI voice call the more button drops the report panel; its report entry opens the report page that
 * the start config names (baseReport), for the call and the other user, with the call report's source (9).
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallReportViewTest {

    /**
     * Bound to port 0, so the system picks a free port, which is read back to build the server's
     * address.
     */
    private HttpServer server;
    private ActivityController<AiVoiceCallActivity> pageController;

    @After
    public void stop() {
        // The page goes through pause, stop and destroy before the call manager is cleared.
        if (pageController != null) pageController.pause().stop().destroy();
        // Clears the call manager's singleton so this call does not carry into another test.
        AiVoiceCallManager.Companion.get().exitAndClear();
        // ServerConfigManager is a shared instance, so the report config set here is removed
        // again.
        ServerConfigManager.getInstance().removeActionGroup("baseReport");
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void theReportEntryOpensTheReportPageForTheCallAndItsOtherUser() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // For example, a path ending in createAiRolePlayOrder gets {"callId":77,"status":1},
            // and any other path gets status 2, a 90 countdown and target user 7 named Ada.
            String data = path.endsWith("createAiRolePlayOrder") ? "{\"callId\":77,\"status\":1}"
                    : "{\"callId\":77,\"status\":2,\"countDown\":90,\"targetUser\":{\"userId\":7,\"name\":\"Ada\"}}";
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the response has a fixed length rather than being
            // chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Replaces the request addresses for the default header's app id with the single local
        // server.
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        // The report entry builds its page address from this group's url.
        ServerConfigManager.getInstance().setActionGroup("baseReport", "{\"type\":7,\"url\":\"https://report.example/call\"}");
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Agent 31 calls user 7; the success and failure callbacks do nothing and return
        // Unit.INSTANCE, as Kotlin function types need.
        AiVoiceCallManager.Companion.get().createVoiceCall(31L, 7L, order -> Unit.INSTANCE, code -> Unit.INSTANCE);
        // The call page is started from the chat activity, so the test polls until that start is
        // recorded.
        assertTrue(waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null));
        // Built from the intent that was actually started, so the page gets the extras the manager
        // put on it.
        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        AiVoiceCallActivity page = pageController.get();
        assertTrue(waitFor(() -> page.mBinding.aiVoiceCalling.getVisibility() == View.VISIBLE));
        // The report address carries the target user's id, so the test waits until the status
        // answer has filled it in.
        assertTrue(waitFor(() -> AiVoiceCallManager.Companion.get().getConfigInfo().getTargetUser() != null));

        page.mBinding.aiVoiceCalling.findViewById(R.id.iconMore).performClick();
        // The more button's panel is the latest popup window the application has seen.
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        panel.getContentView().findViewById(R.id.llReport).performClick();

        Intent report = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        // The expected address is the configured url plus callId 77 from the server, targetUserId
        // 7 from the target user, and source 9.
        assertEquals("https://report.example/call?callId=77&targetUserId=7&source=9", report.getStringExtra(WebViewActivity.URL));
    }
}
