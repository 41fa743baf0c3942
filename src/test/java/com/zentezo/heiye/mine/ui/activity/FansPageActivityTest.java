/*
 * Tests the follow and fan page under Robolectric against a fake server whose answers are protobuf
 * bytes registered per op number. followsShowingBo is the shared setup. It answers the relation
 * list op with the caller's builder plus user 2002 "Bo", opens the page with argument 2, picks the
 * child fragment whose list type is 1, and polls until that list's first user row shows Bo.
 * followsRequests parses the recorded request bodies so tests can check paging fields. Other tests
 * answer the user info op for the tab counts, or click rows and tabs and read the intents and
 * pager state that result.
 */
package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.google.protobuf.InvalidProtocolBufferException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.heiye.mine.ui.fragment.FansPageFragment;
import com.zentezo.heiye.mine.ui.view.FansTabView;
import com.zentezo.heiye.mine.ui.view.HomeFansItem;
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fans page as the mine tab's follow and fan counts open it: its follows tab lists the users the server answers, its tabs count them, a tab tapped switches the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class FansPageActivityTest {

    /**
     * Op of the relation list requests; its requests carry a list type, and the follows list uses
     * type 1.
     */
    private static final int RELATED_USERS_OP = 12339;
    /**
     * Op of the user info answer whose ex property holds the friend, follow and fan counts shown
     * on the tabs.
     */
    private static final int USER_PLUS_INFO_OP = 12338;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The name the list's first user row shows (a shining text view, drawn, not a TextView). */
    private static String nameShown(RecyclerView list) {
        // Children that are not HomeFansItem are skipped. It returns null when no user row is
        // bound, which the unfollow test reads as the row being gone.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof HomeFansItem) return ((HomeFansItem) list.getChildAt(i)).nameView.getText();
        }
        return null;
    }

    /**
     * Opens the fans page as the mine tab's follow count does, the server answering the relation lists with this
     * page of Bo, and waits for the follows list to show him; the follows list.
     */
    private Fragment followsShowingBo(ZalneRaBusiness.ResponsePPRelatedUserList.Builder answer) throws Exception {
        LoggedInHome.logIn();
        // The caller's builder keeps its own fields, a last page flag or a cursor, and Bo is
        // appended to it. buildPartial skips the initialization check, so unset fields do not
        // throw.
        home.server().answerOp(RELATED_USERS_OP, answer.setRcode(0)
                .addUsers(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(2002L).setName("Bo")))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();

        // Argument 2 opens the page on the follows list; the first test asserts the pager sits at
        // item 1.
        ModuleServiceUtil.UserService.userModuleService.startFollowAndFansPage(app, 2);
        FansPageActivity page = home.open(FansPageActivity.class, Start.nextStarted(app));

        Fragment fans = page.getSupportFragmentManager().findFragmentById(R.id.flFansFragment);
        // The follows fragment is chosen by its "user_list_type" argument of 1, not by its
        // position among the child fragments. get() throws if no fragment has that type.
        Fragment follows = ((FansPageFragment) fans).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("user_list_type") == 1).findFirst().get();
        assertTrue(LoggedInHome.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so queued UI work such as binding the
            // answered users runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "Bo".equals(nameShown(follows.getView().findViewById(R.id.recyclerView)));
        }));
        return follows;
    }

    /** The relation list requests (op 12339) of the follows list (type 1) so far, in order. */
    private List<ZalneRaBusiness.RequestPPRelatedUserList> followsRequests() {
        List<ZalneRaBusiness.RequestPPRelatedUserList> sent = new ArrayList<>();
        // Every recorded call is visited as an op and body pair, so repeated requests on the same
        // op each show up here in order.
        for (Map.Entry<Integer, byte[]> call : home.server().opCalls) {
            if (call.getKey() != RELATED_USERS_OP) continue;
            try {
                ZalneRaBusiness.RequestPPRelatedUserList request = ZalneRaBusiness.RequestPPRelatedUserList.parseFrom(call.getValue());
                // Requests of other list types on the same op are dropped.
                if (request.getType() == 1) sent.add(request);
            } catch (InvalidProtocolBufferException e) {
                // A body that does not parse fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
        return sent;
    }

    @Test
    public void theFollowsTabListsTheUsersTheServerAnswers() throws Exception {
        Fragment follows = followsShowingBo(ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setIsLastpage(true));

        ViewPager pager = follows.requireActivity().findViewById(R.id.viewPager);
        // Item 1 is the follows tab, and the fans test later shows that item 2 holds list type 2.
        assertEquals(1, pager.getCurrentItem());
        // The follows list's request: the user, its list type (1) and 20 users a page.
        ZalneRaBusiness.RequestPPRelatedUserList sent = followsRequests().get(0);
        // 1001 is the user id the tests take as the logged-in user, the same id the counts test
        // gives Ada.
        assertEquals(1001L, sent.getUserId());
        assertEquals(20, sent.getPageSize());
    }

    @Test
    public void theFollowsListsNextPageIsAskedFromTheCursorItsFirstPageAnswered() throws Exception {
        // No last page flag is set here, so more can be loaded. The "after-Bo" id in the answer is
        // what the next request must send back as its cursor.
        Fragment follows = followsShowingBo(ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setPerformanceId("after-Bo"));

        ((SmartRefreshLayout) follows.getView().findViewById(R.id.refreshLayout)).autoLoadMore();

        // The load more above triggers the next page. The wait passes once any follows request
        // carries "after-Bo" as its cursor, wherever that request falls in the list.
        assertTrue(LoggedInHome.waitFor(() -> followsRequests().stream().anyMatch(request -> "after-Bo".equals(request.getCursor()))));
    }

    @Test
    public void aUserUnfollowedElsewhereLeavesTheFollowsListEvenAsItsFirstRow() throws Exception {
        RecyclerView list = followsShowingBo(ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setIsLastpage(true))
                .getView().findViewById(R.id.recyclerView);

        // The broadcast the list listens for once a follow is cancelled, with the user's id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.dorvinia.cylavik.cancel.receiver").putExtra("id", 2002L));

        // Idling the main looper lets the cancel broadcast reach the list. Bo is its only row, so
        // no HomeFansItem left means he was removed.
        assertTrue(LoggedInHome.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return nameShown(list) == null;
        }));
    }

    @Test
    public void theTabsCountTheFriendsFollowsAndFansOfTheUsersInfo() throws Exception {
        LoggedInHome.logIn();
        // The user's own info (op 12338), which the page asks for as it shows.
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L)
                                .setCrossCount(3).setFollowCount(5).setFansCount(7)))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();

        // Argument 3 is used here. The tabs read friends from the cross count at 0, follows at 1
        // and fans at 2: the answer's 3, 5 and 7 must appear as "3", "5" and "7" in that order.
        ModuleServiceUtil.UserService.userModuleService.startFollowAndFansPage(app, 3);
        FansPageActivity page = home.open(FansPageActivity.class, Start.nextStarted(app));

        TabLayout tabs = page.findViewById(R.id.titleTagLayout);
        // The info's counts are stored one after another off the main thread, so a refresh may show some before the rest:
        // the wait is for all three.
        assertTrue(LoggedInHome.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "7".contentEquals(((FansTabView) tabs.getTabAt(2).getCustomView()).getCountTxt().getText())
                    && "3".contentEquals(((FansTabView) tabs.getTabAt(0).getCustomView()).getCountTxt().getText())
                    && "5".contentEquals(((FansTabView) tabs.getTabAt(1).getCustomView()).getCountTxt().getText());
        }));
        // The first two counts are asserted again as strings after the wait, so a failure reports
        // the text actually shown.
        assertEquals("3", ((FansTabView) tabs.getTabAt(0).getCustomView()).getCountTxt().getText().toString());
        assertEquals("5", ((FansTabView) tabs.getTabAt(1).getCustomView()).getCountTxt().getText().toString());
    }

    @Test
    public void aListedUsersRowOpensTheirProfileAndItsChatButtonTheirChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = followsShowingBo(ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setIsLastpage(true))
                .getView().findViewById(R.id.recyclerView);
        HomeFansItem row = null;
        // The loop keeps the last HomeFansItem. With only Bo answered, that is his row; if no row
        // were found, row stays null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof HomeFansItem) row = (HomeFansItem) list.getChildAt(i);
        }

        // The row click opens the profile with Bo's id under "KEY_USER_ID", while the chat button
        // inside the row passes the same id under "user_id".
        row.performClick();
        Intent profile = Start.nextStarted(app);
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2002L, profile.getExtras().getLong("KEY_USER_ID"));

        row.findViewById(R.id.btnPrivateChat).performClick();
        Intent chat = Start.nextStarted(app);
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2002L, chat.getExtras().getLong("user_id"));
    }

    @Test
    public void theFansTabTappedSwitchesThePagerToTheFansList() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // No relation list answer is registered, because only the tabs and the pager are
        // exercised.
        ModuleServiceUtil.UserService.userModuleService.startFollowAndFansPage(app, 2);
        FansPageActivity page = home.open(FansPageActivity.class, Start.nextStarted(app));
        ViewPager pager = page.findViewById(R.id.viewPager);
        TabLayout tabs = page.findViewById(R.id.titleTagLayout);
        // Tabs 1 and 2 are follows and fans, matching pager items 1 and 2.
        FansTabView follows = (FansTabView) tabs.getTabAt(1).getCustomView();
        FansTabView fans = (FansTabView) tabs.getTabAt(2).getCustomView();
        assertEquals(1, pager.getCurrentItem());

        ((View) fans.getParent()).performClick();
        // The click goes to the custom view's parent, the tab container. idle() runs any
        // main-looper work the click queued before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getCurrentItem());
        // getItem returns the adapter's fragment for the position, and its list type of 2 ties
        // pager item 2 to the fans list.
        Fragment shown = ((TabViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals(2, shown.getArguments().getInt("user_list_type"));
        // The selected tab's title turns bold and the tab left behind returns to normal.
        assertEquals(Typeface.BOLD, fans.getTabTitle().getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, follows.getTabTitle().getTypeface().getStyle());
    }
}
