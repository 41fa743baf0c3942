/*
 * Builds a streaming 16-bit PCM AudioTrack from a fluent builder whose defaults are 44100 Hz
 * stereo on the music stream. createAudioTrack makes up to two attempts through tryCreateTrack.
 * Each attempt asks AudioTrack for the platform minimum buffer, doubles it until it reaches at
 * least 20000 bytes, and releases a track that fails to initialise. If both attempts fail, the
 * result is null.
 */
package com.dorvinia.cylavik.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AudioTrackFactory {

    public static AudioTrackBuilder newBuilder() {
        MethodTracer.i(85092);
        AudioTrackBuilder builder = new AudioTrackBuilder();
        MethodTracer.o(85092);
        return builder;
    }

    public static class AudioTrackBuilder {
        public int sampleRate = 44100;
        public int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        public int streamType = AudioManager.STREAM_MUSIC;
        public int transferMode = AudioTrack.MODE_STREAM;

        public AudioTrackBuilder() {}

        /**
         * A value other than 1 or 2 only logs an error and keeps the previous channel mask, which
         * is stereo by default.
         */
        public AudioTrackBuilder setChannels(int channels) {
            MethodTracer.i(85088);
            if (channels == 1) {
                channelConfig = AudioFormat.CHANNEL_OUT_MONO;
            } else if (channels == 2) {
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
            } else {
                AudioLogger.logError("AudioTrackFactory", "only support mono and stereo");
            }
            MethodTracer.o(85088);
            return this;
        }

        public AudioTrackBuilder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public AudioTrackBuilder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        /**
         * Callers must handle null. After two failed attempts this returns null rather than
         * throwing.
         */
        public AudioTrack createAudioTrack() {
            MethodTracer.i(85089);
            AudioTrack audioTrack = tryCreateTrack();
            if (audioTrack == null) {
                AudioLogger.logError("AudioTrackFactory", "createAudioTrack fail and try again");
                audioTrack = tryCreateTrack();
                if (audioTrack == null) {
                    AudioLogger.logError("AudioTrackFactory", "createAudioTrack fail finally");
                }
            }
            MethodTracer.o(85089);
            return audioTrack;
        }

        public final AudioTrack tryCreateTrack() {
            MethodTracer.i(85090);
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            // getMinBufferSize returns a negative error code for unsupported rate or channel
            // settings. The check ensures adjustBufferSize only gets a positive size, which it
            // needs for doubling to reach the threshold.
            if (bufferSize > 0) {
                bufferSize = adjustBufferSize(bufferSize); // 使用放大后的缓冲区大小
                AudioTrack audioTrack = new AudioTrack(streamType, sampleRate, channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize, transferMode);
                if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    MethodTracer.o(85090);
                    return audioTrack;
                } else {
                    // A track that did not reach STATE_INITIALIZED is released before null is
                    // returned, so its resources are not held.
                    audioTrack.release();
                }
            }
            MethodTracer.o(85090);
            return null;
        }

        public static int adjustBufferSize(int bufferSize) {
            MethodTracer.i(85091);
            // 缓冲区小于该值时按倍数放大
            final int MIN_BUFFER_SIZE = 20000;

            // Example: a minimum of 3528 doubles to 7056, then 14112, then 28224, which is
            // returned as the first value of at least 20000. A size already at or above 20000 is
            // returned unchanged.
            if (bufferSize < MIN_BUFFER_SIZE) {
                bufferSize = adjustBufferSize(bufferSize * 2); // 递归调整，直到缓冲区大小足够
            }
            MethodTracer.o(85091);
            return bufferSize;
        }
    }
}
