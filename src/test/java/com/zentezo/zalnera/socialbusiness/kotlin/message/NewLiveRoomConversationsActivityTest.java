/*
 * Drives the live room's message panel end to end under Robolectric. The test stores a friend
 * conversation, opens the home, replays the room tip's navigation call, and reads back the started
 * intents to check first the panel and then the private chat it opens. Start.nextStarted captures
 * each launch instead of showing it, so the test builds the panel itself from the captured intent
 * with home.open.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.Conversation;

import navigation.SocialNavigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live room's message panel: the room's new-message tip opens it over the room, and a chat opened from it stays in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NewLiveRoomConversationsActivityTest {

    /**
     * Serves as both the conversation's id and its user id, and is expected back as the chat's
     * KEY_USER_ID extra.
     */
    private static final long FRIEND = 2002L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Clears the conversation store after each test so the friend row stored here cannot appear in
     * a later test's list.
     */
    @After
    public void dropConversations() {
        ConversationStorage.getInstance().deleteAll();
    }

    @Test
    public void theRoomsPanelListsTheChatsAndOpensOneHalfScreenOverTheRoom() throws Exception {
        LoggedInHome.logIn();
        Conversation friend = new Conversation();
        friend.id = FRIEND;
        friend.userId = FRIEND;
        friend.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        friend.title = "Bea";
        friend.content = "are you coming?";
        // Conversation time is kept in seconds: the milliseconds are divided by 1000 and narrowed
        // to int.
        friend.time = (int) (System.currentTimeMillis() / 1000);
        // Stored before the home and the panel open, so the panel's list has this row to show when
        // it is checked below.
        ConversationStorage.getInstance().replaceConversation(friend);
        NavBarActivity nav = home.openHome();

        // What the room's new-message tip does on a tap.
        SocialNavigator.openSocialList(nav);
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(NewLiveRoomConversationsActivity.class.getName(), route.getComponent().getClassName());
        NewLiveRoomConversationsActivity panel = home.open(NewLiveRoomConversationsActivity.class, route);
        RecyclerView list = panel.findViewById(R.id.rvConversationList);
        assertTrue(LoggedInHome.showsText(list, "are you coming?"));

        // Row 0 is the list's header; the conversation row's main view takes the tap.
        list.getChildAt(1).findViewById(R.id.main_view).performClick();
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // If the extra were missing, the 0L default would fail this check, because FRIEND is 2002.
        assertEquals(FRIEND, chat.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0L));
        assertTrue(chat.getBooleanExtra(PrivateChatActivity.KEY_IS_FROM_LIVE, false));
        assertEquals("roommessage", chat.getStringExtra(PrivateChatActivity.KEY_WHERE_FORM_STR));
    }
}
