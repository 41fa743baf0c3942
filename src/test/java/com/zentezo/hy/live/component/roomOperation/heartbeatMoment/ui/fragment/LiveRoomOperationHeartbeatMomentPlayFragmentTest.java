/*
 * Checks the heartbeat moment start page under Robolectric against an AppServer. Unlike the game
 * tests, the answer is queued by operation number as protobuf bytes through answerOp. The request
 * is read back from opRequests and parsed with the matching request class. Setup signs in and sets
 * the live id before building the activity. Teardown undoes both after destroying the activity
 * and, unlike the game tests, does not stop the poll manager.
 */
package com.zentezo.hy.live.component.roomOperation.heartbeatMoment.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager;

import live.roomoperation.RoomOperationFragmentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The host starts a heartbeat moment from the room's play list: the switch goes to the server for the room, and its answer closes the page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationHeartbeatMomentPlayFragmentTest {

    /**
     * The room id the switch request must carry; it only has to differ from the 0 that teardown
     * puts back.
     */
    private static final long LIVE_ID = 32L;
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
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theStartButtonSwitchesTheMomentOnForTheRoomAndThePageCloses() throws Exception {
        // An rcode 0 answer queued under 4707 before the tap; the same number keys the recorded
        // request read below.
        server.answerOp(4707, LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSwitch.newBuilder().setRcode(0).build().toByteArray());
        // What a tap on the play list's heartbeat moment item (fun type 19) adds over the room's screens.
        Fragment page = LiveRoomOperationFunProcessCheckManager.get()
                .getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(19));
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling the main looper runs what was posted while the page was added, before its button
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        page.getView().findViewById(R.id.like_moment_one_start).performClick();

        // containsKey only shows that a 4707 request arrived; parseFrom then decodes its bytes and
        // throws if they are not a RequestLiveFunModeLikeMomentSwitch.
        assertTrue("the switch request", waitFor(() -> server.opRequests.containsKey(4707)));
        LZLiveBusinessPtlbuf.RequestLiveFunModeLikeMomentSwitch request =
                LZLiveBusinessPtlbuf.RequestLiveFunModeLikeMomentSwitch.parseFrom(server.opRequests.get(4707));
        assertEquals(LIVE_ID, request.getLiveId());
        // Operation 1 is what the start button sends to switch the moment on.
        assertEquals(1, request.getOperation());
        // The page detaches only after the answer is handled, so the wait covers the round trip.
        assertTrue("the page closes", waitFor(() -> !page.isAdded()));
    }
}
