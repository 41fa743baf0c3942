// Stand-in for the RTC SDK's RtcEngine (3.x package io.agora.rtc): no media. The calls return 0
// (success); joinChannel reports onJoinChannelSuccess and leaveChannel reports onLeaveChannel to
// the handlers on the main thread, and audio mixing reports it finished at once.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RtcEngine {
    public static final int AUDIO_MIXING_STATE_PLAYING = 710;
    public static final int AUDIO_MIXING_STATE_STOPPED = 713;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private String channel;
    private int localUid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        addHandler(handler);
    }

    /**
     * The context and appId are ignored, so unlike the SDK no app id is ever rejected and no
     * exception is thrown.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine(handler);
    }

    public synchronized void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    private interface Event {
        void deliver(IRtcEngineEventHandler h);
    }

    private void post(final Event event) {
        mainHandler.post(() -> {
            List<IRtcEngineEventHandler> copy;
            synchronized (this) {
                copy = new ArrayList<>(handlers);
            }
            for (IRtcEngineEventHandler h : copy) {
                event.deliver(h);
            }
        });
    }

    /**
     * The token and optionalInfo are ignored and no server is contacted. A uid of 0 gets a random
     * one from 1 to Integer.MAX_VALUE - 1 here, and the call always returns 0.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        final String name = channelName;
        final int joined = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        synchronized (this) {
            channel = name;
            localUid = joined;
        }
        post(h -> h.onJoinChannelSuccess(name, joined, 0));
        return 0;
    }

    /**
     * When no channel was joined, this returns 0 without posting onLeaveChannel.
     */
    public int leaveChannel() {
        synchronized (this) {
            if (channel == null) {
                return 0;
            }
            channel = null;
            localUid = 0;
        }
        post(h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return 0;
    }

    public int monitorHeadsetEvent(boolean monitor) {
        return 0;
    }

    public int monitorBluetoothHeadsetEvent(boolean monitor) {
        return 0;
    }

    public int enableHighPerfWifiMode(boolean enable) {
        return 0;
    }

    public int setPreferHeadset(boolean enabled) {
        return 0;
    }

    /**
     * Always 0 here, where the SDK returns the address of its native engine.
     */
    public long getNativeHandle() {
        return 0L;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return startAudioMixing(filePath, loopback, replace, cycle, 0);
    }

    /**
     * Nothing is played: the playing state, then the stopped state and onAudioMixingFinished are
     * posted at once, in that order.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        post(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_PLAYING, 0));
        post(h -> {
            h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_STOPPED, 0);
            h.onAudioMixingFinished();
        });
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    public int pauseAudioMixing() {
        return 0;
    }

    public int resumeAudioMixing() {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return 100;
    }

    /**
     * Always 0 here, where the SDK gives the mixing file's length.
     */
    public int getAudioMixingDuration() {
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        return 0;
    }
}
