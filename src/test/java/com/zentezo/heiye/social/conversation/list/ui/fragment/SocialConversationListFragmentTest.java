package com.zentezo.heiye.social.conversation.list.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;

import fm.lizhi.hy.live.protocol.SimpleUser;
import fm.lizhi.hy.user.protocol.service.ResponseBatchGetUserSimpleInfo;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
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

    @Test
    public void theMoreButtonsSheetClearsEveryChatFromTheList() throws Exception {
        LoggedInHome.logIn();
        Conversation chat = new Conversation();
        chat.id = 6006L;
        chat.userId = 6006L;
        chat.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        chat.title = "Ada";
        chat.content = "see you at nine";
        chat.time = (int) (System.currentTimeMillis() / 1000);
        ConversationStorage.getInstance().replaceConversation(chat);
        NavBarActivity nav = home.openHome();
        Fragment messagePage = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        assertTrue(LoggedInHome.showsText(messagePage.getView(), "see you at nine"));

        messagePage.getView().findViewById(com.zentezo.heiye.R.id.ppMessageAddFriend).performClick();
        View sheet = sheet(messagePage);
        assertNotNull(sheet);
        String clear = nav.getString(R.string.message_more_options_clear);
        assertTrue(LoggedInHome.showsText(sheet, clear));
        View item = LoggedInHome.findText(sheet, clear);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();

        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(6006L) == null));
        assertTrue(LoggedInHome.waitFor(() -> !LoggedInHome.holdsText(messagePage.getView(), "see you at nine")));
    }

    @Test
    public void aToppedConversationIsListedFirstAndAHiddenOneLeavesTheList() throws Exception {
        LoggedInHome.logIn();
        int now = (int) (System.currentTimeMillis() / 1000);
        store(6006L, "Ada", "see you at nine", now);
        store(7117L, "Bea", "old news", now - 3600);
        NavBarActivity nav = home.openHome();
        Fragment messagePage = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        RecyclerView list = messagePage.getView().findViewById(R.id.rvConversationList);
        assertTrue(LoggedInHome.waitFor(() -> listsMessage(list, "old news")));
        assertEquals("see you at nine", contentOfRow(list, 1));

        // The older row's slide menu: top.
        row(list, "old news").findViewById(R.id.btnTop).performClick();
        assertTrue(LoggedInHome.waitFor(() -> "old news".equals(contentOfRow(list, 1))));
        assertTrue(ConversationStorage.getInstance().getConversation(7117L).isTopped);

        // Then hide it: it leaves the list and the store.
        row(list, "old news").findViewById(R.id.btnHide).performClick();
        assertTrue(LoggedInHome.waitFor(() -> !LoggedInHome.holdsText(list, "old news")));
        assertNull(ConversationStorage.getInstance().getConversation(7117L));
        assertTrue(LoggedInHome.holdsText(list, "see you at nine"));
    }

    @After
    public void forgetServerTops() {
        // The server's top list is kept by the process's config manager and its preferences.
        ServerConfigManager.getInstance().prefs.edit().remove("pp_im_top_bands").commit();
        ServerConfigManager.getInstance().imTopBands.clear();
        ConversationStorage.getInstance().deleteConversation(8008L);
    }

    @Test
    public void anAccountTheServerTopsIsAskedForAndListedFirst() throws Exception {
        LoggedInHome.logIn();
        store(6006L, "Ada", "see you at nine", (int) (System.currentTimeMillis() / 1000));
        // What the app config (PPACDataScene) keeps of the server's IM top users: an account the user has no chat with.
        ServerConfigManager.getInstance().setImTopBands(List.of("8008"));
        home.server().answer("batchGetUserSimpleInfo", new ResponseBatchGetUserSimpleInfo(null,
                List.of(new SimpleUser(8008L, "Helpdesk", "https://img.example/help.png", true, 0, 0, 0, "", "", ""))));
        NavBarActivity nav = home.openHome();
        Fragment messagePage = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        RecyclerView list = messagePage.getView().findViewById(R.id.rvConversationList);

        // Listed first, above the user's own chat, by the name the server answers.
        assertTrue(LoggedInHome.waitFor(() -> "Helpdesk".equals(titleOfRow(list, 1))));
        assertEquals("see you at nine", contentOfRow(list, 2));
        Conversation top = ConversationStorage.getInstance().getConversation(8008L);
        assertTrue(top.isToppedByServer);
        assertEquals(2, top.fromSource);
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("batchGetUserSimpleInfo")).findFirst().get().getValue().get("request");
        assertEquals(List.of(8008L), ((List<?>) request.get("userIds")).stream().map(id -> ((Number) id).longValue()).toList());
    }

    private static void store(long id, String title, String content, int time) {
        Conversation chat = new Conversation();
        chat.id = id;
        chat.userId = id;
        chat.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        chat.title = title;
        chat.content = content;
        chat.time = time;
        ConversationStorage.getInstance().replaceConversation(chat);
    }

    /** The conversation row showing text. */
    private static View row(RecyclerView list, String text) {
        View row = LoggedInHome.findText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The list's row at position (0 is the header), scrolled to as the header can fill the list, if it is laid out. */
    private static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Whether a row of the list shows message as its last, each row scrolled to in turn. */
    private static boolean listsMessage(RecyclerView list, String message) {
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            if (message.equals(contentOfRow(list, i))) return true;
        }
        return false;
    }

    /** The last message shown by the list's row at position (0 is the header), if it is laid out. */
    private static String contentOfRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = rowAt(list, position);
        if (holder == null) return null;
        TextView content = holder.itemView.findViewById(R.id.content_view);
        return content == null ? null : String.valueOf(content.getText());
    }

    /** The name shown by the list's row at position (0 is the header), if it is laid out. */
    private static String titleOfRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = rowAt(list, position);
        if (holder == null) return null;
        SpiderShiningTextView title = holder.itemView.findViewById(R.id.tvTitle);
        return title == null ? null : title.getText();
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
