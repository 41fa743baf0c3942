/*
 * Exercises the home's room tab inside the logged-in home activity. Each test first stubs the
 * server, by call name (getHomeTabList, getHomeCardList, cardMatchOperate) or by op number, and
 * only then logs in and opens the home, so the page's first requests meet those answers. It then
 * finds the wanted view in the window, taps or drives it, and checks either the next started
 * intent or the requests the stub recorded. Stubbing a call again mid-test replaces its answer for
 * later requests. Because the home caches the server's tab list across starts, the @After hook
 * clears it.
 */
package com.zentezo.heiye.home.livehome.mvp.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardPageView;
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemView.HomeRoomFeedTopFixedCardItemView;
import com.zentezo.heiye.home.search.main.ui.activity.HomeSearchMainActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager;
import com.zentezo.hy.common.lockRoom.ui.activity.CommonLockRoomPasswordVerifyActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.live.protocol.HomeActivityCardItem;
import fm.lizhi.hy.live.protocol.HomeBannerCardDetailItem;
import fm.lizhi.hy.live.protocol.HomeBannerCardItem;
import fm.lizhi.hy.live.protocol.HomeCardGroup;
import fm.lizhi.hy.live.protocol.HomeCardItem;
import fm.lizhi.hy.live.protocol.HomeChildTab;
import fm.lizhi.hy.live.protocol.HomeEmptyData;
import fm.lizhi.hy.live.protocol.HomeGameMatchCard;
import fm.lizhi.hy.live.protocol.HomeHeartbeatSoundCardDetailItem;
import fm.lizhi.hy.live.protocol.HomeHeartbeatSoundCardItem;
import fm.lizhi.hy.live.protocol.HomeLiveCardItem;
import fm.lizhi.hy.live.protocol.HomeMatchCardGroup;
import fm.lizhi.hy.live.protocol.HomeMatchCardItem;
import fm.lizhi.hy.live.protocol.HomeParentTab;
import fm.lizhi.hy.live.protocol.HomeTopFixedCard;
import fm.lizhi.hy.live.protocol.HomeRecommendGroup;
import fm.lizhi.hy.live.protocol.MusicianRecommend;
import fm.lizhi.hy.live.protocol.OfficalRecommendRoom;
import fm.lizhi.hy.live.protocol.service.ResponseCardMatchOperate;
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeCardList;
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home's room tab: each tab the server lists is a page, a tab with child tabs lists the rooms of its default child, the search box opens the search, a locked room's card asks for its password, a match card tapped enters the room the server matches, a top fixed game card asks to match its game, a banner of the feed tapped runs its action, a recommended room tapped enters it, and an empty tab shows the server's tip, whose button runs the server's action. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class PBLiveHomePageFragmentTest {

    /**
     * Op of the room entry check; every test that ends inside a room stubs its answer before the
     * tap.
     */
    private static final int PRE_ENTER_LIVE_OP = 12673;

    /**
     * Supplies the stub server, the home activity and the page-opening helpers every test uses.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTabs() {
        // The tab list the server gave is kept for the next start; the other tests' homes start without it.
        LiveHomePageCacheManager.get().setParentTabsDataV2("");
    }

    @Test
    public void turningToATabWithChildTabsListsTheRoomsOfItsDefaultChild() throws Exception {
        // Two parent tabs with hot selected first; music has child tabs pop and folk and names
        // folk as its default, the child whose rooms the test expects to be asked for.
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot", List.of(
                new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null),
                new HomeParentTab("music", null, "Music", null, 1, 1, "folk",
                        List.of(new HomeChildTab("pop", "Pop"), new HomeChildTab("folk", "Folk")), null)), null));
        // One answer serves every card-list request whichever tab sends it, so the music page
        // shows Banjo Hour once its own request returns.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(1, new HomeLiveCardItem(7007L, "Banjo Hour", null, 1, null, null,
                        null, null, null, null, null, null), null, null, null, null, null, null, null))),
                null, null, null, null, null));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ViewPager tabs = nav.findViewById(R.id.viewpager_live_home);
        // The pager gets its adapter only after the tab list answer is handled, hence the wait for
        // both pages.
        assertTrue(waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2));

        tabs.setCurrentItem(1);

        // The music page's request carries the default child's id, folk, as tabId rather than the
        // parent's id.
        assertTrue(waitFor(() -> home.server().calls.stream().anyMatch(c -> c.getKey().equals("getHomeCardList")
                && "folk".equals(((Map<?, ?>) c.getValue().get("request")).get("tabId")))));
        View music = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(1).getView();
        assertTrue(LoggedInHome.showsText(music, "Banjo Hour"));
        // The child pager sits at index 1, folk's place after pop.
        assertEquals(1, ((ViewPager) music.findViewById(R.id.vpSecondPage)).getCurrentItem());
    }

    @Test
    public void theSearchBoxAtTheTopOpensTheSearchPage() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        // The search box at the top of the home.
        nav.findViewById(R.id.layoutSearch).performClick();

        Intent search = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(HomeSearchMainActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void aLockedRoomsCardAsksForItsPasswordAndTheRightOneEntersTheRoom() throws Exception {
        // A single parent tab, so the page shown at once is the one holding the locked room.
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // One live card, room 7009, Quiet Room.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(1, new HomeLiveCardItem(7009L, "Quiet Room", null, 1, null, null,
                        null, null, null, null, null, null), null, null, null, null, null, null, null))),
                null, null, null, null, null));
        // The room's entry check: a password is needed (1).
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(1).buildPartial().toByteArray());
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // Searches the home's whole window, where the room feed's cards are drawn.
        View rooms = home.openHome().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(rooms, "Quiet Room"));
        // Climbs from the room name to the RecyclerView's direct child, the card's item view, so
        // the tap reaches the card's own click handling.
        View card = LoggedInHome.findText(rooms, "Quiet Room");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();

        // With rcode 1 the tap starts the password page for room 7009 instead of the room.
        Intent ask = Start.nextStarted(app);
        assertEquals(7009L, ask.getLongExtra("KEY_LIVE_ID", 0L));
        CommonLockRoomPasswordVerifyActivity password = home.open(CommonLockRoomPasswordVerifyActivity.class, ask);
        // Re-stubbed to rcode 0 before typing, so the entry check the password sends passes.
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        View box = password.findViewById(com.dorvinia.cylavik.commonbusiness.R.id.pibInput);
        // The password box's second child is the EditText that takes the digits.
        EditText digits = (EditText) ((ViewGroup) box).getChildAt(1);
        // Nothing is submitted after this; filling the six digits alone must send the check and
        // start the room.
        digits.setText("246810");

        Intent room = Start.nextStarted(app);
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7009L, room.getLongExtra("key_program_id", 0L));
        // The request recorded under the entry check op is protobuf bytes; parsed, it carries the
        // typed password.
        assertEquals("246810", ZalneRaBusiness.RequestPreEnterLive.parseFrom(home.server().opRequests.get(PRE_ENTER_LIVE_OP)).getPassword());
        // The password page finishes once the room has started.
        assertTrue(password.isFinishing());
    }

    @Test
    public void aMatchCardTappedAsksTheServerToMatchAndEntersTheRoomItAnswers() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // Two match cards, date and chat.
        HomeMatchCardItem date = new HomeMatchCardItem(1, "date", null, "Blind Date", null, null, null, null, null);
        HomeMatchCardItem chat = new HomeMatchCardItem(1, "chat", null, "Chat", null, null, null, null, null);
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null, null, null,
                new HomeMatchCardGroup("date", List.of(date, chat)), null, null, null));
        // The match answer's action names room 7011, the room the test expects to open.
        home.server().answer("cardMatchOperate", new ResponseCardMatchOperate(null, "{\"type\":16,\"id\":7011}", null, null));
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        // The page shown holds the first two cards (main's build still nests a second, bound page view in the row's).
        View[] page = new View[1];
        // The one-element array lets the lambda hand out the view it finds, since a lambda
        // captures only effectively final locals. The wait ends at the first shown page view
        // holding exactly two cards.
        assertTrue(waitFor(() -> (page[0] = findView(rooms, v -> v instanceof HomeRoomFeedMatchCardPageView
                && ((ViewGroup) v).getChildCount() == 2)) != null));

        // The card takes a tap only 800 ms after the device's clock start, as on any device up for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) page[0]).getChildAt(0).performClick();

        // One tap sends exactly one match request.
        assertTrue(waitFor(() -> home.server().callsOf("cardMatchOperate") == 1));
        Map<?, ?> match = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("cardMatchOperate"))
                .findFirst().get().getValue().get("request");
        // The tapped first card's id, date, is sent as the match id.
        assertEquals("date", match.get("matchId"));
        // The matching dialog stays a second at least before the room opens.
        Application app = RuntimeEnvironment.getApplication();
        // Polls with peek, which leaves the intent in place for nextStarted to take.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent room = Start.nextStarted(app);
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        // The room id comes from the match answer's action.
        assertEquals(7011L, room.getLongExtra("key_program_id", 0L));
    }

    @Test
    public void aBannerOfTheFeedTappedRunsItsAction() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // One banner whose action is a web page at the festival url.
        HomeBannerCardItem banners = new HomeBannerCardItem(List.of(
                new HomeBannerCardDetailItem("{\"type\":7,\"id\":\"8\",\"url\":\"https://example.com/festival\"}", null, 801L)));
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(4, null, null, null, banners, null, null, null, null))),
                null, null, null, null, null));
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        View[] pager = new View[1];
        // The banner pager counts only once it is shown.
        assertTrue(waitFor(() -> (pager[0] = findView(rooms, v -> v instanceof AutoRunViewPager)) != null));

        // A tap: down and up at one point.
        pager[0].onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down and up at the same point (10, 10), 10 ms apart, with no move between, so the pager
        // reads a tap and not a swipe.
        pager[0].onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/festival", page.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void aTopFixedGameCardTappedAsksTheServerToMatchThatGame() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // The top fixed card holds one game match card, Draw Guess, with config id 55.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null, null, null, null, null,
                new HomeTopFixedCard(new ArrayList<>(List.of(new HomeGameMatchCard(null, 3, "Draw Guess", 55L)))), null));
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        View[] card = new View[1];
        assertTrue(waitFor(() -> (card[0] = findView(rooms, v -> v instanceof HomeRoomFeedTopFixedCardItemView)) != null));

        // A second of main-looper time, as before the match card's tap, so the clock has left its
        // start before this tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card[0].performClick();

        // The game's config id goes as the match id, marked as a game match (type 1).
        assertTrue(waitFor(() -> home.server().callsOf("cardMatchOperate") == 1));
        Map<?, ?> match = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("cardMatchOperate"))
                .findFirst().get().getValue().get("request");
        // The numeric config id 55 goes out as the string "55".
        assertEquals("55", match.get("matchId"));
        // Read through Number, since the recorded type may be stored as any numeric type.
        assertEquals(1, ((Number) match.get("type")).intValue());
    }

    @Test
    public void aRecommendedRoomTappedEntersThatRoom() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // The recommended group holds one room, 7013, Night Owls.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, new HomeRecommendGroup(List.of(
                new OfficalRecommendRoom(7013L, null, "Night Owls", null, 9, null, 13L, null, null, null, null))),
                null, null, null, null, null, null, null));
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(rooms, "Night Owls"));
        View card = LoggedInHome.findText(rooms, "Night Owls");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();

        // The clock is moved a second on before the tap, as for the other cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.performClick();

        Intent room = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7013L, room.getLongExtra("key_program_id", 0L));
    }

    /**
     * Depth-first search in pre-order. A view is returned when it matches and is shown, meaning it
     * and all its ancestors are visible and attached. A matching but hidden view is passed over
     * while its children are still searched. A null result, when nothing qualifies, keeps the
     * callers' waitFor polling.
     */
    private static View findView(View view, Predicate<View> wanted) {
        if (wanted.test(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTabWithNoRoomsShowsTheServersEmptyTip() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // A card list with no rooms, only empty-tab data holding the tip, an action and the
        // button's text.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null, null, null, null,
                null, null, new HomeEmptyData(null, "nobody is on air", "{\"type\":7,\"id\":\"5\",\"url\":\"https://example.com/rooms\"}",
                        "look around")));
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();

        assertTrue(LoggedInHome.showsText(rooms, "nobody is on air"));
        // The tip is visible on screen, not only present in the view tree.
        assertTrue(LoggedInHome.findText(rooms, "nobody is on air").isShown());

        // The tip's button reads the server's text and, tapped, runs the server's action: a web page (type 7) at its url.
        View button = (View) LoggedInHome.findText(rooms, "look around").getParent();
        assertTrue(button.isShown());
        // The clock is moved a second on before the tap, as for the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/rooms", page.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void theHomeTabTappedAgainRefreshesTheRoomsFromTheirStart() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // The first answer lists one room, Night Talk.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 1, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(1, new HomeLiveCardItem(7007L, "Night Talk", null, 1, null, null,
                        null, null, null, null, null, null), null, null, null, null, null, null, null))),
                null, null, null, null, null));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View rooms = nav.getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(rooms, "Night Talk"));
        // Stubbed again with a different room, Dawn Chorus, so a refreshed list can be told apart
        // from the first.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p9", 1, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(1, new HomeLiveCardItem(7008L, "Dawn Chorus", null, 1, null, null,
                        null, null, null, null, null, null), null, null, null, null, null, null, null))),
                null, null, null, null, null));
        // The call count before the tap, so exactly one more request can be checked.
        long asked = home.server().callsOf("getHomeCardList");

        // The selected home tab tapped again (NavBarActivity posts HomeTabClickEvent) pulls the shown tab's rooms down.
        LoggedInHome.clickTab(nav, 0);

        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(rooms, "Dawn Chorus");
        }));
        // One tap sends exactly one refresh request.
        assertEquals(asked + 1, home.server().callsOf("getHomeCardList"));
        Map<?, ?> again = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("getHomeCardList"))
                .reduce((first, second) -> second).get().getValue().get("request");
        assertEquals("hot", again.get("tabId"));
        // An absent or empty performanceId means the rooms are asked for from their start, not
        // after the earlier answer.
        assertTrue(again.get("performanceId") == null || "".equals(again.get("performanceId")));
        // Night Talk is gone, so the refresh replaced the list rather than adding to it.
        assertTrue(!LoggedInHome.holdsText(rooms, "Night Talk"));
    }

    @Test
    public void anActivityCardOfTheFeedShowsItsRoomAndTappedEntersIt() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // An activity card for room 7021, Lantern Night, with 31 among its fields.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(2, null,
                        new HomeActivityCardItem(null, null, "Lantern Night", null, 31, 7021L),
                        null, null, null, null, null, null))),
                null, null, null, null, null));
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(rooms, "Lantern Night"));
        // The 31 from the card appears as text somewhere in the window.
        assertTrue(LoggedInHome.holdsText(rooms, "31"));
        View card = LoggedInHome.findText(rooms, "Lantern Night");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();

        // The clock is moved a second on before the tap, as for the other cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.performClick();

        Intent room = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7021L, room.getLongExtra("key_program_id", 0L));
    }

    @Test
    public void aHeartbeatSoundCardShowsItsVoiceAndItsCoverTappedEntersTheRoom() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // A heartbeat sound card with one voice, captioned Sings at midnight and described as warm
        // alto, for room 7031.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(3, null, null, new HomeHeartbeatSoundCardItem(List.of(
                        new HomeHeartbeatSoundCardDetailItem(null, "Sings at midnight", null, "warm alto", 1, 4041L, 7031L))),
                        null, null, null, null, null))),
                null, null, null, null, null));
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(rooms, "Sings at midnight"));
        assertTrue(LoggedInHome.holdsText(rooms, "warm alto"));
        View card = LoggedInHome.findText(rooms, "Sings at midnight");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap goes to the first cover image inside the card, not to the card itself.
        card.findViewById(R.id.ivCoverFirst).performClick();

        Intent room = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7031L, room.getLongExtra("key_program_id", 0L));
    }

    @Test
    public void aMusicianCardShowsTheMusicianAndTappedRunsItsAction() throws Exception {
        home.server().answer("getHomeTabList", new ResponseGetHomeTabList("hot",
                List.of(new HomeParentTab("hot", null, "Hot", null, 1, 1, null, null, null)), null));
        // A musician card for Odette whose action is a web page at the odette url.
        home.server().answer("getHomeCardList", new ResponseGetHomeCardList("p1", 2, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(7, null, null, null, null, null, null,
                        new MusicianRecommend(7041L, 5051L, "Odette", null, 1, null, "strings at dusk",
                                "{\"type\":7,\"id\":\"8\",\"url\":\"https://example.com/odette\"}"),
                        null))),
                null, null, null, null, null));
        LoggedInHome.logIn();
        View rooms = home.openHome().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(rooms, "Odette"));
        assertTrue(LoggedInHome.holdsText(rooms, "strings at dusk"));
        View card = LoggedInHome.findText(rooms, "Odette");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();

        // The clock is moved a second on before the tap, as for the other cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.performClick();

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/odette", page.getStringExtra(WebViewActivity.URL));
    }
}
