/*
 * Robolectric test of the host's team war start page against an in-process AppServer: setup logs
 * in user 1001, sets LIVE_ID in LivePlayerHelper and opens a bare BaseActivity. The test queues a
 * reply for op 4717, adds the page, picks a time, fills both camp names and taps start. It then
 * parses the bytes the server recorded for op 4717 and waits for the page to leave the fragment
 * manager.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/** The host starts a team war from the room's play list: its time and camp names go to the server, whose yes closes the page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationTeamWarPlayFragmentTest {

    private static final long LIVE_ID = 31L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        // Session and live id go in before any page is created, so they are in place before the
        // start request is made.
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        // Undoes setup in reverse, resetting the process-wide live id and session so later test
        // classes start clean.
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theChosenTimeAndCampNamesStartTheWarAndTheServersYesClosesThePage() throws Exception {
        // The answer is queued before the page exists because the request goes out on the start
        // tap; rcode 0 is the reply the test expects to close the page.
        server.answerOp(4717, LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarSwitch.newBuilder().setRcode(0).build().toByteArray());
        // What a tap on the play list's team war item (fun type 18) adds over the room's screens (all BaseActivity).
        Fragment page = LiveRoomOperationFunProcessCheckManager.get()
                .getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(18));
        FragmentActivity activity = screen.get();
        // commitNow attaches the fragment at once, so getView() below is not null; the idle then
        // runs whatever the page posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView times = page.getView().findViewById(R.id.teamwar_play_time_list);
        // Robolectric does not lay views out by itself; measuring with unspecified specs and
        // laying out at 1000x1000 creates the list's rows, so getChildAt(1) exists.
        times.measure(0, 0);
        times.layout(0, 0, 1000, 1000);
        // The second choice, 40 minutes.
        times.getChildAt(1).findViewById(R.id.teamwar_play_time_laout).performClick();
        ((EditText) page.getView().findViewById(R.id.leftCampConfigInfoView).findViewById(R.id.etContent)).setText("Red");
        ((EditText) page.getView().findViewById(R.id.rightCampConfigInfoView).findViewById(R.id.etContent)).setText("Blue");
        page.getView().findViewById(R.id.teamwar_play_one_start).performClick();

        assertTrue("the start request", waitFor(() -> server.opRequests.containsKey(4717)));
        LZLiveBusinessPtlbuf.RequestLiveFunModeTeamWarSwitch request =
                LZLiveBusinessPtlbuf.RequestLiveFunModeTeamWarSwitch.parseFrom(server.opRequests.get(4717));
        assertEquals(LIVE_ID, request.getLiveId());
        assertEquals(1, request.getOperation());
        // The 40-minute choice is sent in seconds: 40 * 60 = 2400.
        assertEquals(40 * 60, request.getWarTime());
        assertEquals("Red", request.getLeftTeamInfo().getTopic());
        assertEquals("Blue", request.getRightTeamInfo().getTopic());
        // waitFor polls because the close follows the server's reply; the next line also checks
        // that the fragment manager no longer lists the page.
        assertTrue("the page closes", waitFor(() -> !page.isAdded()));
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(page));
    }
}
