package com.zentezo.hy.live.service.lanmeBex.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.AppContextHolder;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import live.engine.join.LiveEngineJoinHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's mic button (MyLiveStudioActivity.toggleMic, through LiveEngineManager.openOrCloseMic)
 * mutes the host's own microphone in the audio engine: the mic's frames the engine hands on are
 * silenced, and a second tap lets the voice through again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEngineManagerMicTest {

    /**
     * The engine and the manager are one per process: as on a fresh start, no room is open and what
     * earlier classes posted has run (a room's join left pending would switch the manager to the
     * listener's caller mid-test). The engine's own thread may have ended in an earlier class, so
     * this test reads only what the mic button changes at once: the caller's state and the frames.
     */
    @Before
    public void noRoomOpenYet() {
        LiveInteractiveEngine.obtain().initEngine(AppContextHolder.getContext(), FileModel.getInstance().getDorimeFilePath());
        shadowOf(Looper.getMainLooper()).idle();
        LiveEngineManager.INSTANCE.clearAllData();
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        LivePlayerHelper.getInstance().setLiveId(0L);
    }

    @After
    public void exit() {
        LiveEngineManager.INSTANCE.clearAllData();
        LiveInteractiveEngine.obtain().muteLocalAudioStream(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static short[] micFrame(LiveInteractiveEngine engine) {
        short[] frame = {120, -80, 300};
        engine.localSpeakerData(0, frame, frame.length, null, null);
        return frame;
    }

    @Test(timeout = 20000)
    public void theHostsMicButtonSilencesTheMicAndASecondTapLetsItThrough() {
        LiveInteractiveEngine engine = LiveInteractiveEngine.obtain();
        // The boot's Dorime task started the engine (@Before); the host's room opens its live.
        LiveEngineManager.INSTANCE.initEngine(true);
        LiveEngineManager.INSTANCE.openMic();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LiveEngineManager.INSTANCE.isPublishing());
        assertArrayEquals(new short[] {120, -80, 300}, micFrame(engine));

        LiveEngineManager.INSTANCE.openOrCloseMic();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LiveEngineManager.INSTANCE.isPublishing());
        assertArrayEquals(new short[] {0, 0, 0}, micFrame(engine));

        LiveEngineManager.INSTANCE.openOrCloseMic();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LiveEngineManager.INSTANCE.isPublishing());
        assertArrayEquals(new short[] {120, -80, 300}, micFrame(engine));
    }
}
