/*
 * Runs AudioManagerImpl with the builtin strategy on a Robolectric phone and records every route
 * it reports through onAudioRouteChanged. The test joins a channel in a room, plugs in a wired
 * headset through the AudioManager shadow, asks for speakerphone off while the headset is in, then
 * unplugs it. After each step it settles and checks the last route reported.
 */
package com.dorvinia.cylavik.utilities.audiomanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;

import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioManagerEvents;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * The builtin audio route in a room: the speaker by default, a wired headset over it while plugged in
 * (a speaker choice made meanwhile waits), and the choice once it is unplugged.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRouteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the route callback and read by the test, possibly on different threads, so every
     * access locks on the list.
     */
    private final List<Integer> routes = new ArrayList<>();
    private final ShadowAudioManager phone = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));

    /** The manager's queue thread and the main thread have done what was asked. */
    private void settle() throws InterruptedException {
        // A fixed wait of 20 rounds of 50 ms, about a second in all, with each round also running
        // whatever the main looper has queued.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int lastRoute() {
        synchronized (routes) {
            // get(-1) throws when no route has been reported yet, so a missing first report fails
            // the test.
            return routes.get(routes.size() - 1);
        }
    }

    @Test
    public void aWiredHeadsetTakesTheRouteWhilePluggedInAndTheChoiceMadeMeanwhileFollowsIt() throws Exception {
        // A phone, with an earpiece.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        AudioManagerImpl manager = AudioManagerImpl.createInstance(app);
        // Only route changes are recorded; the engine comes back null and the focus request
        // answers 0.
        manager.setStrategy(AudioManagerImpl.StrategyType.BUILTIN_STRATEGY, new IAudioManagerEvents() {
            @Override public void onAudioDeviceChanged(boolean isHeadSetOn) { }
            @Override public void onAudioRouteChanged(int route) { synchronized (routes) { routes.add(route); } }
            @Override public void onAudioError(int bizVal) { }
            @Override public void registerAudioFocus() { }
            @Override public int obtainAudioFocus() { return 0; }
            @Override public InteractiveAudioEngine obtainEngine() { return null; }
        });
        manager.setInRoom(true);
        manager.postJoinChannel();
        settle();
        assertEquals(BaseAudioRouterType.speaker.getValue(), lastRoute());

        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        // true makes the shadow tell registered audio device callbacks about the new output.
        phone.addOutputDevice(headset, true);
        settle();
        assertEquals(BaseAudioRouterType.wiredEarphone.getValue(), lastRoute());

        manager.setSpeakerphoneAndReport(false);
        settle();
        // Turning speaker off while the headset is plugged in leaves the reported route on the
        // headset.
        assertEquals(BaseAudioRouterType.wiredEarphone.getValue(), lastRoute());

        phone.removeOutputDevice(headset, true);
        settle();
        // Once the headset is gone, the off-speaker choice applies and gives the handset route,
        // which the phone has through FEATURE_TELEPHONY.
        assertEquals(BaseAudioRouterType.handset.getValue(), lastRoute());
        assertEquals("handset", manager.obtainCurrentDevice());
    }
}
