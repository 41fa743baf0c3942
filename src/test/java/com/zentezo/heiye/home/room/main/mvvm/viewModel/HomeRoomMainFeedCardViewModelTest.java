/*
 * Exercises HomeRoomMainFeedCardViewModel against a local AppServer started per test, with a
 * session for user 1001. Each test queues the server's answer to getHomeCardList, calls onRefresh
 * or onLoadMore, then waits on the view model's requesting LiveData before reading its card,
 * failure and load-more state. lastRequest reads back the performanceId the view model sent, so
 * the paging cursor is checked on the request side as well as on the answer side.
 */
package com.zentezo.heiye.home.room.main.mvvm.viewModel;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import fm.lizhi.hy.live.protocol.HomeCardGroup;
import fm.lizhi.hy.live.protocol.HomeCardItem;
import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardItem;
import fm.lizhi.hy.live.protocol.HomeLiveCardItem;
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeCardList;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home room feed's paging: a page carries on from the server's performanceId until the server says it is the last (2); a failed answer ends the request. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomMainFeedCardViewModelTest {

    private AppServer server;
    private final HomeRoomMainFeedCardViewModel viewModel = new HomeRoomMainFeedCardViewModel();

    @Before
    public void startServer() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        server = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        LoggedInHome.stop(server);
        SessionManager.getSessionHelper().logout();
    }

    /**
     * Shortcut for a page holding one liveCard.
     */
    private static ResponseGetHomeCardList page(String performanceId, int isLastPage, String room) {
        return page(performanceId, isLastPage, List.of(liveCard(room)));
    }

    private static ResponseGetHomeCardList page(String performanceId, int isLastPage, List<HomeCardItem> cards) {
        // Only the performanceId, last-page flag and card group are set; the answer's other
        // positional fields stay null.
        return new ResponseGetHomeCardList(performanceId, isLastPage, null, null, null, new HomeCardGroup(cards),
                null, null, null, null, null);
    }

    /** A two-column live card. */
    private static HomeCardItem liveCard(String room) {
        return new HomeCardItem(1, new HomeLiveCardItem(7007L, room, null, 1, null, null,
                null, null, null, null, null, null), null, null, null, null, null, null, null);
    }

    /** A horizontal live card, which takes a whole line. */
    private static HomeCardItem singleLineCard() {
        return new HomeCardItem(5, null, null, null, null, new HomeHorizontalLiveCardItem(8008L, "Dusk Show", null,
                null, null, null, null, null, null, null), null, null, null);
    }

    /** Runs the main looper until the request under way has ended, for up to 30 s. */
    private void awaitAnswer() throws InterruptedException {
        // Passes once the requesting flag is anything but TRUE, so a null value before any request
        // also counts as ended.
        assertTrue("the request did not end", waitFor(() -> !Boolean.TRUE.equals(viewModel.getMIsRequestingLiveData().getValue())));
    }

    private Object lastRequest() {
        // Takes the last getHomeCardList call the server recorded, throwing if there was none, and
        // reads performanceId from its request map.
        Map<?, ?> call = server.calls.stream().filter(c -> c.getKey().equals("getHomeCardList"))
                .reduce((first, second) -> second).orElseThrow().getValue();
        return ((Map<?, ?>) call.get("request")).get("performanceId");
    }

    @Test
    public void pagesCarryOnFromTheServersPerformanceIdUntilTheLastPage() throws Exception {
        server.answer("getHomeCardList", page("p1", 1, "Night Talk"));
        assertTrue(viewModel.onRefresh("hot"));
        awaitAnswer();
        // A refresh starts from the empty id; the p1 answer with last-page flag 1 leaves loading
        // more open.
        assertEquals("", lastRequest());
        assertTrue(viewModel.getCanLoadMore());

        server.answer("getHomeCardList", page("p2", 2, "Morning Tea"));
        assertTrue(viewModel.onLoadMore("hot"));
        awaitAnswer();
        // Trace: the load-more request carries p1, the id the refresh's answer returned, not p2
        // from the answer still to come.
        assertEquals("p1", lastRequest());
        // The info posted for a load-more has isRefresh false, which tells it apart from a
        // refresh's info.
        assertFalse(viewModel.getMHomeRoomMainFeedCardInfoLiveData().getValue().isRefresh());

        // the server said this was the last page: no further page is asked for
        assertFalse(viewModel.getCanLoadMore());
        assertFalse(viewModel.onLoadMore("hot"));
        // This onLoadMore returned false without calling the server, so the count stays at the two
        // calls already made.
        assertEquals(2, server.callsOf("getHomeCardList"));
    }

    @Test
    public void aSingleLineCardOnALaterPageIsPlacedAfterTheEarlierPagesCards() throws Exception {
        server.answer("getHomeCardList", page("p1", 1,
                List.of(singleLineCard(), liveCard("A"), liveCard("B"), liveCard("C"))));
        assertTrue(viewModel.onRefresh("hot"));
        awaitAnswer();
        server.answer("getHomeCardList", page("p2", 2,
                List.of(liveCard("D"), liveCard("E"), singleLineCard(), liveCard("F"))));
        assertTrue(viewModel.onLoadMore("hot"));
        awaitAnswer();

        // the whole list is [line, A, B, C, D, E, line, F]: D and E still count their columns from 0
        List<HomeRoomMainBaseCardBean> cards = viewModel.getMHomeRoomMainFeedCardInfoLiveData().getValue().getFeedCardList();
        // Worked numbers: the first page's line card at index 0 keeps 0, while B and C at indices
        // 2 and 3 hold 6, the index of the later page's line card.
        assertEquals(0, cards.get(0).getLastSingleLinePosition());
        assertEquals(6, cards.get(2).getLastSingleLinePosition());
        assertEquals(6, cards.get(3).getLastSingleLinePosition());
    }

    @Test
    public void aFailedAnswerEndsTheRequestWithItsMessageAndNoPage() throws Exception {
        // Sets the server to fail the getHomeCardList call.
        server.fail("getHomeCardList", 3);

        assertTrue(viewModel.onRefresh("hot"));
        awaitAnswer();

        assertTrue(viewModel.getMFetchHomeCardListFailureLiveData().getValue() != null);
        assertNull(viewModel.getMHomeRoomMainFeedCardInfoLiveData().getValue());
        // With no page answered, no card info is posted and loading more stays closed.
        assertFalse(viewModel.getCanLoadMore());
    }
}
