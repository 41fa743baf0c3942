/*
 * Exercises the cross-room PK over the seat view of a LiveFunModeView, driven by the PK polling
 * manager whose pkPolling calls the AppServer answers. Each test seeds the room's PK id cache,
 * starts polling and waits for the dialog that the poll's answer leads to. That is either an
 * invite dialog whose accept sends pkOperate, or a result dialog that names both rooms. Setup
 * resets seat state, sets the live id and builds the room view. Teardown destroys the activity and
 * the mode view and stops this room's polling before stopping the server.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog.LiveRoomOperationCrossRoomPKInviteDialog;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog.LiveRoomOperationCrossRoomPKResultDialog;

import fm.lizhi.hy.live.protocol.LivePKData;
import fm.lizhi.hy.live.protocol.LivePKInvitationData;
import fm.lizhi.hy.live.protocol.LivePKLiveData;
import fm.lizhi.hy.live.protocol.service.ResponsePkOperate;
import fm.lizhi.hy.live.protocol.service.ResponsePkPolling;

import java.util.Map;

import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The cross-room PK as the room's PK poll brings it over the room's seats: an invite (state 2) whose accept goes to the server for that PK, and a PK's end, whose result shows. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationCrossRoomPKRoomResultEventShowViewTest {

    private static final long LIVE_ID = 57L;
    private AppServer server;
    private ActivityController<BaseActivity> room;
    /**
     * Kept so teardown can destroy it; its seat view becomes the activity's content.
     */
    private LiveFunModeView mode;

    @Before
    public void openTheRoom() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        // A room just entered: no seat mode left by an earlier room (a sing mode would ask for the sing views).
        LiveRoomSeatManager.getInstance().resetState();
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        room = Robolectric.buildActivity(BaseActivity.class).setup();
        mode = new LiveFunModeView(room.get(), LIVE_ID, false);
        room.get().setContentView((View) mode.getSeatView());
        // Idling lets the view finish any main-thread setup before a test starts polling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() throws Exception {
        room.pause().stop().destroy();
        mode.destroy();
        // stopPollingTask takes the room id, so polling is stopped for LIVE_ID here to keep stray
        // polls from reaching the next test.
        LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(LIVE_ID);
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void thePolledInviteShowsAndItsAcceptGoesToTheServer() throws Exception {
        // The invitation data contains 702, the same value the test puts into the PK id cache just
        // below and later expects back as pkMatchId.
        server.answer("pkPolling", new ResponsePkPolling("p1", 1, 5, 0, null,
                new LivePKInvitationData(2, 88L, 702L, "Blue Room", null, "10 min", 60, null, 601L), null, null));
        server.answer("pkOperate", new ResponsePkOperate(702L, null, 0));
        LiveRoomOperationCrossRoomPKDataManager.get().getPkIdDataCache().put(LIVE_ID, 702L);
        LiveRoomOperationCrossRoomPKPollingManager.get().startPollingTask();

        // waitFor re-checks the shown dialogs until the invite dialog appears or the wait gives
        // up.
        assertTrue("the invite", waitFor(() -> invite() != null));
        Dialog invite = invite();
        assertEquals("Blue Room", ((TextView) invite.findViewById(R.id.tvRoomName)).getText().toString());
        invite.findViewById(R.id.llButtonAccept).performClick();

        assertTrue("the accept", waitFor(() -> server.callsOf("pkOperate") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("pkOperate"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(702L, ((Number) request.get("pkMatchId")).longValue());
        assertEquals(3, ((Number) request.get("operation")).intValue());
    }

    @Test(timeout = 60000)
    public void theEndOfThePolledPkShowsItsResult() throws Exception {
        // The first answer only lets a poll through with status 3. Waiting for one recorded call
        // ensures that answer was consumed before it is replaced. This is the running-then-ended
        // sequence for which isPkJustEnded reports an end once.
        server.answer("pkPolling", new ResponsePkPolling("p1", 3, 1, 0, null, null, null, null));
        LiveRoomOperationCrossRoomPKDataManager.get().getPkIdDataCache().put(LIVE_ID, 703L);
        LiveRoomOperationCrossRoomPKPollingManager.get().startPollingTask();
        assertTrue("the PK runs", waitFor(() -> server.callsOf("pkPolling") == 1));

        // The replaced answer makes the next poll return status 5 with both rooms' data. The
        // current room (LIVE_ID, "Red Room") is first, and the asserts expect it on the left.
        server.answer("pkPolling", new ResponsePkPolling("p2", 5, 1, 0, new LivePKData(
                new LivePKLiveData(LIVE_ID, "Red Room", 30L, 1, null, null, null, null),
                new LivePKLiveData(88L, "Blue Room", 20L, 2, null, null, null, null), 0, 0), null, null, null));

        assertTrue("the result", waitFor(() -> shown(LiveRoomOperationCrossRoomPKResultDialog.class) != null));
        Dialog result = shown(LiveRoomOperationCrossRoomPKResultDialog.class);
        assertEquals("Red Room", ((TextView) result.findViewById(R.id.tvLeftRoomName)).getText().toString());
        assertEquals("Blue Room", ((TextView) result.findViewById(R.id.tvRightRoomName)).getText().toString());
    }

    private static Dialog invite() {
        return shown(LiveRoomOperationCrossRoomPKInviteDialog.class);
    }

    /**
     * Scans every dialog Robolectric recorded as shown and returns the first of the given type
     * that is still showing, or null. Dismissed dialogs are skipped, so a closed dialog never
     * satisfies a wait.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }
}
