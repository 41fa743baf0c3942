/*
 * Runs the sing-mode flow against a local AppServer. Setup opens the room with a
 * LiveFunModePresenter for LIVE_ID, adds the test as a MelnoRixManager room listener and registers
 * it on the default EventBus. The test queues the getSingRoomPolling answer, pushes fun data that
 * switches to sing mode, and waits for the song list event. It then checks both paths the answer
 * takes: the manager's listener callbacks together with the manager's own state, and the
 * LiveRoomOperationSingWaitSongListUpdateEvent posted on the bus. Teardown unregisters from both
 * before destroying the presenter.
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
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingWaitSongListUpdateEvent;
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;

import fm.lizhi.hy.live.protocol.MelnoRixUser;
import fm.lizhi.hy.live.protocol.SingRecord;
import fm.lizhi.hy.live.protocol.SingRoomPolling;
import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.service.ResponseGetSingRoomPolling;

import java.util.List;
import java.util.Map;

import live.util.PushDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A sing room's queue: fun data of the sing mode (type 7) pushed to the room starts the sing poll, whose answer (the
 * song being sung and those waiting) reaches the seat panel's sing listener and the song list page's update.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFunModePresenterSingQueueTest implements MelnoRixManager.MelnoRixRoomListener {

    private static final long LIVE_ID = 43L;
    private AppServer server;
    private LiveFunModePresenter presenter;
    private volatile MelnoRixRecord stageSinger;
    /**
     * Starts at -1 so that a count no callback touched can be told apart from the asserted 1.
     */
    private volatile int songCount = -1;
    private volatile LiveRoomOperationSingPollingInfoBizModel songList;

    /**
     * Left empty: the test checks the stage and count callbacks and the bus event instead.
     */
    @Override
    public void onSingRoomLoopNotify(MelnoRixPollingData data) {
    }

    @Override
    public void onSingStageStatusChanged(MelnoRixRecord singer, boolean isSeatLayoutStyleChange) {
        stageSinger = singer;
    }

    @Override
    public void onSingCountChanged(int count) {
        songCount = count;
    }

    /**
     * This runs on the posting thread, so songList is volatile to pass the value to the test
     * thread.
     */
    @Subscribe
    public void onSongList(LiveRoomOperationSingWaitSongListUpdateEvent event) {
        songList = event.getPollingInfo();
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
        // MelnoRixManager is a shared singleton, so the listener added here is removed again in
        // leave.
        MelnoRixManager.Companion.get().addListener(this);
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() throws Exception {
        EventBus.getDefault().unregister(this);
        MelnoRixManager.Companion.get().removeListener(this);
        presenter.onDestroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theSingModeStartsThePollWhoseSingerAndWaitingSongsReachTheSeatsAndTheSongList() throws Exception {
        // Record 71 is the one being sung, by user 501, with song "Moon"; record 72 waits, by user
        // 502, with song "Rain". The asserts read back these ids and song names.
        SingRecord singing = new SingRecord(71L, new MelnoRixUser(501L, "Ann", "a.png", 1), null, new SingSong(9L, "Moon"), null);
        SingRecord waiting = new SingRecord(72L, new MelnoRixUser(502L, "Bo", "b.png", 2), null, new SingSong(10L, "Rain"), null);
        // The waiting list holds only record 72, and the singing record is passed on its own. The
        // asserts expect a song count of 1 and a list page that carries both records.
        server.answer("getSingRoomPolling", new ResponseGetSingRoomPolling(null,
                new SingRoomPolling(5, 1, List.of(waiting), singing, 2)));

        // Seats 1 and 2 hold the singer and the waiting user, and the push names the same LIVE_ID
        // as the presenter.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(7))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(3).setUserId(502L))
                .build().toByteArray());

        // Only the bus event is waited for; the listener asserts below rely on the callbacks
        // having run by the time that event arrives.
        assertTrue("the polled queue", waitFor(() -> songList != null));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("getSingRoomPolling"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // The singer on stage comes from the singing record, not the waiting one, and the manager
        // reports the same user through isSingStage and getSingerUserId.
        assertEquals(501L, (long) stageSinger.getSinger().getUserId());
        assertEquals(1, songCount);
        assertTrue(MelnoRixManager.Companion.get().isSingStage());
        assertEquals(501L, MelnoRixManager.Companion.get().getSingerUserId());
        // The song list page gets the answer in its own model: the singing info by record id and
        // song name, and the waiting list with the waiting record's song and singer.
        assertEquals(71L, songList.getSingingInfo().getRecordId());
        assertEquals("Moon", songList.getSingingInfo().getSongInfo().getName());
        assertEquals(1, songList.getWaitingSingSongList().size());
        assertEquals("Rain", songList.getWaitingSingSongList().get(0).getSongInfo().getName());
        assertEquals("Bo", songList.getWaitingSingSongList().get(0).getSingerUserInfo().getName());
    }
}
