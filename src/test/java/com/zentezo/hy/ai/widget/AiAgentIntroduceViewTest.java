/*
 * Answers a call as the host against a local server that picks its answer by the end of the
 * request path. getAgentInfo returns the agent with its introduction and quotes,
 * operateAiRolePlayOrder returns callerMatchState 1, and every other path returns call 77 at
 * status 2. Once the manager has started the call page, the test builds the page from that intent
 * and checks the introduction shown inside the calling view. It then taps the more control and
 * checks that the dialog which appears carries both texts from the same agent answer.
 */
package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.ai.ui.dialog.AiAgentIntroduceDialog;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * On an answered AI voice call the host's call page shows the agent's introduction and quotes; its "more" opens
 * them whole in a bottom dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAgentIntroduceViewTest {

    private HttpServer server;
    private ActivityController<AiVoiceCallActivity> pageController;

    @After
    public void stop() {
        // The page is released before the singleton manager is cleared and the server stopped.
        if (pageController != null) pageController.pause().stop().destroy();
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void theHostsCallPageShowsTheAgentsIntroductionAndItsMoreOpensItWhole() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Matching on the path's ending means any prefix before the method name gets the same
            // answer; the texts here are what the later assertions compare against.
            String data = path.endsWith("getAgentInfo")
                    ? "{\"agent\":{\"agentId\":31,\"nickname\":\"Agent\",\"agentIntroduce\":\"A calm night listener\",\"agentQuotes\":\"Sleep well\"}}"
                    : path.endsWith("operateAiRolePlayOrder") ? "{\"callerMatchState\":1}"
                    : "{\"callId\":77,\"status\":2,\"countDown\":90}";
            // Every answer shares the code 0 envelope, and only the data part depends on the path.
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The 77 and 31 passed here match the callId and agentId the server returns.
        AiVoiceCallManager.Companion.get().answerVoiceCall(77L, 31L, 7L);

        // No callback reports the answer, so the test waits for the started intent itself; peek
        // leaves it in place for the read below.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, opened).setup();
        // The introduction view is looked up inside the calling view, which the call's status 2
        // brings up.
        View introduce = pageController.get().mBinding.aiVoiceCalling.findViewById(R.id.aiAgentIntroduceView);
        assertEquals(View.VISIBLE, introduce.getVisibility());
        // The text must be the agentIntroduce from the getAgentInfo answer as soon as setup
        // returns.
        assertEquals("A calm night listener", ((TextView) introduce.findViewById(R.id.tvAgentIntroduceContent)).getText().toString());

        introduce.findViewById(R.id.viewMore).performClick();

        // getLatestDialog gives the last dialog Robolectric recorded, which must be the introduce
        // dialog and already showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AiAgentIntroduceDialog);
        assertTrue(dialog.isShowing());
        // The dialog has its own views under the same ids and shows both the introduction and the
        // quotes.
        assertEquals("A calm night listener", ((TextView) dialog.findViewById(R.id.tvAgentIntroduceContent)).getText().toString());
        assertEquals("Sleep well", ((TextView) dialog.findViewById(R.id.tvAgentQuotesContent)).getText().toString());
    }
}
