/*
 * Robolectric test that feeds fun data pushes of type 1 through PushDispatcher to a
 * LiveFunModePresenter set up the way the room's fun mode view does. It collects the
 * ChorusRefreshEvent and ChorusEndEvent that reach the default EventBus, in arrival order. A first
 * push carries a chorus with three singers and is checked against the refresh event and the shared
 * chorus data manager. A second push with no chorus must post the end event and clear that
 * manager.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import java.util.ArrayList;
import java.util.List;

import live.chorus.ChorusEndEvent;
import live.chorus.ChorusRefreshEvent;
import live.util.PushDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chorus in the room's fun data push (type 1) reaches the seat panel's refresh and counts its singers who are on seats and singing; fun data without a chorus ends it. */
@RunWith(RobolectricTestRunner.class)
public class LiveFunModePresenterChorusTest {

    private static final long LIVE_ID = 41L;
    /**
     * Holds every subscribed event in arrival order, so index 0 is the first push's result and
     * index 1 the second's.
     */
    private final List<Object> events = new ArrayList<>();
    private LiveFunModePresenter presenter;

    @Subscribe
    public void onRefresh(ChorusRefreshEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEnd(ChorusEndEvent event) {
        events.add(event);
    }

    /** What the room's fun mode view does with its presenter. */
    @Before
    public void openTheRoomsFunMode() {
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        presenter.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() {
        // The chorus data manager is a process-wide singleton, so it is reset here along with the
        // presenter and the live id.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        LiveLanmeBexChorusDataManager.Companion.get().reset();
        LivePlayerHelper.getInstance().setLiveId(0L);
    }

    /**
     * Fun mode is on with type 7, and users 501 and 502 sit on seats 0 and 1; each push passes a
     * later timestamp, 1 then 2.
     */
    private static LZModelsPtlbuf.liveFunData.Builder funData(long timestamp) {
        return LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(timestamp)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(7))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(0).setState(3).setUserId(501L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(502L));
    }

    private static LZModelsPtlbuf.KTVSinger singer(long userId, int playStatus) {
        return LZModelsPtlbuf.KTVSinger.newBuilder().setUserID(userId).setPlayRole(0).setPlayStatus(playStatus).build();
    }

    @Test
    public void aPushedChorusShowsItsSeatedSingersAndFunDataWithoutItEndsIt() {
        LZModelsPtlbuf.ChorusInfo chorus = LZModelsPtlbuf.ChorusInfo.newBuilder().setChorusType(1)
                .setKtvInfo(LZModelsPtlbuf.KTVInfo.newBuilder()
                        .setSingRecord(LZModelsPtlbuf.KTVSingRecord.newBuilder().setSongID("s9").setSongName("Moon").setTransactionID(77L))
                        .setPlayStatus(LZModelsPtlbuf.KTVPlayStatus.newBuilder().setPlayStatus(1).setLiveID(LIVE_ID))
                        // Singing on seat 0; one who has stopped; one not on a seat.
                        .addSingList(singer(501L, 1)).addSingList(singer(502L, 0)).addSingList(singer(509L, 1)))
                .build();
        PushDispatcher.handlePushData(1, funData(1L).setChorusInfo(chorus).build().toByteArray());
        // Idling runs whatever the push posted to the main looper before the events are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        ChorusRefreshEvent refresh = (ChorusRefreshEvent) events.get(0);
        assertEquals(LIVE_ID, refresh.getLiveId());
        assertEquals("Moon", refresh.getChorusData().getKtvInfo().getSongName());
        assertEquals(2, refresh.getSeats().size());
        LiveLanmeBexChorusDataManager chorusData = LiveLanmeBexChorusDataManager.Companion.get();
        assertTrue(chorusData.isMultiple());
        assertEquals(77L, chorusData.getTransactionId());
        // Of the three singers, only 501 is both on a seat and singing: 502 is seated with status
        // 0, and 509 sings but holds no seat. So the count is 1 and 509 is not a playing user.
        assertEquals(1, chorusData.getPlayingCount());
        assertTrue(chorusData.isPlayingUser(501L));
        assertFalse(chorusData.isPlayingUser(509L));

        PushDispatcher.handlePushData(1, funData(2L).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        // Compared by equals against an end event for LIVE_ID and 1; the index is 1 because the
        // refresh from the first push sits at 0.
        assertEquals(new ChorusEndEvent(LIVE_ID, 1), events.get(1));
        assertFalse(chorusData.isInitialized());
        assertEquals(0, chorusData.getPlayingCount());
    }
}
