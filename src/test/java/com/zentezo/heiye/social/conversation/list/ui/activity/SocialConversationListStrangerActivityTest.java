/*
 * Tests the strangers' greeting list reached from the message tab's say-hello header. Each test
 * writes conversations straight into ConversationStorage through store. It then opens the home,
 * switches to the message tab and follows the header to the strangers' page. The first test checks
 * which stored conversations the list shows; the second taps a greeting's row and checks the
 * private chat intent it starts.
 */
package com.zentezo.heiye.social.conversation.list.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.bean.Conversation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Greetings: the message tab's "say hello" entry opens the strangers' conversations, those the user has not answered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialConversationListStrangerActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Writes one conversation whose id doubles as its user id and titles it from that id, so id
     * 8008 gives the title user 8008. replaceConversation stores it under that id. The time is now
     * in epoch seconds cast to int, and strangerBreak is kept as isStrangerBreak, 1 marking a
     * stranger the user answered.
     */
    private static void store(long id, int messageType, String content, int strangerBreak) {
        Conversation chat = new Conversation();
        chat.id = id;
        chat.userId = id;
        chat.messageType = messageType;
        chat.title = "user " + id;
        chat.content = content;
        chat.isStrangerBreak = strangerBreak;
        chat.time = (int) (System.currentTimeMillis() / 1000);
        ConversationStorage.getInstance().replaceConversation(chat);
    }

    @Test
    public void sayHelloListsTheStrangersGreetingsButNotFriendsOrAnsweredStrangers() throws Exception {
        LoggedInHome.logIn();
        // Three conversations cover the cases: an unanswered stranger that must be listed, an
        // answered stranger with isStrangerBreak 1, and a friend, both of which must be absent.
        store(8008L, Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_STRANGER, "hi, nice voice", 0);
        store(8009L, Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_STRANGER, "thanks for the reply", 1);
        store(6006L, Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND, "see you at nine", 0);
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();

        messages.findViewById(R.id.sayHelloHeader).performClick();
        SocialConversationListStrangerActivity strangers = home.open(SocialConversationListStrangerActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));

        // Both the shown and the absent texts are looked for within the fragment container holding
        // the strangers' list.
        View list = strangers.findViewById(R.id.fragment_container);
        assertTrue(LoggedInHome.showsText(list, "hi, nice voice"));
        // A stranger the user has answered (isStrangerBreak) has left the greetings, and friends were never in them.
        assertFalse(LoggedInHome.holdsText(list, "thanks for the reply"));
        assertFalse(LoggedInHome.holdsText(list, "see you at nine"));
    }

    @Test
    public void aStrangersGreetingTappedOpensTheChatWithTheStranger() throws Exception {
        LoggedInHome.logIn();
        store(8010L, Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_STRANGER, "hello from afar", 0);
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();
        messages.findViewById(R.id.sayHelloHeader).performClick();
        SocialConversationListStrangerActivity strangers = home.open(SocialConversationListStrangerActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));
        View list = strangers.findViewById(R.id.fragment_container);
        assertTrue(LoggedInHome.showsText(list, "hello from afar"));

        // The conversation row's main view takes the tap.
        View row = LoggedInHome.findText(list, "hello from afar");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb stops at the direct child of the RecyclerView, the row's root, and main_view
        // is looked up from there.
        row.findViewById(R.id.main_view).performClick();

        // The chat intent must carry the stranger's user id 8010, taken from the stored
        // conversation, and message as its where-from string.
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(8010L, chat.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0L));
        assertEquals("message", chat.getStringExtra(PrivateChatActivity.KEY_WHERE_FORM_STR));
    }
}
