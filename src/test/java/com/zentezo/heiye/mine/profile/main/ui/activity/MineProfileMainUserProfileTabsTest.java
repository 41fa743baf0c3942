/*
 * Opens a profile page under Robolectric after giving the rule's fake server answers for the
 * user-info op and for the named calls a tab needs, then checks the header, the tabs and what a
 * tab's rows open. Each test registers its answers, logs in, opens the home, starts the profile
 * through the user module service and opens the intent that start produced. The collect test
 * follows a gift from the list into its detail dialog and its replay button. The rocket launch
 * test follows a launch row to the page its action names. giftRow finds the first gift row under a
 * fragment's view by depth-first search.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallItemView;
import com.zentezo.heiye.mine.profile.collect.ui.fragment.MineProfileCollectMainFragment;
import com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.widget.MineProfileRocketLaunchItemView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;
import java.util.Collections;

import fm.lizhi.hy.asset.protocol.UserGiftWallGiftState;
import fm.lizhi.hy.asset.protocol.UserGiftWallInfo;
import fm.lizhi.hy.asset.protocol.service.ResponseOperateGiftReturn;
import fm.lizhi.hy.asset.protocol.service.ResponseGiftWallInfo;
import fm.lizhi.hy.asset.protocol.service.ResponseGiftWallList;
import fm.lizhi.hy.live.protocol.RocketLaunchInfo;
import fm.lizhi.hy.user.protocol.service.ResponseRocketLaunchInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another user's profile page: the user's info the server answers (op 12338) fills its head and its info tab, and its tabs follow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainUserProfileTabsTest {

    private static final int USER_PLUS_INFO_OP = 12338;
    private static final int GEM_TYPES_OP = 12326;
    private static final long OTHER = 7703L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * One's own profile: the answered user id is the one this test treats as the logged-in user's,
     * so the page is expected to offer edit and hide more.
     */
    @Test
    public void onesOwnProfileOffersEditWhichOpensTheEditPage() throws Exception {
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L)))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(1001L, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(profile.findViewById(R.id.headerView), "Ada"));
        // Edit shown and more not shown are the two marks of one's own profile; more is checked
        // with != VISIBLE, so GONE and INVISIBLE both pass.
        assertTrue(profile.findViewById(R.id.iftvEdit).getVisibility() == View.VISIBLE);
        assertTrue(profile.findViewById(R.id.iftvMore).getVisibility() != View.VISIBLE);

        // Runs a second of main-looper time before the tap, letting any delayed work posted while
        // the page opened run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.iftvEdit).performClick();
        // Idling runs the work the click posted, so the edit page's start is recorded before
        // nextStarted reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChangeUserInfoActivity.class.getName(),
                Start.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }

    /**
     * Uses the third tab, the collect tab, and follows one gift from its list row into its detail
     * dialog and through the replay action.
     */
    @Test
    public void theCollectTabListsTheGiftsOfTheUsersWallTheServerAnswers() throws Exception {
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Bea"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(OTHER)))
                .buildPartial().toByteArray());
        // The gem types op is answered with rcode 1 and no types at all, so that request gets an
        // answer without adding anything to the page.
        home.server().answerOp(GEM_TYPES_OP, ZalneRaBusiness.ResponseHYGetTreasureTypeList.newBuilder().setRcode(1).buildPartial().toByteArray());
        // The wall info and wall list answers are built with positional constructors; the parts of
        // the list entry that the test checks later are the description, the value 10, the name,
        // gift id 501 and state 7 with its label.
        home.server().answer("getGiftWallInfo", new ResponseGiftWallInfo(1, "", "Wall", 1, "", Collections.emptyList(),
                null, 2, 1, null, null));
        home.server().answer("getGiftWallList", new ResponseGiftWallList(Collections.singletonList(new UserGiftWallInfo(
                "", "", "", "", "A rose", 10, "", "Rose", 3, true, "", String.valueOf(OTHER), 501L,
                new UserGiftWallGiftState(7, "Replay", "", "", 0, null))), null));
        // The replay answer carries state 5 and the label the dialog is expected to show after the
        // tap.
        home.server().answer("operateGiftReturn", new ResponseOperateGiftReturn(null,
                new UserGiftWallGiftState(5, "Replaying", "", "", 1, null)));
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        // This wait's result is not asserted; the title check on the next line fails instead if
        // the third tab never appears.
        LoggedInHome.waitFor(() -> tabs.getTabCount() > 2);
        assertEquals(profile.getString(R.string.mine_profile_collect_page_title), tabs.getTabAt(2).getText().toString());

        // Selecting the tab and idling lets the collect fragment load and ask for the wall list.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View pager = profile.findViewById(R.id.vpProfile);
        assertTrue(LoggedInHome.showsText(pager, "Rose"));
        assertTrue(LoggedInHome.showsText(pager, profile.getString(R.string.mine_profile_collect_gift_wall_title)));
        // Exactly one getGiftWallList call is expected, so loading the list a second time on
        // selection fails the test.
        assertEquals(1, home.server().callsOf("getGiftWallList"));

        // The gift tapped opens its detail: its name, description and value.
        Fragment collect = null;
        // Keeps the last MineProfileCollectMainFragment in the activity's fragment list; if there
        // is none, collect stays null and the click below throws.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineProfileCollectMainFragment) collect = f;
        }
        giftRow(collect.getView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail is looked up by tag in the collect fragment's child fragment manager, so it
        // has to be shown from that fragment, not from the activity.
        DialogFragment detail = (DialogFragment) collect.getChildFragmentManager().findFragmentByTag("MineProfileCollectGiftWallItemDetailDialog");
        View shown = detail.getDialog().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(shown, "A rose"));
        // 10 is the value given in the list entry, matched as text.
        assertTrue(LoggedInHome.showsText(shown, "10"));

        // Its replay offer (state 7) tapped asks the server to replay it (operate 1) and shows the state it answers.
        assertTrue(LoggedInHome.showsText(shown, "Replay"));
        shown.findViewById(R.id.clOperate).performClick();
        assertTrue(LoggedInHome.showsText(shown, "Replaying"));
        // The recorded request prints as a map with double values, so gift id 501 and operate 1
        // show as 501.0 and 1.0; only the first operateGiftReturn call is checked.
        assertEquals("{request={giftId=501.0, operate=1.0}}", home.server().calls.stream()
                .filter(c -> c.getKey().equals("operateGiftReturn")).findFirst().get().getValue().toString());
    }

    /**
     * The rocket launch tab is the fifth tab; its rows come from getRocketLaunchInfo, which is
     * asked for with the profile's user id.
     */
    @Test
    public void theRocketLaunchTabListsTheUsersLaunchesAndALaunchOpensItsAction() throws Exception {
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Bea"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(OTHER)))
                .buildPartial().toByteArray());
        // The launch's action is a JSON string whose URL the tapped row is expected to open as a
        // view intent; 3 is the count the row is checked for below.
        home.server().answer("getRocketLaunchInfo", new ResponseRocketLaunchInfo(null, Collections.singletonList(
                new RocketLaunchInfo("{\"type\":6,\"url\":\"https://example.com/rocket\"}", "", "Star rocket", 3, "#ffffff"))));
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        // Five tabs are awaited because the launch tab is at index 4.
        assertTrue(LoggedInHome.waitFor(() -> tabs.getTabCount() == 5));
        assertEquals(profile.getString(R.string.mine_profile_rocket_launch_page_title), tabs.getTabAt(4).getText().toString());

        // Selected, the tab asks the server for the user's launches and lists each by name and count.
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        View pager = profile.findViewById(R.id.vpProfile);
        assertTrue(LoggedInHome.showsText(pager, "Star rocket"));
        // OTHER cast to double gives 7703.0, which matches how the recorded request prints the
        // target id.
        assertEquals("{request={targetUserId=" + (double) OTHER + "}}", home.server().calls.stream()
                .filter(c -> c.getKey().equals("getRocketLaunchInfo")).findFirst().get().getValue().toString());
        // The count line is the count title string formatted with "3", the count given in the
        // answer.
        assertTrue(LoggedInHome.holdsText(pager, profile.getString(R.string.mine_profile_rocket_launch_count_title, "3")));

        // The launch tapped opens where its action points.
        View row = LoggedInHome.findText(pager, "Star rocket");
        while (!(row instanceof MineProfileRocketLaunchItemView)) row = (View) row.getParent();
        // The loop above climbs from the name's text view to its MineProfileRocketLaunchItemView,
        // the view that takes the click; if no ancestor is one, the parent chain leaves the views
        // and the cast throws.
        row.performClick();
        Intent browser = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/rocket", browser.getDataString());
    }

    /**
     * Depth-first search that returns view itself if it is a gift row, otherwise the first gift
     * row among its descendants in child-index order, or null if there is none.
     */
    private static View giftRow(View view) {
        if (view instanceof MineProfileCollectGiftWallItemView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = giftRow(((ViewGroup) view).getChildAt(i));
                if (row != null) return row;
            }
        }
        return null;
    }
}
