package com.dorvinia.cylavik.liveinteractive.internal;

/**
 * State of a pulled stream's player as it runs: connection set up, traffic received, and how
 * full the audio buffer is.
 */
public interface IRtmpPlayerInternalStateListener {

    /**
     * Fill state of the audio play buffer: it ran dry, is normal, or is being played faster to
     * catch up.
     */
    enum AudioBufferState {
        AUDIO_PLAYER_UNDERRUN,
        AUDIO_PLAYER_NORMAL,
        AUDIO_PLAYER_SPEEDUP
    }

    void onAudioBufferStateChanged(AudioBufferState state);

    void onRtmpInit(boolean success, long timeMs);

    void onRtmpTraffic(long intervalMs);
}
