/*
 * Checks that an incoming AI voice call, queued through the social notify manager, appears as the
 * single top toast's view, and that an answer-status push for the same call closes it. The test
 * fills a call notice, enqueues it and reads the panel back from the top toast. It waits until the
 * panel is visible and registered on the EventBus. Then it sends a serialized push through the
 * push bridge and waits for the order's message as a toast and for the panel to be gone. The
 * screen field is shared with the @After hook, which cancels the top toast.
 */
package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.push.PushFucBridge;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialNotifyMessageManager;
import com.zentezo.hy.basic.common.BasicNotifyMessage;
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage;
import com.zentezo.hy.common.notification.toppush.SingleTopToastTop;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.zentezo.zalnera.ZalneRaBusiness.structVoiceCallOrderInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An incoming AI voice call shows its answer panel over the screen on top; the answer-status push of that call
 * (selector 32) tells its message and closes the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallNotifyViewTest {

    /**
     * Kept in a field so stop() can cancel the top toast for this same activity; it stays null if
     * the test fails before the activity is built.
     */
    private FragmentActivity screen;

    @After
    public void stop() {
        // Cancels the single top toast, so a panel left showing does not carry into the next test;
        // this is skipped when no activity was built.
        if (screen != null) SingleTopToastTop.Companion.getInstance(screen).cancel();
    }

    @Test(timeout = 30000)
    public void theAnswerStatusPushOfItsCallClosesTheIncomingCallPanel() throws Exception {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoiceCallNotifyMessage call = new VoiceCallNotifyMessage();
        // The order in the push below carries the same call id, 77, which makes it the
        // answer-status of this call.
        call.setCallId(77L);
        call.setAgentId(31L);
        call.setUserId(7L);
        call.setCountDown(30);
        call.setNickName("Agent");
        call.setTips("is calling you");

        // The notice is wrapped with type 2 and queued, and the manager puts it up as the top
        // toast, whose view is read back next.
        SocialNotifyMessageManager.Companion.get().enqueue(new BasicNotifyMessage(call, 2));

        AiVoiceCallNotifyView panel = (AiVoiceCallNotifyView) SingleTopToastTop.Companion.getInstance(screen).getView();
        assertEquals("Agent", ((TextView) panel.findViewById(com.zentezo.heiye.ai.R.id.tvNickname)).getText().toString());
        // The push is sent only after the panel is both visible and registered on the EventBus, so
        // an event posted from it has this panel as a subscriber.
        assertTrue(waitFor(() -> panel.getVisibility() == View.VISIBLE && EventBus.getDefault().isRegistered(panel)));

        structVoiceCallOrderInfo order = structVoiceCallOrderInfo.newBuilder().setCallId(77L).setCode(3).setMsg("Answered elsewhere").build();
        // The order goes in as the raw data of a push envelope with selector 32, and the
        // envelope's whole byte form is handed to the bridge as a received push.
        PushFucBridge.INSTANCE.invoke(structPPPush.newBuilder().setSelector(32).setRawData(order.toByteString()).build().toByteArray());

        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        // The text is read from the toast's own message view, not from the toast object.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg);
        assertEquals("Answered elsewhere", toast.getText().toString());
        // The panel is expected to end up GONE, not removed from the top toast.
        assertTrue(waitFor(() -> panel.getVisibility() == View.GONE));
    }
}
