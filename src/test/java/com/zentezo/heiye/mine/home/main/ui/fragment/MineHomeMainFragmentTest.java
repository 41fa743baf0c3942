/*
 * Runs the full logged-in home through the LoggedInHome rule, switches to the mine tab and clicks
 * its views. Each click is checked either by the next activity the application started or by the
 * state of a view. Every test first tells the rule's server what to answer for a named call or a
 * numbered op, and only then opens the tab, because the tab's requests go out as it opens.
 * Server-driven content lands in the rvMyPersonalList RecyclerView below the user's head, so tests
 * poll with waitFor, scrolling to the last item each time, until the wanted text is bound.
 * forgetTheUpgrade resets the upgrade state and the first-view preference, both of which outlive a
 * test.
 */
package com.zentezo.heiye.mine.home.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.home.main.ui.activity.MineHomeMainVoiceLineGuideActivity;
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.activity.MineHomeRecentlyVisitedRoomActivity;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity;
import com.zentezo.heiye.mine.ui.activity.FansPageActivity;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.mine.setting.privacy.ui.activity.MineSettingPrivacyActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import com.zentezo.heiye.mine.ui.activity.SettingsActivity;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager;

import fm.lizhi.hy.rank.protocol.AppUpgradeInfo;
import fm.lizhi.hy.rank.protocol.service.ResponseGetAppUpgrade;

import org.junit.After;
import common.prefs.CommonPrefs;
import fm.lizhi.hy.user.protocol.service.ResponseUserNeedRemindSetting;
import fm.lizhi.hy.user.protocol.service.ResponseGetAnchorTaskInfo;
import fm.lizhi.hy.live.protocol.AnchorTaskInfo;
import fm.lizhi.hy.asset.protocol.UserMedal;
import fm.lizhi.hy.asset.protocol.service.ResponseUserAsset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mine tab: the user's avatar opens their profile, the follow and fan counts open those lists, a menu row the server lists opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineHomeMainFragmentTest {

    /**
     * Supplies the server answers, the home opening and the activity launching that every test
     * uses.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The logged-in user Ada (1001) as the app keeps her after login, with the mine tab open on her head. */
    private View openMineTab() throws Exception {
        // logIn then storeProfile put user 1001 and a stored profile in place before the home
        // opens, so the head can show the name at once.
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        NavBarActivity nav = home.openHome();
        // clickTab returns the tab's fragment; its view is the page the tests search and click.
        View page = LoggedInHome.clickTab(nav, LoggedInHome.MINE_TAB).getView();
        // Confirms the stored profile reached the head before any click is made.
        assertTrue(LoggedInHome.showsText(page, "Ada"));
        return page;
    }

    /**
     * Takes the next intent the application started and has the rule launch it as an activity of
     * the given type.
     */
    private <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        return home.open(type, Start.nextStarted(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theAvatarOpensTheUsersProfile() throws Exception {
        View page = openMineTab();

        page.findViewById(R.id.cvMyPersonalAvatar).performClick();

        MineProfileMainUserProfileActivity profile = opened(MineProfileMainUserProfileActivity.class);
        // The avatar passes the logged-in user's id under KEY_USER_ID; the default of 0 makes a
        // missing extra fail the check.
        assertEquals(1001L, profile.getIntent().getLongExtra("KEY_USER_ID", 0));
        // Checks that the profile page is both alive and on screen, not merely created.
        assertTrue(!profile.isFinishing() && profile.getWindow().getDecorView().isShown());
    }

    /** The upgrade the server offered is the process's: the next test starts with none. */
    @After
    public void forgetTheUpgrade() {
        // The cached bean, the info cache and the dirty flag are all reset. Removing
        // KEY_FIRST_VIEW_HOME_PAGE makes its default of true apply again, which the voice-line
        // test relies on.
        CommonUpgradeCacheManager.get().setUpgradeBean(null);
        CommonUpgradeInfoManager.get().clearUpgradeCache();
        CommonUpgradeCacheManager.get().setDirty(false);
        CommonPrefs.instance.openEditor().remove("KEY_FIRST_VIEW_HOME_PAGE").commit();
    }

    @Test
    public void aNewerVersionMarksTheSettingsEntryUntilItIsTapped() throws Exception {
        // The offered version fields are large, so the upgrade counts as newer than the running
        // build.
        home.server().answer("getAppUpgrade", new ResponseGetAppUpgrade(null,
                new AppUpgradeInfo(1L, "http://127.0.0.1/app.apk", "Faster rooms", null, "New version", 0, "999999", "9.9.9"), null));
        // Switching to the mine tab asks the server for an upgrade.
        View page = openMineTab();
        // Looked up once; the same view is checked again after the settings tap.
        View dot = page.findViewById(R.id.viewSettingUpgradeRedDot);
        // All three must hold in one poll: the server was asked, the cache marks the settings red
        // dot, and the dot is visible.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("getAppUpgrade") > 0
                && CommonUpgradeCacheManager.get().isSettingRedDot() && dot.getVisibility() == View.VISIBLE));

        // One tap both starts SettingsActivity and hides the dot, as the two assertions below
        // check.
        page.findViewById(R.id.llSettingView).performClick();

        assertEquals(SettingsActivity.class.getName(), Start.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName());
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void aUserTheServerRemindsIsGuidedToSetAVoiceLineWhichOpensTheirInfoEditor() throws Exception {
        // A true answer makes opening the tab start the voice-line guide without any click.
        home.server().answer("GetUserNeedRemindSetting", new ResponseUserNeedRemindSetting(null, true));
        openMineTab();

        // The guide is the next activity started once the tab has opened.
        MineHomeMainVoiceLineGuideActivity guide = opened(MineHomeMainVoiceLineGuideActivity.class);
        guide.findViewById(R.id.tv_voice_line_button).performClick();

        ChangeUserInfoActivity editor = opened(ChangeUserInfoActivity.class);
        // Handing over to the editor finishes the guide.
        assertTrue(guide.isFinishing());
        assertTrue(!editor.isFinishing() && editor.getWindow().getDecorView().isShown());
        // The guide shows on the first view only.
        assertFalse(CommonPrefs.instance.getBoolean("KEY_FIRST_VIEW_HOME_PAGE", true));
    }

    @Test
    public void theNobleEntranceTheServerOffersOpensItsPage() throws Exception {
        // The user's info (op 12338) carries their noble state: not opened, with the page the entrance opens.
        home.server().answerOp(12338, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada")
                                .setNoblePrivilege(LZModelsPtlbuf.structNoblePrivilege.newBuilder()
                                        .setNoble(LZModelsPtlbuf.structUserNoble.newBuilder().setNobleStatus(0)
                                                .setAction("{\"type\":7,\"url\":\"https://example.com/noble\"}")))))
                .buildPartial().toByteArray());
        // Opened only after answerOp, so the user-info request gets the noble state.
        View page = openMineTab();
        RecyclerView list = page.findViewById(R.id.rvMyPersonalList);
        // The entrance is found by its localized label, not by a view id.
        String open = page.getContext().getString(R.string.user_noble_open);
        // The entrance is below the user's head: the user scrolls down to it.
        assertTrue(LoggedInHome.waitFor(() -> {
            // Scrolling to the last item on each poll makes the RecyclerView bind rows below the
            // fold, so their text can be found.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return LoggedInHome.holdsText(list, open);
        }));

        // The found view is only the label; the loop below climbs to the ancestor that holds the
        // click listener.
        View row = LoggedInHome.findText(list, open);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        Intent noble = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), noble.getComponent().getClassName());
        // The entrance adds source=1 to the url from the action.
        assertEquals("https://example.com/noble?source=1", noble.getStringExtra("url"));
    }

    @Test
    public void anAnchorsUnfinishedTaskShowsWithItsProgressAndOpensItsPage() throws Exception {
        // 45 of 60 gives the progress of 75 asserted on the SeekBar below, and 3 and 5 appear as
        // the "(3/5)" count.
        home.server().answer("getAnchorTaskInfo", new ResponseGetAnchorTaskInfo(null, new AnchorTaskInfo(45, 60, "Host an hour",
                3, 5, 2, "Star", "", 10, "{\"type\":7,\"url\":\"https://example.com/task\"}", false)));
        View page = openMineTab();
        RecyclerView list = page.findViewById(R.id.rvMyPersonalList);
        assertTrue(LoggedInHome.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return LoggedInHome.holdsText(list, "Host an hour");
        }));

        View task = LoggedInHome.findText(list, "Host an hour");
        while (task.getId() != R.id.viewAnchorTask) task = (View) task.getParent();
        // The count uses full-width parentheses (U+FF08, U+FF09), not ASCII ones.
        assertTrue(LoggedInHome.holdsText(task, "\uff083/5\uff09"));
        assertEquals(75, ((SeekBar) task.findViewById(R.id.sbAnchorProcess)).getProgress());
        task.performClick();

        Intent taskPage = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), taskPage.getComponent().getClassName());
        // Unlike the noble entrance, the task page's url is passed on with no source parameter.
        assertEquals("https://example.com/task", taskPage.getStringExtra("url"));
    }

    @Test
    public void theRegisterDaysTappedOpenThePrivacySettings() throws Exception {
        View page = openMineTab();
        View registerDays = page.findViewById(R.id.llRegisterDays);
        assertTrue(LoggedInHome.waitFor(registerDays::isShown));

        registerDays.performClick();

        // The privacy settings page opens and stays open.
        assertTrue(!opened(MineSettingPrivacyActivity.class).isFinishing());
    }

    @Test
    public void theIdTappedIsCopied() throws Exception {
        View page = openMineTab();
        // The shown ID is the user's display number, which differs from the user id 1001.
        assertTrue(LoggedInHome.showsText(page, "ID: 8881001"));

        page.findViewById(R.id.tvMyPersonalId).performClick();

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Only the number is copied, without the "ID: " prefix; trim allows for surrounding
        // spaces.
        assertEquals("8881001", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
    }

    @Test
    public void beforeTheUsersInfoArrivesTheAvatarOpensNothing() throws Exception {
        // A user with no profile stored yet (the storage outlives a test), whose user-info request fails (no server for it).
        LoggedInHome.logIn(1002L);
        // The tab is opened without storing a profile and without checking the head, since nothing
        // is there to show.
        View page = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MINE_TAB).getView();

        page.findViewById(R.id.cvMyPersonalAvatar).performClick();
        // Runs any click handling posted to the main looper, so a delayed page start would still
        // be caught.
        shadowOf(Looper.getMainLooper()).idle();

        // The application started no activity at all: the click does nothing while the user's info
        // is absent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFollowAndFanCountsOpenTheirLists() throws Exception {
        View page = openMineTab();

        page.findViewById(R.id.followCountTextView).performClick();
        // Each opened call takes the intent right after its own click, so follows and fans are
        // matched to their taps in order.
        FansPageActivity follows = opened(FansPageActivity.class);
        page.findViewById(R.id.fansCountTextView).performClick();
        FansPageActivity fans = opened(FansPageActivity.class);

        // The lists' page shows its three tabs (friends, follows, fans) on the one tapped.
        assertEquals(1, ((ViewPager) follows.findViewById(R.id.viewPager)).getCurrentItem());
        // Tabs count from 0: friends is 0, follows 1, fans 2.
        assertEquals(2, ((ViewPager) fans.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aMenuRowTheServerListsOpensItsPage() throws Exception {
        // The mine page's menu (op 12321): one group holding the recently-visited-rooms row.
        home.server().answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0)
                .addMenus(ZalneRaBusiness.structPPMenuGroup.newBuilder().setName("Features").setLayout(0)
                        .addItems(ZalneRaBusiness.structPPMenuItem.newBuilder().setName("最近进房").setAction("{\"type\":2697}")))
                .buildPartial().toByteArray());
        // Opened after answerOp so the menu request gets the one-row group.
        View page = openMineTab();
        // The menu is below the user's head: the user scrolls down to it.
        RecyclerView list = page.findViewById(R.id.rvMyPersonalList);
        assertTrue(LoggedInHome.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return LoggedInHome.holdsText(list, "最近进房");
        }));

        // Searched across the whole page, which contains the list.
        View row = LoggedInHome.findText(page, "最近进房");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        MineHomeRecentlyVisitedRoomActivity visited = opened(MineHomeRecentlyVisitedRoomActivity.class);
        // The row passes "mine" as the source of the visited-rooms page.
        assertEquals("mine", visited.getIntent().getStringExtra("keySource"));
    }
    /**
     * The menu row carries speType 5 instead of an action, and getUserMedalList is told to answer
     * two medals.
     */
    @Test
    public void theMedalRowOfTheFeaturesGroupShowsTheMedalsTheServerAnswers() throws Exception {
        // The menu's features group (特色玩法) holds the my-medals row (我的勋章) with its asset type.
        home.server().answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0)
                .addMenus(ZalneRaBusiness.structPPMenuGroup.newBuilder().setName("\u7279\u8272\u73a9\u6cd5").setLayout(0)
                        .addItems(ZalneRaBusiness.structPPMenuItem.newBuilder().setName("\u6211\u7684\u52cb\u7ae0").setSpeType(5L)))
                .buildPartial().toByteArray());
        // Two medals are answered, so two visible children are expected in the row's medal view.
        home.server().answer("getUserMedalList", new ResponseUserAsset(java.util.Arrays.asList(
                new UserMedal(1L, "Star", "https://example.com/star.png"),
                new UserMedal(2L, "Moon", "https://example.com/moon.png")), null));
        View page = openMineTab();
        RecyclerView list = page.findViewById(R.id.rvMyPersonalList);
        assertTrue(LoggedInHome.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return LoggedInHome.holdsText(list, "\u6211\u7684\u52cb\u7ae0");
        }));

        // The row's type is asked for the user's medals, which the row then shows.
        assertTrue(LoggedInHome.waitFor(() -> {
            // Looked up again on every poll, because rebinding can replace the row's views.
            View row = LoggedInHome.findText(list, "\u6211\u7684\u52cb\u7ae0");
            while (row.findViewById(R.id.milMoreInfo) == null) row = (View) row.getParent();
            ViewGroup medals = row.findViewById(R.id.milMoreInfo);
            int shown = 0;
            // Only visible children are counted, so hidden ones do not raise the total.
            for (int i = 0; i < medals.getChildCount(); i++) if (medals.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
            // Polled because the medals are filled in after the row is bound.
            return medals.getVisibility() == View.VISIBLE && shown == 2;
        }));
        // The recorded request for getUserMedalList prints typeId as 5.0: the row's speType 5 was
        // sent as the medal type, carried as a floating-point number.
        assertEquals("{request={typeId=5.0}}", home.server().calls.stream()
                .filter(c -> c.getKey().equals("getUserMedalList")).findFirst().get().getValue().toString());
    }
}
