/*
 * Drives the message tab of a logged-in home against a fake server whose follow list answer holds
 * one user. The test waits until the strip shows that user's nickname, climbs from the name view
 * to its SocialLiveTrendItemView and clicks it. It then reads the next started activity and checks
 * that it is PrivateChatActivity carrying the followed user's id.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;

import fm.lizhi.hy.user.protocol.service.FollowUserInfo;
import fm.lizhi.hy.user.protocol.service.ResponseUserFolloList;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message tab's strip of followed users (getUserFollowList): it lists them, and one not in a room opens the private chat with them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialLiveTrendHorizontalViewTest {

    /**
     * The id given in the server's answer, and expected back as the chat's user id extra.
     */
    private static final long FOLLOWED = 7705L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theStripListsTheFollowedUsersAndOneOutOfARoomOpensTheirChat() throws Exception {
        // Registered before the home is opened, so the request made when the tab loads finds this
        // answer.
        home.server().answer("getUserFollowList", new ResponseUserFolloList(null, List.of(
                new FollowUserInfo(FOLLOWED, "Dee", 2, 0, 0L, "https://example.com/dee.png", null, 0, null, null))));
        LoggedInHome.logIn();
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();

        // One-slot array, so the lambda, which can only capture effectively final locals, can hand
        // the found view back.
        View[] name = new View[1];
        assertTrue(LoggedInHome.waitFor(() -> {
            name[0] = messages.findViewById(R.id.tvNickname);
            return name[0] != null && name[0].isShown() && "Dee".equals(((SpiderShiningTextView) name[0]).getText().toString());
        }));
        View item = name[0];
        while (!(item instanceof SocialLiveTrendItemView)) item = (View) item.getParent();
        item.performClick();

        Intent chat = Start.nextStarted(app);
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // With a default of 0 and an expected id of 7705, a missing extra fails the check instead
        // of matching.
        assertEquals(FOLLOWED, chat.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0L));
    }
}
