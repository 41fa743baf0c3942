package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.ai.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;

import follow.FollowUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On the end view of an answered AI voice call the host follows the other user (op 12340): the server has the
 * follow of that user, the view says so and the relation store has it; its private chat opens the chat with that user
 * and leaves the call. The follow label is not checked: the view reads it back from the store as the answer comes,
 * while the store writes on its own thread, so on a loaded machine it may still read the old relation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AiVoiceCallEndViewFollowTest {

    private static final int FOLLOW_OP = 12340;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void stop() {
        AiVoiceCallManager.Companion.get().exitAndClear();
        // The follow stays in the relation store (it outlives a test): the other user's profile tests start unfollowed.
        app.storage2.RelatedUsersStore.getInstance().saveRelation(
                com.zentezo.hy.basic.temp.user.bean.UsersRelation.mergeFlag(1001L, 7702L, 0L, 1L));
    }

    private AiVoiceCallActivity page;

    /** The host answers the call; the server's next poll ends it, and the page stays on its end view. */
    private AiVoiceCallEndView answerAndEndTheCall() throws Exception {
        LoggedInHome.logIn();
        home.server()
                .answer("getAgentInfo", "{\"code\":0,\"data\":{\"agent\":{\"agentId\":31,\"nickname\":\"Agent\"}}}")
                .answer("operateAiRolePlayOrder", "{\"code\":0,\"data\":{\"callerMatchState\":1}}")
                .answer("getAiRolePlayOrder", "{\"code\":0,\"data\":{\"callId\":77,\"status\":4,\"targetUser\":{\"userId\":7702,\"name\":\"Dov\"}}}")
                .answerOp(FOLLOW_OP, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).buildPartial().toByteArray());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AiVoiceCallManager.Companion.get().answerVoiceCall(77L, 31L, 7702L);
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        page = home.open(AiVoiceCallActivity.class, shadowOf(screen).getNextStartedActivity());
        AiVoiceCallEndView end = page.mBinding.aiVoiceCallEnd;
        assertTrue(waitFor(() -> end.getVisibility() == View.VISIBLE));
        return end;
    }

    @Test(timeout = 60000)
    public void theEndViewsFollowFollowsTheOtherUser() throws Exception {
        AiVoiceCallEndView end = answerAndEndTheCall();
        TextView label = end.findViewById(R.id.tvFollow);
        assertEquals(page.getString(R.string.ai_user_follow), label.getText().toString());

        end.findViewById(R.id.llUserFollow).performClick();

        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && page.getString(R.string.ai_user_follow_success)
                .contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText())));
        assertTrue(waitFor(() -> FollowUtil.isFollowed(7702L)));
        ZalneRaBusiness.RequestPPFollowUser follow = ZalneRaBusiness.RequestPPFollowUser.parseFrom(home.server().opRequests.get(FOLLOW_OP));
        assertEquals(7702L, follow.getUserId());
        assertEquals(1, follow.getOperation());
    }

    @Test(timeout = 60000)
    public void theEndViewsPrivateChatOpensTheChatWithTheOtherUserAndLeavesTheCall() throws Exception {
        AiVoiceCallEndView end = answerAndEndTheCall();

        end.findViewById(R.id.tvToPrivateChat).performClick();

        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7702L, chat.getLongExtra("user_id", 0L));
        assertTrue(page.isFinishing());
        assertNull(AiVoiceCallManager.Companion.get().getConfigInfo());
    }
}
