/*
 * Robolectric tests of the home's square tab and of a user profile's trend tab, each built on
 * answers primed on home.server(). Each test sets the list answer, logs in, opens the tab, and
 * waits for a card's text while advancing the main looper between checks. It then acts on a card
 * or the list and checks one of three things: the calls the server recorded, the intent started
 * next, or the trend the storage provider keeps. A second answer set mid-test is the one the later
 * request receives, as the paging and refresh tests show.
 */
package com.zentezo.heiye.square.trend.feed.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.google.android.material.tabs.TabLayout;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailActivity;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView;
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider;
import com.zentezo.heiye.square.trend.main.db.bean.SquareTrendMainStorageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem;
import fm.lizhi.hy.asset.protocol.TrendUserInfo;
import fm.lizhi.hy.live.protocol.BasicUserInfo;
import fm.lizhi.hy.social.protocol.service.GetPersonTrendListResponse;
import fm.lizhi.hy.social.protocol.service.GetSquareTrendListResponse;
import fm.lizhi.hy.social.protocol.service.LikeTrendResponse;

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

/** The home's square tab: the trends the server lists show as cards, page by page, and a card's like and its author. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendFeedFragmentTest {

    /**
     * Index of the square tab in the home's nav bar, as passed to clickTab.
     */
    private static final int SQUARE_TAB = 2;
    /**
     * The first card's trend ID. Later cards use TREND + 1 and TREND + 2 so each list holds a
     * distinct trend.
     */
    private static final long TREND = 5005L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theSquareTabShowsTheTrendsTheServerLists() throws Exception {
        // The card has no author and is wrapped in an ArrayList, so the group gets a modifiable
        // list rather than the immutable List.of result.
        List<SquareTrendFeedCardItem> cards = new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                System.currentTimeMillis(), null, "sunrise over the bay", null, 0, 5, 0, null, null, null, null, null, null, null)));
        // "p1" is the performance ID the paging test expects the next-page request to send back.
        home.server().answer("getSquareTrendList",
                new GetSquareTrendListResponse(0, null, "p1", 2, null, new SquareTrendFeedCardGroup(cards)));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        // The list's pull-down runs on the main looper's clock.
        assertTrue(waitFor(() -> {
            // Each pass advances the main looper 100 ms, so posted and delayed work runs before
            // the text is looked for again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "sunrise over the bay");
        }));
        // Exactly one list request means opening the tab loaded the list once.
        assertEquals(1, home.server().callsOf("getSquareTrendList"));
    }

    @Test
    public void aTrendLikedOnItsCardGoesToTheServerAndIsKeptLiked() throws Exception {
        // The like count of 6 expected below is one more than the 5 given in this card.
        List<SquareTrendFeedCardItem> cards = new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                System.currentTimeMillis(), null, "gulls at dawn", null, 0, 5, 0, null, null, null, null, null, null, null)));
        home.server().answer("getSquareTrendList",
                new GetSquareTrendListResponse(0, null, "p1", 2, null, new SquareTrendFeedCardGroup(cards)));
        home.server().answer("likeTrend", new LikeTrendResponse(0, null));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "gulls at dawn");
        }));
        // Climbing to the enclosing card view keeps the like icon lookup inside this card.
        View card = LoggedInHome.findText(page, "gulls at dawn");
        while (!(card instanceof SquareTrendFeedBaseCardItemView)) card = (View) card.getParent();
        card.findViewById(R.id.ivLike).performClick();

        // The test waits until exactly one likeTrend call is recorded before reading its request.
        assertTrue(waitFor(() -> home.server().callsOf("likeTrend") == 1));
        Map<?, ?> like = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("likeTrend")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) like.get("trendID")).longValue());
        // operateType 1 is the value a like sends in this test.
        assertEquals(1, ((Number) like.get("operateType")).intValue());
        // The card shows the trend's like state and count as the app keeps them.
        SquareTrendMainStorageBean[] kept = new SquareTrendMainStorageBean[1];
        assertTrue(waitFor(() -> {
            // getTrend hands its result to a callback, so the one-slot array holds it and the
            // query repeats until the kept trend is liked with count 6 (5 + 1).
            SquareTrendMainStorageProvider.Companion.get().getTrend(TREND, t -> { kept[0] = t; return kotlin.Unit.INSTANCE; });
            return kept[0] != null && kept[0].isMyLike() && kept[0].getLikeCount() == 6;
        }));
    }

    @Test
    public void aTappedCardOpensItsTrendsPage() throws Exception {
        List<SquareTrendFeedCardItem> cards = new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                System.currentTimeMillis(), null, "fog on the pier", null, 0, 5, 0, null, null, null, null, null, null, null)));
        home.server().answer("getSquareTrendList",
                new GetSquareTrendListResponse(0, null, "p1", 2, null, new SquareTrendFeedCardGroup(cards)));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "fog on the pier");
        }));
        View card = LoggedInHome.findText(page, "fog on the pier");
        while (!(card instanceof SquareTrendFeedBaseCardItemView)) card = (View) card.getParent();
        // A click on the card view itself, not one of its children, is what opens the trend's
        // page.
        card.performClick();

        Intent detail = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(SquareTrendDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra is read by the literal key "KEY_TREND_ID", so this check depends on that exact
        // key name.
        assertEquals(TREND, detail.getLongExtra("KEY_TREND_ID", 0L));
    }

    @Test
    public void aCardsAuthorTappedOpensTheirProfile() throws Exception {
        // The author here is user 2002 ("Bo"), the ID expected later as the profile's KEY_USER_ID.
        List<SquareTrendFeedCardItem> cards = new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND,
                new TrendUserInfo(new BasicUserInfo(2002L, "Bo", null, 1, 20), null, null, null, null),
                System.currentTimeMillis(), null, "gulls at noon", null, 0, 5, 0, null, null, null, null, null, null, null)));
        home.server().answer("getSquareTrendList",
                new GetSquareTrendListResponse(0, null, "p1", 2, null, new SquareTrendFeedCardGroup(cards)));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "gulls at noon");
        }));
        View card = LoggedInHome.findText(page, "gulls at noon");
        while (!(card instanceof SquareTrendFeedBaseCardItemView)) card = (View) card.getParent();

        // The nickname is looked up inside the card reached by climbing, so the click hits this
        // card's author.
        card.findViewById(R.id.tvNickname).performClick();

        Intent profile = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2002L, profile.getLongExtra("KEY_USER_ID", 0L));
    }

    @Test
    public void pullingUpAtTheEndOfTheListBringsTheServersNextPage() throws Exception {
        home.server().answer("getSquareTrendList", new GetSquareTrendListResponse(0, null, "p1", 1, null,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                        System.currentTimeMillis(), null, "sunrise over the bay", null, 0, 5, 0, null, null, null, null, null, null, null))))));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "sunrise over the bay");
        }));
        // The second answer is set only after the first page has shown, so the load-more request
        // is the one that receives the p2 page.
        home.server().answer("getSquareTrendList", new GetSquareTrendListResponse(0, null, "p2", 2, null,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND + 1, null,
                        System.currentTimeMillis(), null, "dusk on the pier", null, 0, 1, 0, null, null, null, null, null, null, null))))));

        ((SmartRefreshLayout) page).autoLoadMore();

        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Scrolling to the last item on each pass lets the recycler bind the newly appended
            // card so its text can be found.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return LoggedInHome.holdsText(list, "dusk on the pier");
        }));
        // The next page is asked from where the first ended; the first card stays.
        Map<?, ?> next = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("getSquareTrendList"))
                .reduce((first, second) -> second).get().getValue().get("request");
        assertEquals("p1", next.get("performanceID"));
        // Two calls in all: the one made when the tab opened and the one made by the load-more.
        assertEquals(2, home.server().callsOf("getSquareTrendList"));
        // Scrolling back to position 0 shows the first card was kept rather than replaced by the
        // second page.
        list.scrollToPosition(0);
        assertTrue(LoggedInHome.showsText(list, "sunrise over the bay"));
    }

    @Test
    public void theSquareTabTappedAgainRefreshesTheListFromItsStart() throws Exception {
        home.server().answer("getSquareTrendList", new GetSquareTrendListResponse(0, null, "p1", 1, null,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                        System.currentTimeMillis(), null, "sunrise over the bay", null, 0, 5, 0, null, null, null, null, null, null, null))))));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "sunrise over the bay");
        }));
        // The refresh's answer has a different performance ID, "p9", and a different card, so the
        // old and new lists can be told apart.
        home.server().answer("getSquareTrendList", new GetSquareTrendListResponse(0, null, "p9", 1, null,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND + 2, null,
                        System.currentTimeMillis(), null, "rain on the harbour", null, 0, 2, 0, null, null, null, null, null, null, null))))));

        // The selected tab tapped again (NavBarActivity posts SquareTabClickEvent) pulls the list down.
        LoggedInHome.clickTab(nav, SQUARE_TAB);

        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "rain on the harbour");
        }));
        Map<?, ?> again = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("getSquareTrendList"))
                .reduce((first, second) -> second).get().getValue().get("request");
        // A refresh from the start sends no performance ID, either absent or empty, instead of the
        // "p1" the first answer returned.
        assertTrue(again.get("performanceID") == null || "".equals(again.get("performanceID")));
        assertEquals(2, home.server().callsOf("getSquareTrendList"));
        // The first card is gone, so the refresh replaced the list rather than appending to it.
        assertTrue(!LoggedInHome.holdsText(page, "sunrise over the bay"));
    }

    @Test
    public void aUsersProfileTrendTabListsTheirTrends() throws Exception {
        // Operation 12338 is answered with raw protobuf bytes for user 2002 named "Bo".
        // buildPartial builds the message without protobuf's required-field check.
        home.server().answerOp(12338, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(2002L).setName("Bo"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(2002L)))
                .buildPartial().toByteArray());
        // The person trend list answer carries one card, "kites over the dunes", under page ID
        // "u1".
        home.server().answer("getPersonTrendList", new GetPersonTrendListResponse(0, null, "u1", 2,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                        System.currentTimeMillis(), null, "kites over the dunes", null, 0, 3, 0, null, null, null, null, null, null, null))))));
        LoggedInHome.logIn();
        home.openHome();
        // The profile for user 2002 is opened through the user module service, and the intent that
        // call starts becomes the running activity.
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(2002L, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        // The test waits for at least two tabs before selecting index 1.
        assertTrue(waitFor(() -> tabs.getTabCount() > 1));

        // The trend tab (the square's feed of that user) asks the server for the user's trends and shows them.
        tabs.getTabAt(1).select();
        View pager = profile.findViewById(R.id.vpProfile);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(pager, "kites over the dunes");
        }));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getPersonTrendList")).findFirst().get().getValue().get("request");
        // The trend request targets the profile's user, 2002, the same ID as in the user-plus
        // answer above.
        assertEquals(2002L, ((Number) asked.get("targetUserID")).longValue());
    }
}
