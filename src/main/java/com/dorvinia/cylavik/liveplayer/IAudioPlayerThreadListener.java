package com.dorvinia.cylavik.liveplayer;

/**
 * What the audio play thread reports to the stream reader that feeds it: buffer fill state, the
 * timestamp of each frame written, and the reader's own connect and traffic events.
 */
public interface IAudioPlayerThreadListener {

    enum AudioBufferState {
        AUDIO_PLAYER_UNDERRUN,
        AUDIO_PLAYER_NORMAL,
        AUDIO_PLAYER_SPEEDUP
    }

    void onAudioBufferStateChanged(AudioBufferState state);

    void onRtmpInit(boolean success, long timeMs);

    void onRtmpTraffic(long timeMs);

    void onFrameWrite(long timeMs);
}
