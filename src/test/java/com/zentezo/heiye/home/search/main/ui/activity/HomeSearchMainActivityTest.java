/*
 * Covers the home search page on Robolectric against a local AppServer that answers ops by number
 * and records each request's bytes in opRequests. Most tests call search to build the activity and
 * send a query, then poll with showsText, which advances the main looper's clock while walking the
 * view tree for shown text. Requests are read back by parsing the recorded bytes as
 * RequestPPSearch. Two tests remove a recorded request first, so that a later containsKey check
 * sees only the next request. The search history persists in preferences across tests, so
 * stopServer writes it back.
 */
package com.zentezo.heiye.home.search.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.search.main.ui.fragment.HomeSearchMainSearchLiveFragment;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home search: a query typed and sent goes to the server's search (op 12344), and the rooms it answers show, one tapped entered; on the users' tab, the users it answers, each opening their profile. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchMainActivityTest {

    /**
     * Op numbers the fake server keys answers and recorded requests by: the search itself, the
     * room's entry check and the hot words.
     */
    private static final int SEARCH_OP = 12344;
    private static final int PRE_ENTER_LIVE_OP = 12673;
    private static final int HOT_WORDS_OP = 12455;
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // A session for user 1001 is logged in before the server starts and logged out after it
        // stops.
        SessionManager.getSessionHelper().login(1001L);
        LoggedInHome.forgetTaps();
        server = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        LoggedInHome.stop(server);
        AppPreferences.addSearchHistory("search_history", "");
        SessionManager.getSessionHelper().logout();
    }

    /**
     * Builds and fully sets up a fresh page, idles the looper, then types the query and sends the
     * search action; it returns at once, so callers must poll for the result.
     */
    private HomeSearchMainActivity search(String query) throws Exception {
        HomeSearchMainActivity activity = Robolectric.buildActivity(HomeSearchMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = activity.findViewById(R.id.search_history_edittext);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** Runs the main looper (its clock too) until view shows a text view reading text, for up to 30 s. */
    private static boolean showsText(View view, String text) throws InterruptedException {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return holdsText(view, text);
        });
    }

    /**
     * Depth-first walk over the tree; View.isShown is false when the view or any ancestor is
     * hidden, so text in a hidden tab or list never matches. contentEquals compares the text as a
     * CharSequence, so styled text matches too.
     */
    private static boolean holdsText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aQueryReachesTheServerAndTheRoomsItFindsShow() throws Exception {
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1)
                .addLiveRooms(ZalneRaBusiness.structLZPPSimpleLiveCard.newBuilder().setLiveId(7007L).setName("Night Talk"))
                .build().toByteArray());

        View screen = search("night").getWindow().getDecorView();

        // The room name comes from the answer, and the request's keyword is the typed query.
        assertTrue(showsText(screen, "Night Talk"));
        assertEquals("night", ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.get(SEARCH_OP)).getKeyWord());
    }

    @Test
    public void aGameRoomFoundShowsItsGameName() throws Exception {
        // The game-room flag and game info are what the test expects to make the card show the
        // game's name.
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1)
                .addLiveRooms(ZalneRaBusiness.structLZPPSimpleLiveCard.newBuilder().setLiveId(7007L).setName("Night Talk")
                        .setIsGameRoom(true).setGameRoomInfo(LZModelsPtlbuf.gameTypeInfo.newBuilder().setName("Werewolf")))
                .build().toByteArray());

        View screen = search("night").getWindow().getDecorView();

        assertTrue(showsText(screen, "Werewolf"));
    }

    @Test
    public void scrollingToTheEndOfTheRoomsAsksForTheNextPageWithTheCursorTheLastPageAnswered() throws Exception {
        // A full first page: 20 rooms, last-page flag 0, and the cursor page-2 that the next
        // request must echo.
        ZalneRaBusiness.ResponsePPSearch.Builder page = ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(0).setCursor("page-2");
        for (int i = 0; i < 20; i++) {
            page.addLiveRooms(ZalneRaBusiness.structLZPPSimpleLiveCard.newBuilder().setLiveId(7000L + i).setName("Room " + i));
        }
        server.answerOp(SEARCH_OP, page.build().toByteArray());
        HomeSearchMainActivity activity = search("room");
        View screen = activity.getWindow().getDecorView();
        assertTrue(showsText(screen, "Room 0"));
        // Removing the first request here is what lets the later containsKey wait detect the
        // load-more request; the first request went out with an empty cursor.
        assertEquals("", ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.remove(SEARCH_OP)).getCursor());

        // Finds the rooms fragment's refresh-and-load list in order to scroll its inner recycler
        // view.
        RefreshLoadRecyclerLayout list = find(activity.getSupportFragmentManager()).getView().findViewById(R.id.list_result_search_home);
        // A finger's scroll comes as many small steps; the footer shows once the list moves down.
        for (int step = 0; step < 40; step++) list.getSwipeRecyclerView().scrollBy(0, 100);

        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.opRequests.containsKey(SEARCH_OP);
        }));
        ZalneRaBusiness.RequestPPSearch more = ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.get(SEARCH_OP));
        // The next page echoes the previous answer's cursor and keeps the original keyword.
        assertEquals("page-2", more.getCursor());
        assertEquals("room", more.getKeyWord());
    }

    @Test
    public void aSearchThatFindsNoRoomShowsTheEmptyView() throws Exception {
        // An answer with no rooms and last-page flag 1.
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1).build().toByteArray());

        HomeSearchMainActivity activity = search("nobody");

        // The wait's result is not asserted; it only gives the rooms fragment time to exist and
        // build its empty view before the checks below.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            HomeSearchMainSearchLiveFragment shown = find(activity.getSupportFragmentManager());
            return shown != null && shown.emptyView != null;
        });
        HomeSearchMainSearchLiveFragment rooms = find(activity.getSupportFragmentManager());
        assertEquals("nobody", ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.get(SEARCH_OP)).getKeyWord());
        assertTrue(rooms.emptyView.isShown());
        // The result list is hidden while the empty view shows.
        assertFalse(rooms.getView().findViewById(R.id.list_result_search_home).isShown());
    }

    @Test
    public void theUsersTabShowsTheUsersTheServerFindsAndOneTappedOpensTheirProfile() throws Exception {
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1)
                .addUsers(ZalneRaBusiness.ppUserPlus.newBuilder().setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(7705L)
                        .setName("Dora").setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/")
                                .setThumb(LZModelsPtlbuf.image.newBuilder().setFile("dora.png")))))
                .build().toByteArray());
        HomeSearchMainActivity activity = search("dora");
        View screen = activity.getWindow().getDecorView();
        // Waits for the rooms tab's request before switching to the users tab, page 1 of the
        // pager.
        waitFor(() -> server.opRequests.containsKey(SEARCH_OP));

        ViewPager pager = screen.findViewById(R.id.search_viewpager);
        pager.setCurrentItem(1);

        assertTrue(showsText(screen, "Dora"));
        // The users' tab asks for users (type 2) under the same keyword.
        ZalneRaBusiness.RequestPPSearch users = ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.get(SEARCH_OP));
        assertEquals(2, users.getType());
        assertEquals("dora", users.getKeyWord());
        View row = LoggedInHome.findText(screen, "Dora");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile opens for the found user's id.
        assertEquals(7705L, profile.getLongExtra("KEY_USER_ID", 0));
    }

    @Test
    public void aRoomTappedInTheResultsIsEntered() throws Exception {
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1)
                .addLiveRooms(ZalneRaBusiness.structLZPPSimpleLiveCard.newBuilder().setLiveId(7007L).setName("Night Talk"))
                .build().toByteArray());
        // The room's entry check (not the user's own room, no password).
        server.answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        View screen = search("night").getWindow().getDecorView();
        assertTrue(showsText(screen, "Night Talk"));

        View row = LoggedInHome.findText(screen, "Night Talk");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        // A one-element array lets the lambda keep the intent it pops, since a lambda may only
        // capture effectively final locals.
        Intent[] room = new Intent[1];
        assertTrue(waitFor(() -> (room[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(LiveStudioActivity.class.getName(), room[0].getComponent().getClassName());
        // key_program_id carries the tapped room's live id, 7007.
        assertEquals(7007L, room[0].getLongExtra("key_program_id", 0L));
    }

    @Test
    public void aQuerySearchedShowsInTheHistoryOfTheNextSearchAndTappedSearchesAgain() throws Exception {
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1).build().toByteArray());
        // A first search, answered with no rooms; its query should then be in the stored history.
        search("cats");
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.opRequests.containsKey(SEARCH_OP);
        }));
        // Cleared so that the wait below detects the request the history tap sends.
        server.opRequests.remove(SEARCH_OP);

        // The search page opened again lists the query among its history, and a tap searches it.
        HomeSearchMainActivity again = Robolectric.buildActivity(HomeSearchMainActivity.class).setup().get();
        View screen = again.getWindow().getDecorView();
        // showsText also idles the looper, so the new page finishes setting up while the history
        // entry is looked for.
        assertTrue(showsText(screen, "cats"));
        LoggedInHome.findText(screen, "cats").performClick();

        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.opRequests.containsKey(SEARCH_OP);
        }));
        assertEquals("cats", ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.get(SEARCH_OP)).getKeyWord());
        // The tap also fills the search box with the history entry.
        assertEquals("cats", ((EditText) again.findViewById(R.id.search_history_edittext)).getText().toString());
    }

    @Test
    public void aHotWordWithAnActionTappedRunsItsAction() throws Exception {
        // One hot word carrying an action whose url the tap must open.
        server.answerOp(HOT_WORDS_OP, ZalneRaBusiness.ResponsePPQueryHotWords.newBuilder().setRcode(0)
                .addHotWords(ZalneRaBusiness.structPPHotWord.newBuilder().setName("Music Fest").setType(3)
                        .setAction("{\"type\":7,\"id\":\"8\",\"url\":\"https://example.com/fest\"}"))
                .build().toByteArray());
        // The hot words share the history's list, which the page shows once the user has searched.
        AppPreferences.addSearchHistory("search_history", "cats");
        HomeSearchMainActivity activity = Robolectric.buildActivity(HomeSearchMainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertTrue(showsText(screen, "Music Fest"));

        LoggedInHome.findText(screen, "Music Fest").performClick();

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page's url extra, read through WebViewActivity.URL, equals the url in the hot word's
        // action.
        assertEquals("https://example.com/fest", page.getStringExtra(WebViewActivity.URL));
    }

    /**
     * Depth-first search through each fragment and its child fragments for the rooms' result
     * fragment, wherever it is nested; returns null when none has been added yet.
     */
    private static HomeSearchMainSearchLiveFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HomeSearchMainSearchLiveFragment) return (HomeSearchMainSearchLiveFragment) fragment;
            HomeSearchMainSearchLiveFragment found = find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
