/*
 * Each test logs in, sets the live id, starts a local AppServer and sets up a plain activity;
 * stop() undoes these in reverse and also stops PK polling for the live. The test primes pkPolling
 * with a running status and pkOperate with an answer, seeds the PK id, and polls until the data
 * manager reports a PK. It then asks the fun process check manager which page to show, attaches
 * that fragment, taps its operation button, confirms the dialog that appears, and reads back the
 * pkOperate request the server recorded.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;

import fm.lizhi.hy.live.protocol.service.ResponsePkOperate;
import fm.lizhi.hy.live.protocol.service.ResponsePkPolling;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A running cross-room PK: the room's play list shows the PK's page, whose surrender, confirmed, goes to the server for the room's PK. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationCrossRoomPKInPKFragmentTest {

    /**
     * Serves both as the live id on LivePlayerHelper and as the key in the PK id cache, so the
     * sent request must carry it.
     */
    private static final long LIVE_ID = 53L;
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
        // Teardown reverses start() and also stops the polling that the test began.
        screen.pause().stop().destroy();
        LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(LIVE_ID);
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theRunningPksPageSendsTheConfirmedSurrender() throws Exception {
        // Both answers are registered before polling starts, so the first poll already returns
        // status 3.
        server.answer("pkPolling", new ResponsePkPolling("p1", 3, 5, 1, null, null, null, null));
        server.answer("pkOperate", new ResponsePkOperate(701L, null, 0));
        // The room's PK, as its fun data names it, is polled: the server says it is being fought (3).
        LiveRoomOperationCrossRoomPKDataManager data = LiveRoomOperationCrossRoomPKDataManager.get();
        // 701 is the match id the surrender request must carry.
        data.getPkIdDataCache().put(LIVE_ID, 701L);
        LiveRoomOperationCrossRoomPKPollingManager.get().startPollingTask();
        assertTrue("the PK runs", waitFor(() -> data.isInPk()));

        // The page is chosen from the current PK state, which is why isInPk was awaited first; the
        // fragment comes back created but not attached.
        Fragment page = LiveRoomOperationFunProcessCheckManager.get().getCurrentShowPage(screen.get()).funFragment;
        assertTrue(page instanceof LiveRoomOperationCrossRoomPKInPKFragment);
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView operation = page.getView().findViewById(R.id.tvOperation);
        assertEquals(screen.get().getString(R.string.live_room_operation_cross_room_pk_in_pk_surrender), operation.getText().toString());

        operation.performClick();
        // Runs the queued main-thread work so the confirmation dialog fragment is added before
        // askOf searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        SpiderDialog ask = askOf(screen.get());
        assertNotNull("the surrender's confirmation", ask);
        // Only the OK tap sends the surrender, and the test then waits for the server to record
        // it.
        ask.getDialog().findViewById(com.zentezo.spider.dialog.R.id.dialog_ok).performClick();

        assertTrue("the surrender", waitFor(() -> server.callsOf("pkOperate") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("pkOperate"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        assertEquals(701L, ((Number) request.get("pkMatchId")).longValue());
        // 5 is the operation code the surrender is sent with.
        assertEquals(5, ((Number) request.get("operation")).intValue());
    }

    /**
     * Returns the first SpiderDialog fragment whose dialog exists, skipping any without one, or
     * null if none is found.
     */
    private static SpiderDialog askOf(BaseActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null) return (SpiderDialog) f;
        }
        return null;
    }
}
