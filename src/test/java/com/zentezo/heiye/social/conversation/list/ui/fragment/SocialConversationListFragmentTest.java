package com.zentezo.heiye.social.conversation.list.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.Conversation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message tab's conversation list, driven from the message page as the user drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialConversationListFragmentTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theMoreButtonsSheetMarksEveryConversationRead() throws Exception {
        LoggedInHome.logIn();
        Conversation chat = new Conversation();
        chat.id = 6006L;
        chat.userId = 6006L;
        chat.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        chat.title = "Ada";
        chat.content = "see you at nine";
        chat.unreadCount = 2;
        chat.time = (int) (System.currentTimeMillis() / 1000);
        ConversationStorage.getInstance().replaceConversation(chat);
        NavBarActivity nav = home.openHome();
        Fragment messagePage = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        assertTrue(LoggedInHome.showsText(messagePage.getView(), "see you at nine"));

        // The page's top-right button, on the conversation tab.
        messagePage.getView().findViewById(com.zentezo.heiye.R.id.ppMessageAddFriend).performClick();

        View sheet = sheet(messagePage);
        assertNotNull(sheet);
        String read = nav.getString(R.string.message_more_options_read);
        assertTrue(LoggedInHome.showsText(sheet, read));
        // The tap lands on the item's row, which holds the text.
        View item = LoggedInHome.findText(sheet, read);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();

        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(6006L).unreadCount == 0));
    }

    /** The sheet a fragment under the message page shows, if any. */
    private static View sheet(Fragment page) throws InterruptedException {
        View[] shown = new View[1];
        LoggedInHome.waitFor(() -> (shown[0] = dialogUnder(page)) != null);
        return shown[0];
    }

    private static View dialogUnder(Fragment parent) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (!child.isAdded()) continue;
            if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null) {
                return ((DialogFragment) child).getDialog().getWindow().getDecorView();
            }
            View found = dialogUnder(child);
            if (found != null) return found;
        }
        return null;
    }
}
