package com.zentezo.heiye.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.chat.db.ConversationStorage;
import app.storage2.UserPlusStorage;

import com.dorvinia.cylavik.IdlTestServer;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.accompany.home.main.ui.fragment.AccompanyHomeMainFragment;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.fragment.homepage.PPHomeV2Fragment;
import com.zentezo.heiye.mine.home.main.ui.fragment.MineHomeMainFragment;
import com.zentezo.heiye.square.trend.feed.ui.fragment.SquareTrendFeedFragment;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.zentezo.zalnera.ZalneRaBusiness;


import zalnera.kotlin.homepage.PPHomeMessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NavBarActivityTest {

    private static final int MESSAGE_TAB = 3;
    private static final int MINE_TAB = 4;

    private IdlTestServer server;

    @Before
    public void startServer() throws Exception {
        server = IdlTestServer.start();
    }

    /** The session and the server's settings are the process's: the next test starts logged out. */
    @After
    public void logOutAndStopServer() throws Exception {
        server.stop();
        SessionManager.getSessionHelper().logout();
    }

    /** A logged-in start: the launcher opens the home, whose bar holds the five tabs. */
    private NavBarActivity openHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the Application sends at boot when the agreement is already on record.
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class, launch).setup();

        Intent home = Start.nextStarted(app);
        assertEquals(NavBarActivity.class.getName(), home.getComponent().getClassName());
        entry.pause().stop();
        NavBarActivity nav = Robolectric.buildActivity(NavBarActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return nav;
    }

    private static void logIn() {
        PrivacyPermissionUtils.setPermissionAgreed();
        SessionManager.getSessionHelper().login(1001L);
    }

    private static Fragment clickTab(NavBarActivity nav, int tab) {
        ViewGroup bottomBar = nav.findViewById(R.id.main_bottomBar);
        bottomBar.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nav.mainAdapter.getItem(tab);
    }

    /** Runs the main looper until view shows a text view reading text, for up to 10 s. */
    private static boolean showsText(View view, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holdsText(view, text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aLoggedInStartOpensTheHomeWhoseTabsShowTheirPages() throws Exception {
        logIn();
        NavBarActivity nav = openHome();

        ViewGroup bottomBar = nav.findViewById(R.id.main_bottomBar);
        ViewPager pager = nav.findViewById(R.id.viewpager);
        // The bar's tabs in order (app.nav.AppVersionNav), each with the page its module gives.
        Class<?>[] pages = {PPHomeV2Fragment.class, AccompanyHomeMainFragment.class, SquareTrendFeedFragment.class,
                PPHomeMessageFragment.class, MineHomeMainFragment.class};
        assertEquals(5, bottomBar.getChildCount());
        for (int tab = 0; tab < pages.length; tab++) {
            Fragment shown = clickTab(nav, tab);
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(pages[tab], shown.getClass());
            assertTrue(shown.isAdded() && !shown.isHidden() && shown.getView() != null);
        }
    }

    @Test
    public void theMessageTabListsTheUsersConversations() throws Exception {
        logIn();
        Conversation chat = new Conversation();
        chat.id = 6006L;
        chat.userId = 6006L;
        chat.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        chat.title = "Ada";
        chat.content = "see you at nine";
        chat.time = (int) (System.currentTimeMillis() / 1000);
        ConversationStorage.getInstance().replaceConversation(chat);
        NavBarActivity nav = openHome();

        Fragment messages = clickTab(nav, MESSAGE_TAB);

        View list = messages.getView().findViewById(com.dorvinia.cylavik.socialbusiness.R.id.rvConversationList);
        assertTrue(showsText(list, "see you at nine"));
        SpiderShiningTextView title = list.findViewById(com.dorvinia.cylavik.socialbusiness.R.id.tvTitle);
        assertEquals("Ada", title.getText());
    }

    @Test
    public void theMineTabShowsTheUsersPage() throws Exception {
        logIn();
        // The user's profile as the app keeps it after login: the stored user and the session's name.
        UserPlusStorage.getInstance().savePlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada"))
                .setBand("8881001")
                .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L))
                .build());
        SessionManager.getSessionHelper().putValue(2, "Ada");
        SessionManager.getSessionHelper().putValue(1003, 12);
        NavBarActivity nav = openHome();

        Fragment mine = clickTab(nav, MINE_TAB);

        View page = mine.getView();
        assertTrue(showsText(page, "ID: 8881001"));
        assertTrue(showsText(page, "Ada"));
    }
}
