/*
 * Plays an incoming call as the host. A call notice for call 77 is queued, the top panel it puts
 * up is cast to the call's notify view, and tapping its answer makes the manager start the call
 * page. A local server answers the agent lookup, the operate request and the settle info (125
 * seconds, income 120). Every other path gets call 77 at the status field's value, which starts at
 * 2 so the page opens on the calling view. Moving the status to 4 makes the page switch to its end
 * view and stay open, and the end view's time and income lines are compared with the app's
 * formatted strings.
 */
package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialNotifyMessageManager;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.basic.common.BasicNotifyMessage;
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.hy.common.notification.toppush.SingleTopToastTop;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host answers an incoming AI voice call from its panel: the call page opens on the call as the host, and when
 * the call ends the page stays on the end view with the call's settled time and the host's income line.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallEndViewTest {

    private HttpServer server;
    private FragmentActivity screen;
    private ActivityController<AiVoiceCallActivity> pageController;
    /** The call's status as the server reports it. */
    private volatile int status = 2;

    @After
    public void stop() {
        if (pageController != null) pageController.pause().stop().destroy();
        // The panel shown from the queued notice is cancelled so it does not stay up after the
        // test.
        if (screen != null) SingleTopToastTop.Companion.getInstance(screen).cancel();
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void anAnsweredCallOpensTheHostsPageAndItsEndShowsTimeAndIncome() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths are matched by their ending; the settle answer gives a duration of 125 and an
            // income of 120.
            String data = path.endsWith("getAgentInfo") ? "{\"agent\":{\"agentId\":31,\"nickname\":\"Agent\"}}"
                    : path.endsWith("getAiRolePlaySettleInfo") ? "{\"duration\":125,\"income\":120}"
                    : path.endsWith("operateAiRolePlayOrder") ? "{\"callerMatchState\":1}"
                    : "{\"callId\":77,\"status\":" + status + ",\"countDown\":90}";
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The notice names call 77, agent 31 and user 7, matching the server's answers, with a
        // 30-second countdown.
        VoiceCallNotifyMessage call = new VoiceCallNotifyMessage();
        call.setCallId(77L);
        call.setAgentId(31L);
        call.setUserId(7L);
        call.setCountDown(30);
        // Queued with type 2; the top panel it shows is read back and cast, so any other view
        // there fails the test.
        SocialNotifyMessageManager.Companion.get().enqueue(new BasicNotifyMessage(call, 2));
        AiVoiceCallNotifyView panel = (AiVoiceCallNotifyView) SingleTopToastTop.Companion.getInstance(screen).getView();

        panel.findViewById(R.id.ivAnswer).performClick();

        // The answer runs through the manager, so the test waits for the start intent and then
        // consumes it.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AiVoiceCallActivity.class.getName(), opened.getComponent().getClassName());
        // The identity is checked before the page exists, so the answer alone set it.
        assertEquals(2, AiVoiceCallManager.Companion.get().getUserIdentity());
        pageController = Robolectric.buildActivity(AiVoiceCallActivity.class, opened).setup();
        AiVoiceCallActivity page = pageController.get();
        // With status 2, the calling view is up as soon as setup returns.
        assertEquals(View.VISIBLE, page.mBinding.aiVoiceCalling.getVisibility());

        status = 4;
        // Status 4 moves the host's page to its end view; unlike the caller's page in the activity
        // test, it does not finish.
        assertTrue(waitFor(() -> page.mBinding.aiVoiceCallEnd.getVisibility() == View.VISIBLE));
        TextView time = page.mBinding.aiVoiceCallEnd.findViewById(R.id.tvVoiceCallTimeDesc);
        TextView income = page.mBinding.aiVoiceCallEnd.findViewById(R.id.tvVoiceCallEndDesc);
        // the strings' texts are not known (each is its own name), so the duration and income they would carry are not
        // seen; the host's end view shows its income line, where the caller's shows the experience line
        String timeDesc = page.getString(R.string.ai_voice_call_end_time_desc, "02:05");
        // This line is waited for because its text changes only after the settle answer comes
        // back; the income line is then compared directly.
        assertTrue(waitFor(() -> timeDesc.contentEquals(time.getText())));
        assertEquals(page.getString(R.string.ai_agent_voice_call_income, "120"), income.getText().toString());
        assertTrue(!page.isFinishing());
    }
}
