/*
 * Checks the grab crown start page end to end under Robolectric. Setup signs a user in, sets the
 * room's live id and starts an AppServer before building the host activity, and teardown undoes
 * these steps after destroying it. The test queues the server's answer, then adds the page the
 * play list would open and taps its operation button. It then reads the recorded
 * roomToolGameOperation request and waits for two things: the page to detach and a
 * roomToolGameInfoPoll call. Teardown stops the shared poll manager, which is reached through
 * get(), so a poll begun here does not run on after the test.
 */
package com.zentezo.hy.live.component.roomOperation.grabCrown.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

/** The host starts a grab crown game from the room's play list: the start goes to the server, whose yes closes the page and has the room poll the game. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationGrabCrownGameOperationFragmentTest {

    /**
     * The room id that LivePlayerHelper hands the page; the request's liveId is checked against
     * it, so it only has to differ from the 0 that teardown restores.
     */
    private static final long LIVE_ID = 63L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        // Session and live id are set before the activity exists, so anything the page reads as it
        // is created sees this user and this room.
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        // Teardown goes roughly in reverse of setup: the screen first, then the poller, the
        // server, the room id and the session.
        screen.pause().stop().destroy();
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theStartGoesToTheServerAndItsYesClosesThePageAndStartsThePoll() throws Exception {
        // Queued before the click, so the first start request already finds its answer.
        server.answer("roomToolGameOperation", new ResponseRoomToolGameOperation(null));
        // What a tap on the play list's grab crown item (fun type 15) adds over the room's screens.
        Fragment page = LiveRoomOperationFunProcessCheckManager.get()
                .getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(15));
        // commitNow adds the page synchronously, so getView() is non-null at once; idling the main
        // looper then runs whatever was posted while the view was built.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        page.getView().findViewById(R.id.tvOperation).performClick();

        // Exactly 1 is required, so a doubled start request fails here as well as a missing one.
        assertTrue("the start request", waitFor(() -> server.callsOf("roomToolGameOperation") == 1));
        // Takes the first recorded roomToolGameOperation call and its "request" map; numbers are
        // read through Number so the checks hold whatever numeric type the map stores.
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("roomToolGameOperation"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // The test expects gameType 2 for the page that mapFunType(15) gives, and operationType 2
        // for a start; the land mine start test also sends 2, while ending a game early sends 1.
        assertEquals(2, ((Number) request.get("gameType")).intValue());
        assertEquals(2, ((Number) request.get("operationType")).intValue());
        assertTrue("the page closes", waitFor(() -> !page.isAdded()));
        // At least one rather than exactly one, because the poller may have run more than once by
        // the time this is checked.
        assertTrue("the room polls the game", waitFor(() -> server.callsOf("roomToolGameInfoPoll") >= 1));
    }
}
