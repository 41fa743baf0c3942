/*
 * Robolectric tests for the AI module service that the router hands out. startVoiceCall shows the
 * order confirm dialog over the chat activity. The dialog then either closes with an empty-agent
 * toast or shows the price from a local HTTP server whose answer depends on the request path.
 * Confirming creates call 77 and starts the call page. A separate test swaps the static RDS agent
 * factory to catch the parameters of the answer notify event, and restores it afterwards.
 */
package com.zentezo.hy.ai.router;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.dorvinia.cylavik.rds.IRdsAgentFactory;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.rds.helper.NOPRdsAgent;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.ai.ui.dialog.AiVoiceCallOrderSureDialog;
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.ai.IAIModuleService;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starting an AI voice call from the chat opens the order confirm dialog over the current screen; when the
 * agent's config can't be fetched the dialog tells the user and closes; when it can, the dialog shows the call's
 * price, and confirming it creates the call, opens the call page and closes. An answer notify is reported with
 * its call id and the called user.
 */
@RunWith(RobolectricTestRunner.class)
public class AIModuleServiceImplTest {

    /**
     * The local server is only set in the test that needs it, so cleanup stops it only when it is
     * present.
     */
    private HttpServer server;

    /**
     * The manager is a singleton, so each test clears it to leave no agent data or call behind.
     */
    @After
    public void stop() {
        AiVoiceCallManager.Companion.get().exitAndClear();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 30000)
    public void aVoiceCallWhoseAgentConfigFailsToLoadClosesItsDialogWithANotice() throws Exception {
        // The service comes from the router, and the type check shows that this implementation is
        // the one bound.
        IAIModuleService service = ModuleServiceUtil.AIService.aiModuleService;
        assertTrue(service instanceof AIModuleServiceImpl);
        // A resumed chat activity gives the dialog a screen to appear over.
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // No answering server is set up in this test, and the dialog is expected to close with the
        // empty-agent notice.
        service.startVoiceCall(31L, 7L);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AiVoiceCallOrderSureDialog);
        assertTrue(dialog.isShowing());
        String notice = RuntimeEnvironment.getApplication().getString(R.string.ai_voice_call_agent_data_is_empty);
        // The loop waits up to 1000 × 10 ms, about 10 seconds, idling the main looper each time,
        // which stays inside the 30 second timeout.
        for (int i = 0; i < 1000 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // The toast uses its own view, so the message is read from that view's tvToastMsg.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg);
        assertEquals(notice, toast.getText().toString());
        chat.finish();
    }

    @Test(timeout = 60000)
    public void aConfirmedVoiceCallShowsItsPriceCreatesTheCallAndOpensTheCallPage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Replies depend on the path: getAgentInfo gives agent 31, and getAiRolePlayValue
            // gives a price of 100 discounted to 80 with tips "per minute". Any other path, such
            // as the call creation, gives call 77 in status 1.
            String data = path.endsWith("getAgentInfo") ? "{\"agent\":{\"agentId\":31,\"nickname\":\"Agent\"}}"
                    : path.endsWith("getAiRolePlayValue") ? "{\"originValue\":100,\"discountValue\":80,\"discount\":0.8,\"tips\":\"per minute\"}"
                    : "{\"callId\":77,\"status\":1}";
            // Each reply is wrapped in a body with code 0 around its data.
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        // Record audio is granted up front, so the confirm can go through to the call page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ModuleServiceUtil.AIService.aiModuleService.startVoiceCall(31L, 7L);

        AiVoiceCallOrderSureDialog dialog = (AiVoiceCallOrderSureDialog) ShadowDialog.getLatestDialog();
        // The price loads asynchronously, so the test waits for the discount value 80; the
        // original value 100 is then shown and visible because a discount applies.
        assertTrue(waitFor(() -> "80".contentEquals(dialog.mBinding.tvDiscountValue.getText())));
        assertEquals("100", dialog.mBinding.tvOriginValue.getText().toString());
        assertEquals(View.VISIBLE, dialog.mBinding.tvOriginValue.getVisibility());
        assertEquals("per minute", dialog.mBinding.tvContent.getText().toString());
        // The click waits until the manager holds the agent data from getAgentInfo.
        assertTrue(waitFor(() -> AiVoiceCallManager.Companion.get().getAgentData() != null));

        dialog.mBinding.llBtnSure.performClick();

        // Confirming should create the call, close the dialog and start the call page from the
        // chat activity, with call 77 stored in the manager's config.
        assertTrue(waitFor(() -> !dialog.isShowing()));
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(AiVoiceCallActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(77L, AiVoiceCallManager.Companion.get().getConfigInfo().getCallId());
    }

    @Test
    public void anAnswerNotifyIsReportedWithItsCallIdAndTheCalledUser() throws Exception {
        Map<String, Object> posted = new HashMap<>();
        // The static sFactory is swapped for a factory whose agents copy the parameters of the
        // answer notify event only; the finally block restores the old one.
        Field factory = RdsAgentFactory.class.getDeclaredField("sFactory");
        factory.setAccessible(true);
        Object old = factory.get(null);
        factory.set(null, (IRdsAgentFactory) () -> new NOPRdsAgent() {
            @Override
            public void postEvent(String eventName, Map<String, Object> rdsParam) {
                if ("EVENT_HEIYE_VOICE_CALL_ANSWER_NOTIFY".equals(eventName)) posted.putAll(rdsParam);
            }
        });
        VoiceCallNotifyMessage message = new VoiceCallNotifyMessage();
        message.setUserId(5L);
        message.setAgentId(31L);
        message.setCallId(77L);
        try {
            ModuleServiceUtil.AIService.aiModuleService.postRdsVoiceCallAnswerNotify(message);
        } finally {
            factory.set(null, old);
        }
        // callId comes from the message's call id, and targetUserId is its user id, 5, not its
        // agent id, 31.
        assertEquals(77L, posted.get("callId"));
        assertEquals(5L, posted.get("targetUserId"));
    }
}
