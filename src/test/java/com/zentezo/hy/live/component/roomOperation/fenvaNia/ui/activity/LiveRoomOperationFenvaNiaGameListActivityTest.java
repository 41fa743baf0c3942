/*
 * Opens the game list through its companion startActivity, builds the activity from the intent
 * that call recorded, and checks the two server calls the page makes. These are getFenvaNiaList
 * with the room's id and wantToPlayGame for the tapped game. Both answers are queued on the
 * AppServer before the page exists, so the list request is answered as soon as the activity makes
 * it.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import fm.lizhi.hy.live.protocol.LiveGameIntroduceInfo;
import fm.lizhi.hy.live.protocol.service.ResponseGetFenvaNiaList;
import fm.lizhi.hy.live.protocol.service.ResponseWantToPlayGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The room's small game list: the games come from the server for the room, and choosing one asks to play it; the server's yes closes the list. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationFenvaNiaGameListActivityTest {

    /**
     * The room id. It is expected as liveId in the list request and also as targetUserId in the
     * play request.
     */
    private static final long LIVE_ID = 49L;
    private AppServer server;
    /**
     * Null until built, so teardown checks it first.
     */
    private ActivityController<LiveRoomOperationFenvaNiaGameListActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
    }

    @After
    public void stop() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    /**
     * Returns the request of the first recorded call to the method, throwing
     * NoSuchElementException if there was none.
     */
    private Map<?, ?> request(String method) {
        return (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals(method)).findFirst().orElseThrow()
                .getValue().get("request");
    }

    @Test(timeout = 60000)
    public void theRoomsGamesShowAndTheChosenOneIsAskedFor() throws Exception {
        // Two games are answered. The second, type 5 with config 501, is the one tapped and
        // expected back in the play request.
        server.answer("getFenvaNiaList", new ResponseGetFenvaNiaList(0, null, new ArrayList<>(List.of(
                new LiveGameIntroduceInfo(3, "Draw", null, null, null, 301L, null),
                new LiveGameIntroduceInfo(5, "Guess", null, null, null, 501L, null)))));
        server.answer("wantToPlayGame", new ResponseWantToPlayGame(0, null));
        Application app = RuntimeEnvironment.getApplication();
        LiveRoomOperationFenvaNiaGameListActivity.Companion.startActivity(app);
        // The intent the companion started from the application context is read from the
        // application's shadow and used to build the page.
        screen = Robolectric.buildActivity(LiveRoomOperationFenvaNiaGameListActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        RecyclerView games = screen.get().findViewById(R.id.recyclerViewGameList);
        assertTrue("the games", waitFor(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 2));
        assertEquals(LIVE_ID, ((Number) request("getFenvaNiaList").get("liveId")).longValue());
        // Measuring and laying out the list creates its child views; without this pass
        // getChildAt(1) would return null.
        games.measure(0, 0);
        games.layout(0, 0, 1000, 1000);

        // With both rows laid out from the top, child 1 is the second game.
        games.getChildAt(1).performClick();

        assertTrue("the page closes", waitFor(() -> screen.get().isFinishing()));
        // The play request is read only after the page is finishing, so the call has already been
        // recorded.
        Map<?, ?> play = request("wantToPlayGame");
        assertEquals(5, ((Number) play.get("gameType")).intValue());
        assertEquals(501L, ((Number) play.get("gameConfigId")).longValue());
        assertEquals(LIVE_ID, ((Number) play.get("targetUserId")).longValue());
    }
}
