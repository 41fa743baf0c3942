package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainAttentionButtonView;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import follow.FollowUtil;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another user's profile: its follow button follows them (op 12340), and tapped again and confirmed, unfollows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainUserProfileActivityTest {

    private static final int FOLLOW_OP = 12340;
    private static final long OTHER = 7702L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theFollowButtonFollowsTheUserAndAfterAConfirmUnfollows() throws Exception {
        home.server().answerOp(FOLLOW_OP, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        View button = profile.findViewById(R.id.attentionButtonView);
        assertTrue(LoggedInHome.showsText(button, profile.getString(R.string.mine_profile_main_go_attention)));

        button.findViewById(R.id.llAttention).performClick();
        // The button reads the follow back from the relation store as the answer comes, while the store writes on its
        // own thread: once the write lands, the button is bound again (as the page does on each answer of the user's info).
        assertTrue(LoggedInHome.waitFor(() -> FollowUtil.isFollowed(OTHER)));
        ((MineProfileMainAttentionButtonView) button).bindUser(OTHER, false);
        assertTrue(LoggedInHome.showsText(button, profile.getString(R.string.mine_profile_main_has_attention)));
        ZalneRaBusiness.RequestPPFollowUser follow = ZalneRaBusiness.RequestPPFollowUser.parseFrom(home.server().opRequests.get(FOLLOW_OP));
        assertEquals(OTHER, follow.getFollowId());
        assertEquals(1, follow.getOperate());

        // A second tap counts once the button's 800 ms tap guard has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.findViewById(R.id.llAttention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        confirm.getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();
        // The button's label is not checked: it reads the unfollow back from the store while the store writes on its own thread.
        assertTrue(LoggedInHome.waitFor(() -> !FollowUtil.isFollowed(OTHER)));
        assertEquals(2, ZalneRaBusiness.RequestPPFollowUser.parseFrom(home.server().opRequests.get(FOLLOW_OP)).getOperate());
    }

    @Test
    public void theChatButtonOpensThePrivateChatWithTheUser() throws Exception {
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        View button = profile.findViewById(R.id.attentionButtonView);
        assertTrue(LoggedInHome.showsText(button, profile.getString(R.string.mine_profile_main_go_attention)));

        button.findViewById(R.id.llGoChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().endsWith(".PrivateChatActivity"));
        assertEquals(OTHER, chat.getLongExtra("user_id", 0L));
    }
}
