package com.zentezo.heiye.mine.inviteFriend.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.live.protocol.RecommendUser;
import fm.lizhi.hy.user.protocol.service.ResponseInviteRecommendList;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The invite-friends page: with no recent chats it lists the users the server recommends, and one's chat button opens the chat with them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineInviteFriendMainActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void withNoRecentChatsThePageListsTheRecommendedUsersAndOnesChatOpens() throws Exception {
        LoggedInHome.logIn();
        // No one online to report (op 12476) and no fans (op 12339): both tabs fall back to the recommendations.
        home.server().answerOp(12476, ZalneRaBusiness.ResponsePPUserStatusList.newBuilder().setRcode(0).buildPartial().toByteArray());
        home.server().answerOp(12339, ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setRcode(0).buildPartial().toByteArray());
        home.server().answer("inviteRecommendList", new ResponseInviteRecommendList(List.of(
                new RecommendUser(3003L, "Cleo", "8883003", "", 1))));
        home.openHome();
        Application app = RuntimeEnvironment.getApplication();

        ModuleServiceUtil.UserService.userModuleService.startInviteFriendsPage(app, 0);
        MineInviteFriendMainActivity page = home.open(MineInviteFriendMainActivity.class, Start.nextStarted(app));

        View root = page.getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(root, "Cleo"));
        assertTrue(LoggedInHome.holdsText(root, "ID：8883003"));
        View chat = LoggedInHome.findText(root, page.getString(R.string.mine_invite_friend_main_btn_chat_txt));
        chat.performClick();

        // A recommended user's button opens the private chat with them.
        Intent opened = Start.nextStarted(app);
        assertTrue(opened.getComponent().getClassName().endsWith(".PrivateChatActivity"));
        assertEquals(3003L, opened.getLongExtra("user_id", 0L));
    }
}
