/*
 * Checks the like-moment choosing page as the logged-in guest 502 sees it. Setup starts a fun-mode
 * presenter and a seat panel in a bare activity for live 57. The test answers op 4708 on the
 * server and pushes fun data with three occupied seats and a like moment in state 1 that lists the
 * guest. After idling the looper it expects the room to have started LiveDoFunActivity, and it
 * builds that page from the recorded intent. It checks that the animated background runs, taps
 * "none", and reads the op-4708 request the server got. Teardown closes the page, the panel, the
 * room and the presenter, then restores the seat manager's like-moment fields.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModePresenter;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A heartbeat moment's choosing: once the room's fun data opens the choosing (1) while the guest has still to choose, the choosing page opens over the room with its background running; giving up sends the give-up choice and closes it. */
@RunWith(RobolectricTestRunner.class)
public class LiveDoFunActivityTest {

    private static final long LIVE_ID = 57L;
    /**
     * The logged-in user, seated on seat 2 in the push and listed in the like-moment results, so
     * the choosing is this guest's.
     */
    private static final long GUEST = 502L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private ActivityController<BaseActivity> room;
    /**
     * The seat panel is set up as the room's screen would set it up, and teardown destroys it
     * before the room activity.
     */
    private LiveFunSeatContainerLayout seatPanel;
    private ActivityController<LiveDoFunActivity> screen;

    /** A guest in the room, with the room's seat panel as the room's screen sets it up. */
    @Before
    public void openTheRoomAsAGuest() throws Exception {
        SessionManager.getSessionHelper().login(GUEST);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        room = Robolectric.buildActivity(BaseActivity.class).setup();
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(room.get());
        // Built with a null attribute set, then made the content view so it is attached before
        // initConfigData is called.
        seatPanel = new LiveFunSeatContainerLayout(room.get(), null);
        room.get().setContentView(seatPanel);
        seatPanel.initConfigData(LIVE_ID);
    }

    @After
    public void leave() throws Exception {
        // The choosing page is closed first, since it was opened over the room.
        if (screen != null) screen.pause().stop().destroy();
        seatPanel.onDestroy();
        room.pause().stop().destroy();
        presenter.onDestroy();
        LoggedInHome.stop(server);
        // The like moment's state, as the seat manager starts: no moment on (else the room's play pages take the
        // heartbeat moment for the play running), no choosing page open, no chosen guest.
        LiveRoomSeatManager.getInstance().likeMoment = null;
        LiveRoomSeatManager.getInstance().likeMomentOn = false;
        LiveRoomSeatManager.getInstance().setActive(false);
        LiveRoomSeatManager.getInstance().setTimestamp(0L);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theChoosingOpensThePageAndGivingUpIsSentAndClosesIt() throws Exception {
        // Canned rcode-0 response for op 4708; the request sent on that op is recorded in
        // opRequests and parsed below.
        server.answerOp(4708, LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSelectGuest.newBuilder().setRcode(0)
                .build().toByteArray());
        // Fun mode is on, and seats 1 to 3 are in state 3 with users 501, 502 and 503. The like
        // moment is in state 1 and starts at 7000; the guest's own entry has state 1 on seat 2.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(3).setUserId(GUEST))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(3).setState(3).setUserId(503L))
                .setLikeMoment(LZModelsPtlbuf.liveFunLikeMoment.newBuilder().setLikeMomentState(1).setLikeMomentStartTime(7000L)
                        .addLikeMomentResult(LZModelsPtlbuf.liveFunGuestLikeMoment.newBuilder().setUserId(GUEST)
                                .setUserLikeMomentState(1).setSeat(2)))
                .build().toByteArray());
        // Runs what the push posted to the main looper before reading the started activities.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the start instead of running it, so the page is next built by hand
        // from this intent.
        Intent choosing = shadowOf(room.get()).getNextStartedActivity();
        assertNotNull("the choosing page", choosing);
        assertEquals(LiveDoFunActivity.class.getName(), choosing.getComponent().getClassName());
        screen = Robolectric.buildActivity(LiveDoFunActivity.class, choosing).setup();
        Drawable background = screen.get().findViewById(R.id.fun_do_like_moment_background).getBackground();
        assertTrue(background instanceof AnimationDrawable);
        // The animation must already be running after setup, without the test starting it.
        assertTrue("the background runs", ((AnimationDrawable) background).isRunning());

        screen.get().findViewById(R.id.live_fun_do_like_moment_none).performClick();
        // The send is polled; containsKey turns true once a request on op 4708 has arrived.
        assertTrue("the give-up choice", waitFor(() -> server.opRequests.containsKey(4708)));
        LZLiveBusinessPtlbuf.RequestLiveFunModeLikeMomentSelectGuest request =
                LZLiveBusinessPtlbuf.RequestLiveFunModeLikeMomentSelectGuest.parseFrom(server.opRequests.get(4708));
        assertEquals(LIVE_ID, request.getLiveId());
        // Operation 2 is what the "none" button sends, 7000 is the like moment's start time from
        // the push, and no target user is set because no one was chosen.
        assertEquals(2, request.getOperation());
        assertEquals(7000L, request.getLikeMomentStartTime());
        assertFalse(request.hasTargetUserId());
        // isFinishing rather than destroyed: the page has called finish, but the controller hasn't
        // been moved to destroy yet.
        assertTrue("the page closes", screen.get().isFinishing());
    }
}
