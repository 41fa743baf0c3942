/*
 * Checks the land mine start settings page. Two sliders pick the game time and the safe time, the
 * start button sends them with the room's id, and a successful answer detaches the page. The page
 * comes from the same fun check manager the play list uses, keyed by mapFunType(14), and is added
 * straight into the activity's content. Setup and teardown match the other game tests, including
 * stopping the shared poll manager.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager;

import fm.lizhi.hy.live.protocol.service.ResponseRoomToolGameOperation;

import java.util.Map;

import live.roomoperation.RoomOperationFragmentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The host starts a land mine game from the room's play list: the chosen game and safe times go to the server, whose yes closes the page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationLandMineStartSettingFragmentTest {

    /**
     * The room id the start request must carry, distinct from the 0 that teardown restores.
     */
    private static final long LIVE_ID = 47L;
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

    @Test(timeout = 60000)
    public void theChosenTimesStartTheGameAndTheServersYesClosesThePage() throws Exception {
        // Queued before the click, so the start request finds its answer.
        server.answer("roomToolGameOperation", new ResponseRoomToolGameOperation(null));
        // What a tap on the play list's land mine item (fun type 14) adds over the room's screens.
        Fragment page = LiveRoomOperationFunProcessCheckManager.get()
                .getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(14));
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling lets the page finish building its sliders before their progress is set.
        shadowOf(Looper.getMainLooper()).idle();

        // Each slider is a compound view with its own inner seekBar, so the SeekBar is looked up
        // inside it.
        View view = page.getView();
        ((SeekBar) view.findViewById(R.id.tsSlideViewGameTime).findViewById(R.id.seekBar)).setProgress(5);
        ((SeekBar) view.findViewById(R.id.tsSlideViewSafeTime).findViewById(R.id.seekBar)).setProgress(2);
        view.findViewById(R.id.tvStartGame).performClick();

        assertTrue("the start request", waitFor(() -> server.callsOf("roomToolGameOperation") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("roomToolGameOperation"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // gameType 1 is the land mine type, as in the play page test; operationType 2 starts a
        // game.
        assertEquals(1, ((Number) request.get("gameType")).intValue());
        assertEquals(2, ((Number) request.get("operationType")).intValue());
        // Progress reaches the request unchanged: 5 becomes gameTime and 2 becomes
        // landMineSaveTime, with no scaling in between.
        assertEquals(5, ((Number) request.get("gameTime")).intValue());
        assertEquals(2L, ((Number) request.get("landMineSaveTime")).longValue());
        // The page detaches only after the answer arrives, so this wait covers the round trip.
        assertTrue("the page closes", waitFor(() -> !page.isAdded()));
    }
}
