package com.zentezo.hy.live.service.lanmeBex.engine;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;

import java.util.List;

import live.engine.join.LiveEngineJoinHelper;
import live.seating.SpeakerStateList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The seats' speaking waves in a listener's room: the voice engine's volume report (the Dore engine's
 * onAudioVolumeIndication, volumes of 0..255 by the engine's uid) goes through the engine's listener and the
 * room's engine caller to the room's seats (the SpeakerStateList the room's fragment hands its seat panel),
 * where the seated user that speaks is marked speaking and the one below the threshold is not.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSpeakingSeatsTest {

    private static final long LIVE_ID = 61L;
    private volatile List<LiveSpeakerStateBean> seatsShown;

    @Subscribe
    public void onLiveFreshSpeakersEvent(SpeakerStateList list) {
        seatsShown = list.getSpeakers();
    }

    /** A listener opens the room: its seats (user 501 on seat 2, user 502 on seat 3) and its engine caller. */
    @Before
    public void openTheRoom() {
        LiveInteractiveEngine.obtain().initEngine(AppContextHolder.getContext(), FileModel.getInstance().getDorimeFilePath());
        shadowOf(Looper.getMainLooper()).idle();
        LiveEngineManager.INSTANCE.clearAllData();
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        LiveRoomSeatManager.getInstance().putLiveData(LIVE_ID, LiveFunData.from(LZModelsPtlbuf.liveFunData.newBuilder()
                .setLiveId(LIVE_ID).setTimestamp(1L)
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(2).setState(3).setUserId(501L).setUniqueId(50102L))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(3).setState(3).setUserId(502L).setUniqueId(50203L))
                .build()));
        LiveEngineManager.INSTANCE.initEngine(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() {
        EventBus.getDefault().unregister(this);
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LiveEngineManager.INSTANCE.clearAllData();
        LivePlayerHelper.getInstance().setLiveId(0L);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AudioSpeakerInfo speaker(long uid, int volume) {
        AudioSpeakerInfo info = new AudioSpeakerInfo();
        info.uid = uid;
        info.volume = volume;
        return info;
    }

    @Test(timeout = 60000)
    public void theSeatedUserWhoSpeaksIsShownSpeakingOnHisSeat() throws Exception {
        LiveInteractiveEngine.obtain().doreEngine.onAudioVolumeIndication(
                new AudioSpeakerInfo[] {speaker(50102L, 200), speaker(50203L, 20)}, 100);

        assertTrue("the seats got the speakers", waitFor(() -> seatsShown != null));
        assertEquals(2, seatsShown.size());
        LiveSpeakerStateBean speaking = seatsShown.get(0);
        assertEquals(501L, speaking.userId);
        assertEquals(2, speaking.seat);
        assertEquals(1, speaking.status);
        LiveSpeakerStateBean silent = seatsShown.get(1);
        assertEquals(502L, silent.userId);
        assertEquals(3, silent.seat);
        assertEquals(0, silent.status);
    }
}
