package com.tellato;

/**
 * Sample rate and channel count a DRTC audio stream is processed at.
 */
public class DrtcAudioProcessPar {
    public final int sampleRate;
    public final int channels;

    public DrtcAudioProcessPar(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public String toString() {
        return "DrtcAudioProcessPar{sampleRate=" + sampleRate + ", channels=" + channels + "}";
    }
}
