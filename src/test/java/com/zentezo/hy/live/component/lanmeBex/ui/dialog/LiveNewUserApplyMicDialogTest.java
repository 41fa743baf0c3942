/*
 * Opens a real LiveStudioActivity for live 56 while a test AppServer answers op 12477 and op 0.
 * The test feeds the room its seats as a server sync push and moves the main looper clock six
 * seconds ahead. It then checks the 12477 request's live id and excluded users, the invite
 * dialog's name text, and that applying starts exactly one seat check and closes the dialog.
 * Teardown closes the room and resets each helper, cache and session the room touched.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.dialog;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.user2.LiveCache;
import app.user2.LiveUserCache;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user in a room with guests seated: five seconds after the room's seats come, the room asks the server whom to
 * invite the user to join (op 12477, the seated users left out), and shows the invite to apply for a seat with the
 * user the server named; its apply is the room's seat button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveNewUserApplyMicDialogTest {

    /**
     * Passed to startLiveStudioActivity and carried in the seat push; the invite request is
     * expected to name it.
     */
    private static final long LIVE_ID = 56L;
    private AppServer server;
    private ActivityController<LiveStudioActivity> room;

    @Before
    public void openTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Privacy agreement is recorded before the room starts.
        PrivacyPermissionUtils.setPermissionAgreed();
        // User 1001 is the session user for the whole test; teardown logs out.
        SessionManager.getSessionHelper().login(1001L);
        // A new user: registered no more than three days ago (other tests' user may be older).
        SessionManager.getSessionHelper().putValue(1003, 0);
        server = AppServer.start();
        // Op 12477 names user 7007, who is seated on seat 0 below, so the dialog's name comes from
        // the op 0 user info for 7007. buildPartial skips protobuf's required-field check.
        server.answerOp(12477, ZalneRaBusiness.ResponsePPInviteOnCall.newBuilder().setRcode(0).setTargetUserId(7007L)
                .buildPartial().toByteArray());
        // The room's user info (its repository's request, whose op the tree leaves 0).
        server.answerOp(0, LZLiveBusinessPtlbuf.ResponseLiveUserInfo.newBuilder().setRcode(0)
                .addUsers(LZModelsPtlbuf.user.newBuilder().setId(7007L).setName("Guest")).buildPartial().toByteArray());
        // Start.nextStarted turns the start request back into an intent, and Robolectric builds
        // that intent so the activity runs under this test's controller.
        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(app, LIVE_ID);
        Intent started = Start.nextStarted(app);
        room = Robolectric.buildActivity(LiveStudioActivity.class, started).setup();
        // Waits for the room's fragment view, because the seat push that follows needs the room's
        // UI in place.
        waitFor(() -> room.get().mFragment != null && room.get().mFragment.getView() != null);
    }

    @After
    public void leave() throws Exception {
        // Null if setup failed before the room was built.
        if (room != null) room.pause().stop().destroy();
        // Calls the invite helper singleton's exit method, so nothing it holds for live 56 carries
        // over to later tests.
        LiveNewUserApplyMicHelper.INSTANCE.onExitLive();
        LoggedInHome.stop(server);
        LiveUserCache.getInstance().clearCache();
        LiveDataManager.getInstance().exitMiniLive();
        LiveCache.getInstance().removeLive(LIVE_ID);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theServersNamedGuestIsShownInTheInviteToApplyForASeat() throws Exception {
        // Seats for live 56: the mic mode is copied from the seat manager's current sub mode, fun
        // mode is on with type 0, 7007 sits on seat 0 in state 3, and seat 1 is in state 1 with no
        // user.
        LZModelsPtlbuf.liveFunData seats = LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setMicMode(LiveRoomSeatManager.getInstance().getSubMode())
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(0))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(7007L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(1)).build();
        // The seats go into a liveGeneralData of format 0, then a pushLiveGeneralData of type 1,
        // then a sync wrap with cmd 61477. The host service's doSyncTask then handles it as it
        // handles a server push.
        LZModelsPtlbuf.liveGeneralData general = LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(0).setData(seats.toByteString()).build();
        ModuleServiceUtil.HostService.service.doSyncTask(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(61477)
                .setRawData(LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder().setType(1).setLiveGeneralData(general).build().toByteString()).build());
        // Proceeds only once the seat manager records 7007 as seated.
        assertTrue("the room's seats", waitFor(() -> LiveRoomSeatManager.getInstance().isUserOnSeatWithState(LIVE_ID, 7007L)));
        // Before the clock moves there is no invite request, so the request depends on the delay.
        assertTrue(server.opRequests.get(12477) == null);

        // Advances the main looper clock six seconds, past the five-second wait, and runs the
        // delayed tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue("the invite's ask", waitFor(() -> server.opRequests.containsKey(12477)));
        ZalneRaBusiness.RequestPPInviteOnCall ask = ZalneRaBusiness.RequestPPInviteOnCall.parseFrom(server.opRequests.get(12477));
        assertEquals(LIVE_ID, ask.getLiveId());
        // The only seated user is excluded; the empty seat 1 adds no id.
        assertEquals(List.of(7007L), ask.getExcludeUserIdsList());
        Dialog[] invite = new Dialog[1];
        // A one-slot array lets the lambda hand the dialog it found back to the test.
        assertTrue("the invite", waitFor(() -> (invite[0] = ShadowDialog.getLatestDialog()) instanceof LiveNewUserApplyMicDialog
                && invite[0].isShowing()));
        // The expected text is a seat label followed by "Guest", the name op 0 gave user 7007.
        assertEquals("1号麦 Guest", ((TextView) invite[0].findViewById(R.id.mLAMTvName)).getText().toString());

        // Its apply is the room's seat button: the room checks the user may take a seat, and the invite closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        invite[0].findViewById(R.id.mLAMLlytApply).performClick();
        // callsOf counts the server calls with that name; exactly one seat check is expected.
        assertTrue("the room's seat check", waitFor(() -> server.callsOf("checkSeatUserVerify") == 1));
        // The invite is closed once its apply has been handled.
        assertTrue(!invite[0].isShowing());
    }
}
