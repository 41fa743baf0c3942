package com.zentezo.heiye.home.room.main.mvvm.viewModel;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import fm.lizhi.hy.live.protocol.HomeCardGroup;
import fm.lizhi.hy.live.protocol.HomeCardItem;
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

    private static ResponseGetHomeCardList page(String performanceId, int isLastPage, String room) {
        return new ResponseGetHomeCardList(performanceId, isLastPage, null, null, null,
                new HomeCardGroup(List.of(new HomeCardItem(1, new HomeLiveCardItem(7007L, room, null, 1, null, null,
                        null, null, null, null, null, null), null, null, null, null, null, null, null))),
                null, null, null, null, null);
    }

    /** Runs the main looper until the request under way has ended, for up to 30 s. */
    private void awaitAnswer() throws InterruptedException {
        assertTrue("the request did not end", waitFor(() -> !Boolean.TRUE.equals(viewModel.getMIsRequestingLiveData().getValue())));
    }

    private Object lastRequest() {
        Map<?, ?> call = server.calls.stream().filter(c -> c.getKey().equals("getHomeCardList"))
                .reduce((first, second) -> second).orElseThrow().getValue();
        return ((Map<?, ?>) call.get("request")).get("performanceId");
    }

    @Test
    public void pagesCarryOnFromTheServersPerformanceIdUntilTheLastPage() throws Exception {
        server.answer("getHomeCardList", page("p1", 1, "Night Talk"));
        assertTrue(viewModel.onRefresh("hot"));
        awaitAnswer();
        assertEquals("", lastRequest());
        assertTrue(viewModel.getCanLoadMore());

        server.answer("getHomeCardList", page("p2", 2, "Morning Tea"));
        assertTrue(viewModel.onLoadMore("hot"));
        awaitAnswer();
        assertEquals("p1", lastRequest());
        assertFalse(viewModel.getMHomeRoomMainFeedCardInfoLiveData().getValue().isRefresh());

        // the server said this was the last page: no further page is asked for
        assertFalse(viewModel.getCanLoadMore());
        assertFalse(viewModel.onLoadMore("hot"));
        assertEquals(2, server.callsOf("getHomeCardList"));
    }

    @Test
    public void aFailedAnswerEndsTheRequestWithItsMessageAndNoPage() throws Exception {
        server.fail("getHomeCardList", 3);

        assertTrue(viewModel.onRefresh("hot"));
        awaitAnswer();

        assertTrue(viewModel.getMFetchHomeCardListFailureLiveData().getValue() != null);
        assertNull(viewModel.getMHomeRoomMainFeedCardInfoLiveData().getValue());
        assertFalse(viewModel.getCanLoadMore());
    }
}
