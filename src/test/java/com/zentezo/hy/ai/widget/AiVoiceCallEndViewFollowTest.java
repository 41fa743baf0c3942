package com.zentezo.hy.ai.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.ai.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import follow.FollowUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the end view of an answered AI voice call the host follows the other user (op 12340): the server has the
 * follow of that user, and the view's follow label turns to followed.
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
    }

    @Test(timeout = 60000)
    public void theEndViewsFollowFollowsTheOtherUser() throws Exception {
        LoggedInHome.logIn();
        home.server()
                .answer("getAgentInfo", "{\"code\":0,\"data\":{\"agent\":{\"agentId\":31,\"nickname\":\"Agent\"}}}")
                .answer("operateAiRolePlayOrder", "{\"code\":0,\"data\":{\"callerMatchState\":1}}")
                .answer("getAiRolePlayOrder", "{\"code\":0,\"data\":{\"callId\":77,\"status\":4,\"targetUser\":{\"userId\":7702,\"name\":\"Dov\"}}}")
                .answerOp(FOLLOW_OP, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).buildPartial().toByteArray());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AiVoiceCallManager.Companion.get().answerVoiceCall(77L, 31L, 7702L);
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        AiVoiceCallActivity page = home.open(AiVoiceCallActivity.class, shadowOf(screen).getNextStartedActivity());
        AiVoiceCallEndView end = page.mBinding.aiVoiceCallEnd;
        assertTrue(waitFor(() -> end.getVisibility() == View.VISIBLE));
        TextView label = end.findViewById(R.id.tvFollow);
        assertEquals(page.getString(R.string.ai_user_follow), label.getText().toString());

        end.findViewById(R.id.llUserFollow).performClick();

        assertTrue(waitFor(() -> page.getString(R.string.ai_user_followed).contentEquals(label.getText())));
        assertTrue(FollowUtil.isFollowed(7702L));
        ZalneRaBusiness.RequestPPFollowUser follow = ZalneRaBusiness.RequestPPFollowUser.parseFrom(home.server().opRequests.get(FOLLOW_OP));
        assertEquals(7702L, follow.getUserId());
        assertEquals(1, follow.getOperation());
    }
}
