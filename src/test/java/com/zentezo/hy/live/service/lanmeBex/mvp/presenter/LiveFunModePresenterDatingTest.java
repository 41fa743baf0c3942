/*
 * Drives the dating flow against a local AppServer. Setup logs a user in, points the player helper
 * and a new LiveFunModePresenter at LIVE_ID, and adds the test as a MiteViaManager listener. The
 * test queues the server's getBlindDateHeart answer, sends a fun-data push through PushDispatcher,
 * and waits until the listener callback fills polled. The volatile fields carry callback results
 * from the thread that delivers them to the test thread, and teardown undoes the setup steps so
 * the shared singletons start clean.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;

import fm.lizhi.hy.live.protocol.BlindDateHeart;
import fm.lizhi.hy.live.protocol.service.ResponseGetBlindDateHeart;

import java.util.Map;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A dating room's process: fun data of the dating mode (type 6) pushed to the room starts the dating poll, whose
 * answer (the dating status, its remaining time and notice) reaches the room's dating listeners as a status change.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFunModePresenterDatingTest implements MiteViaManager.MiteViaListener {

    private static final long LIVE_ID = 52L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private volatile MiteViaData polled;
    /**
     * Both start at -9, so the asserts can tell a field the status callback set from one left as
     * it was; the expected 2 and -1 both differ from it.
     */
    private volatile int status = -9;
    private volatile int preStatus = -9;

    @Override
    public void onDatingLoopNotify(MiteViaData data) {
        polled = data;
    }

    @Override
    public void onDatingStatusChanged(int status, int preStatus) {
        this.status = status;
        this.preStatus = preStatus;
    }

    /** What the room's fun mode view and its seat panel do when the room opens. */
    @Before
    public void openTheRoom() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(RuntimeEnvironment.getApplication());
        MiteViaManager.Companion.get().addListener(this);
    }

    @After
    public void leave() throws Exception {
        // The listener is removed and the manager's current data cleared because MiteViaManager is
        // shared; without this the next test would inherit this listener and the dating status 2.
        MiteViaManager.Companion.get().removeListener(this);
        presenter.onDestroy();
        MiteViaManager.Companion.get().clearCurrentData();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theDatingModeStartsThePollWhoseStatusReachesTheRoomsListeners() throws Exception {
        // The answer must be queued before the push, because the push starts the poll that asks
        // for it. The 90 and "Choose now" in it are what the remaining-time and notice asserts
        // read back.
        server.answer("getBlindDateHeart", new ResponseGetBlindDateHeart(null,
                new BlindDateHeart(3, 2, null, 90, null, null, null, null, "Choose now", 1)));

        // The push names the same LIVE_ID that was set on the presenter and the player helper.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(6))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(501L))
                .build().toByteArray());

        // polled is set only by onDatingLoopNotify, so a non-null value shows the poll's answer
        // reached the listener.
        assertTrue("the polled process", waitFor(() -> polled != null));
        // server.calls records each named call with its arguments; the first getBlindDateHeart
        // entry's request map is read, and the Number cast works whether liveId was stored as an
        // int or a long.
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("getBlindDateHeart"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // The change goes from -1 to the answer's 2, and the manager still holds 2 afterwards,
        // which is why leave clears its current data.
        assertEquals(2, status);
        assertEquals(-1, preStatus);
        assertEquals(90, polled.getRemainTime());
        assertEquals("Choose now", polled.getProcessNotice());
        assertEquals(2, MiteViaManager.Companion.get().getDatingStatus());
    }
}
