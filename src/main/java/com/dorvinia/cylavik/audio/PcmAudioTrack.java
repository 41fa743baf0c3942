package com.dorvinia.cylavik.audio;

import android.media.AudioTrack;

/**
 * A streaming AudioTrack for 16-bit PCM, made by AudioTrackFactory and started at init.
 */
public class PcmAudioTrack {
    private AudioTrack audioTrack;

    /** Creates and starts the track; getAudioTrack stays null if the device refuses it. */
    public void init(int sampleRate, int channels) {
        audioTrack = AudioTrackFactory.newBuilder()
                .setSampleRate(sampleRate)
                .setChannels(channels)
                .createAudioTrack();
        if (audioTrack != null) {
            audioTrack.play();
        } else {
            AudioLogger.logError("PcmAudioTrack", "init failed, sampleRate=" + sampleRate + " channels=" + channels);
        }
    }

    public AudioTrack getAudioTrack() {
        return audioTrack;
    }

    /** Writes length samples; returns what the track took, or 0 without a track. */
    public int write(short[] samples, int length) {
        AudioTrack track = audioTrack;
        if (track == null) {
            return 0;
        }
        return track.write(samples, 0, length);
    }

    public void release() {
        AudioTrack track = audioTrack;
        audioTrack = null;
        if (track != null) {
            try {
                track.stop();
            } catch (IllegalStateException e) {
                AudioLogger.logError("PcmAudioTrack", "stop failed: " + e);
            }
            track.release();
        }
    }
}
