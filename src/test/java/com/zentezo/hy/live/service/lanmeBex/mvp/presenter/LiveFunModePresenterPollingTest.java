/*
 * Checks the fun-mode seat poll. Setup logs in, creates a LiveFunModePresenter for LIVE_ID and
 * registers the test on the default EventBus. The test queues the server's answer to op 4711
 * before onStartLogic starts polling. That answer wraps a liveFunData message, gzipped, inside a
 * liveGeneralData, which the presenter must unpack into LiveFunSeat beans and post as a
 * LiveFunSeatListWrapper. onSeats receives the wrapper from the bus, and the volatile seats field
 * hands it to the test thread.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.google.protobuf.ByteString;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import live.seating.LiveFunSeatListWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fun-mode room polls its seats: the poll's gzipped fun data reaches the seat list, and the server's interval is taken. */
@RunWith(RobolectricTestRunner.class)
public class LiveFunModePresenterPollingTest {

    private static final long LIVE_ID = 42L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private volatile LiveFunSeatListWrapper seats;

    @Subscribe
    public void onSeats(LiveFunSeatListWrapper event) {
        seats = event;
    }

    @Before
    public void openTheRoomsFunMode() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        // What the room's fun mode view does with its presenter.
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() throws Exception {
        // The test is unregistered first so that a wrapper posted later on the shared default bus
        // does not reach a finished test object.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void thePolledSeatsReachTheSeatListAndTheServersIntervalIsTaken() throws Exception {
        // There are two seats, seat 0 held by user 601 and seat 1 with no user; the asserts expect
        // both in the list, with 601 first.
        byte[] funData = LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(5L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(601L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(1))
                .build().toByteArray();
        // The try-with-resources close finishes the gzip stream, so gzipped holds the complete
        // compressed bytes only after the block ends.
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
            out.write(funData);
        }
        // setRequestInterval(5) is the value later read back from pollingJob.getInterval(). The
        // answer is queued before onStartLogic, so the first poll already gets it.
        server.answerOp(4711, LZLiveBusinessPtlbuf.ResponseLiveFunModePolling.newBuilder().setRcode(0).setRequestInterval(5)
                .setLiveFunData(LZModelsPtlbuf.liveGeneralData.newBuilder().setFormat(1).setData(ByteString.copyFrom(gzipped.toByteArray())))
                .build().toByteArray());

        // What the room does once its fun mode view starts.
        presenter.onStartLogic();

        assertTrue("the polled seats", waitFor(() -> seats != null));
        // opRequests keeps the raw bytes sent under op 4711; they are parsed here to check that
        // the poll asked for this room.
        assertEquals(LIVE_ID, LZLiveBusinessPtlbuf.RequestLiveFunModePolling.parseFrom(server.opRequests.get(4711)).getLiveId());
        List<LiveFunSeat> list = seats.data;
        assertEquals(2, list.size());
        assertEquals(601L, list.get(0).userId);
        // The wrapper's version is expected to equal LIVE_ID, not the timestamp 5 carried in the
        // data.
        assertEquals(LIVE_ID, seats.version);
        // The polling job has taken the server's interval of 5.
        assertEquals(5L, presenter.pollingJob.getInterval());
    }
}
