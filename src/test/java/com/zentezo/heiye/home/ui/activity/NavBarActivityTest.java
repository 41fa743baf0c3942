/*
 * Drives the logged-in home through the LoggedInHome rule and checks each bottom-bar tab's page.
 * Each test logs in, then stores local data or sets the server's answers, by op number or by call
 * name, before openHome, because the home's pages make their requests as it starts. The tests then
 * click a tab and run the main looper until the expected text shows. The cases cover the five tab
 * pages, the message tab's stored conversations, the friends page built from op 12339, the mine
 * page from the stored profile, and a room card that starts the live screen.
 */
package com.zentezo.heiye.home.ui.activity;

import android.content.Intent;
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.zalnera.ZalneRaBusiness;
import fm.lizhi.hy.live.protocol.HomeCardGroup;
import fm.lizhi.hy.live.protocol.HomeCardItem;
import fm.lizhi.hy.live.protocol.HomeLiveCardItem;
import fm.lizhi.hy.live.protocol.HomeParentTab;
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeCardList;
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.accompany.home.main.ui.fragment.AccompanyHomeMainFragment;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.fragment.homepage.PPHomeV2Fragment;
import com.zentezo.heiye.mine.home.main.ui.fragment.MineHomeMainFragment;
import com.zentezo.heiye.square.trend.feed.ui.fragment.SquareTrendFeedFragment;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;

import zalnera.kotlin.fans.providers.HomeFansItem;
import zalnera.kotlin.homepage.PPHomeMessageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NavBarActivityTest {

    /**
     * Op of the room's entry check, answered with rcode 0 so that a tapped card gets past the
     * check.
     */
    private static final int PRE_ENTER_LIVE_OP = 12673;
    /**
     * Op of the relation lists that the message tab's friends page requests.
     */
    private static final int RELATED_USERS_OP = 12339;

    /**
     * Before each test the rule starts the server. After it, the rule leaves the opened screens,
     * runs the clock until the app is in the background, stops the server and logs out.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aLoggedInStartOpensTheHomeWhoseTabsShowTheirPages() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        ViewGroup bottomBar = nav.findViewById(R.id.main_bottomBar);
        ViewPager pager = nav.findViewById(R.id.viewpager);
        // The bar's tabs in order (app.nav.AppVersionNav), each with the page its module gives.
        Class<?>[] pages = {PPHomeV2Fragment.class, AccompanyHomeMainFragment.class, SquareTrendFeedFragment.class,
                PPHomeMessageFragment.class, MineHomeMainFragment.class};
        // Five bar children match the five entries in pages, so the loop covers every tab.
        assertEquals(5, bottomBar.getChildCount());
        for (int tab = 0; tab < pages.length; tab++) {
            // clickTab clicks the bar child at that index, idles the main looper, and returns the
            // adapter's fragment for the same index.
            Fragment shown = LoggedInHome.clickTab(nav, tab);
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(pages[tab], shown.getClass());
            // Added, not hidden and holding a view means the page is actually on screen, not
            // merely created by the adapter.
            assertTrue(shown.isAdded() && !shown.isHidden() && shown.getView() != null);
        }
    }

    @Test
    public void theMessageTabListsTheUsersConversations() throws Exception {
        LoggedInHome.logIn();
        Conversation chat = new Conversation();
        chat.id = 6006L;
        chat.userId = 6006L;
        chat.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        chat.title = "Ada";
        chat.content = "see you at nine";
        // The time is seconds since the epoch, cast to int: 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        chat.time = (int) (System.currentTimeMillis() / 1000);
        // Stored before openHome so the conversation is already on record when the tab's list
        // first loads.
        ConversationStorage.getInstance().replaceConversation(chat);
        NavBarActivity nav = home.openHome();

        Fragment messages = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);

        View list = messages.getView().findViewById(com.dorvinia.cylavik.socialbusiness.R.id.rvConversationList);
        // showsText runs the looper for up to 30 s, because the list can fill after the first
        // layout.
        assertTrue(LoggedInHome.showsText(list, "see you at nine"));
        SpiderShiningTextView title = list.findViewById(com.dorvinia.cylavik.socialbusiness.R.id.tvTitle);
        // With only one conversation stored, the first tvTitle in the list belongs to it.
        assertEquals("Ada", title.getText());
    }

    @Test
    public void theMessageTabsFriendsPageListsTheUsersTheServerAnswersWithGenderAndAge() throws Exception {
        LoggedInHome.logIn();
        // The relation lists (op 12339) that the friends page asks for as the home starts.
        home.server().answerOp(RELATED_USERS_OP, ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setRcode(0).setIsLastpage(true)
                .addUsers(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(2002L).setName("Bo").setGender(1))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(2002L).setAge(20)))
                .buildPartial().toByteArray());
        NavBarActivity nav = home.openHome();

        Fragment messages = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);

        assertTrue(LoggedInHome.showsText(messages.getView(), "Bo"));
        // findText searches depth-first and returns the first text view reading Bo; the loop below
        // climbs from it to the enclosing row.
        View row = LoggedInHome.findText(messages.getView(), "Bo");
        while (!(row instanceof HomeFansItem)) row = (View) row.getParent();
        GenderAndAgeLayout badge = ((HomeFansItem) row).mGenderAndAgeLayout;
        // The age 20 and gender 1 come from the answered user; the badge shows the age as text and
        // makes the gender icon visible.
        assertEquals("20", badge.ageView.getText().toString());
        assertEquals(View.VISIBLE, badge.genderIconView.getVisibility());
    }

    @Test
    public void theMineTabShowsTheUsersPage() throws Exception {
        LoggedInHome.logIn();
        // Puts Ada with band 8881001 into user storage and the session before the home opens, so
        // the mine page can read them.
        LoggedInHome.storeProfile();
        NavBarActivity nav = home.openHome();

        Fragment mine = LoggedInHome.clickTab(nav, LoggedInHome.MINE_TAB);

        View page = mine.getView();
        // The ID line is "ID: " followed by the stored band, 8881001.
        assertTrue(LoggedInHome.showsText(page, "ID: 8881001"));
        assertTrue(LoggedInHome.showsText(page, "Ada"));
    }

    @Test
    public void theRoomTabListsTheServersRoomsAndACardOpensItsRoom() throws Exception {
        // A tab list with one parent tab, hot, so the room page asks for that tab's cards.
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // The card list holds one live card, id 7007, titled Night Talk.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(1, new HomeLiveCardItem(7007L, "Night Talk", null, 1, null, null,
                        null, null, null, null, null, null), null, null, null, null, null, null, null))),
                null, null, null, null, null));
        // The room's entry check (not the user's own room, no password).
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        // try/finally clears the cached tab list even when an assertion fails.
        try {
            NavBarActivity nav = home.openHome();

            View rooms = nav.getWindow().getDecorView();
            assertTrue(LoggedInHome.showsText(rooms, "Night Talk"));
            View card = LoggedInHome.findText(rooms, "Night Talk");
            while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
            // The climb above stops at the direct child of the RecyclerView, which is the item
            // view that takes the click.
            card.performClick();

            // The live card's id 7007 has to arrive in the started intent as key_program_id.
            Intent room = Start.nextStarted(RuntimeEnvironment.getApplication());
            assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
            assertEquals(7007L, room.getLongExtra("key_program_id", 0L));
        } finally {
            // The tab list the server gave is kept for the next start; the other tests' homes start without it.
            LiveHomePageCacheManager.get().setParentTabsDataV2("");
        }
    }
}
