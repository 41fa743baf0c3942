/*
 * Checks the land mine play page while a game runs. Game state reaches the page only through the
 * shared poll manager. pollAnswersGameEndingIn queues a roomToolGameInfoPoll answer built around
 * SERVER_TIME and runs one poll. After that, the info cache reports the game active and the fun
 * check manager hands out the play page. The first test reads the countdown after one poll, then
 * again after a second poll moves the end time; the second taps end early, confirms in the dialog
 * and checks both the end request and a later poll. Teardown stops the poll manager, since both
 * tests run it.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager;

import fm.lizhi.hy.live.protocol.LiveLandMine;
import fm.lizhi.hy.live.protocol.RoomToolGameInfo;
import fm.lizhi.hy.live.protocol.RoomToolGiftInfo;
import fm.lizhi.hy.live.protocol.service.ResponseRoomToolGameInfoPoll;
import fm.lizhi.hy.live.protocol.service.ResponseRoomToolGameOperation;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A land mine game in play: the room's play page counts down the game's time left and takes the time the room's next poll brings (here, the game made longer); the host can end the game early. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationLandMinePlayingOpFragmentTest {

    private static final long LIVE_ID = 49L;
    /**
     * The game's times and the server time carried in the answer are all set from this one value,
     * so the countdown depends only on their differences.
     */
    private static final long SERVER_TIME = 1_000_000L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        screen.pause().stop().destroy();
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    /** The room's poll answers a land mine game (type 1) in play that ends millisLeft after the server's time. */
    private void pollAnswersGameEndingIn(long millisLeft) throws Exception {
        // Every time here is an offset of SERVER_TIME, with millisLeft setting how far past it the
        // game ends, as the method's doc gives.
        LiveLandMine landMine = new LiveLandMine(1, SERVER_TIME - 1000L, SERVER_TIME + millisLeft, 0, 0L, 0L, SERVER_TIME, 2,
                new RoomToolGiftInfo(1L, 10L, 1L, "", "gift"));
        server.answer("roomToolGameInfoPoll", new ResponseRoomToolGameInfoPoll(null,
                new RoomToolGameInfo(1, 1, null, landMine, null, 1001L, null), 3));
        // Runs one poll right away rather than waiting for the poller; the answer is queued first,
        // so this poll reads the new game.
        LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled();
    }

    @Test(timeout = 60000)
    public void thePlayPageCountsDownAndTakesTheTimeTheNextPollBrings() throws Exception {
        pollAnswersGameEndingIn(90_000L);
        // The cache must hold the game before the page opens, because openThePlayPage asks the
        // manager for whatever page the current state calls for.
        assertTrue("the game plays", waitFor(() -> LiveRoomOperationFenvaNiaInfoCacheManager.get().isType1Active()));
        Fragment page = openThePlayPage();
        TextView countDown = page.getView().findViewById(R.id.tvCountDown);
        // 90 000 ms is 1 min 30 s, so the text starts with 00:01: once the countdown runs,
        // whatever the seconds show.
        assertTrue("a minute and a half left", waitFor(() -> countDown.getText().toString().startsWith("00:01:")));

        // 11 minutes is 660 000 ms; by the time the page reads it a moment has passed, so it shows
        // 00:10:59 or less, hence the 00:10: prefix.
        pollAnswersGameEndingIn(11 * 60_000L);
        assertTrue("eleven minutes left", waitFor(() -> countDown.getText().toString().startsWith("00:10:")));
    }

    /** What the room's play list shows while the game plays. */
    private Fragment openThePlayPage() throws Exception {
        // The funFragment of the page the manager picks for the game now in play, added as the
        // play list would add it.
        Fragment page = LiveRoomOperationFunProcessCheckManager.get().getCurrentShowPage(screen.get()).funFragment;
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test(timeout = 60000)
    public void theHostEndsTheGameEarlyAndTheRoomPollsItAgain() throws Exception {
        pollAnswersGameEndingIn(90_000L);
        assertTrue("the game plays", waitFor(() -> LiveRoomOperationFenvaNiaInfoCacheManager.get().isType1Active()));
        // Polls counted so far, so the last check needs a poll made after the end request, not the
        // one that started the game.
        long polls = server.callsOf("roomToolGameInfoPoll");
        server.answer("roomToolGameOperation", new ResponseRoomToolGameOperation(null));
        Fragment page = openThePlayPage();

        page.getView().findViewById(R.id.tvAdvanceEndGame).performClick();
        // getLatestDialog gives the last dialog shown anywhere in the test, so it is checked to be
        // showing before its confirm button is used.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the confirmation", confirm != null && confirm.isShowing());
        confirm.findViewById(R.id.tvConfirm).performClick();

        assertTrue("the end request", waitFor(() -> server.callsOf("roomToolGameOperation") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("roomToolGameOperation"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // gameType 1 matches the land mine type in the poll answer; operationType 1 ends the game,
        // where the start tests send 2.
        assertEquals(1, ((Number) request.get("gameType")).intValue());
        assertEquals(1, ((Number) request.get("operationType")).intValue());
        assertTrue("the confirmation closes", waitFor(() -> !confirm.isShowing()));
        // Strictly more than before the tap, so only a poll made after the end request passes.
        assertTrue("the room polls the game again", waitFor(() -> server.callsOf("roomToolGameInfoPoll") > polls));
    }
}
