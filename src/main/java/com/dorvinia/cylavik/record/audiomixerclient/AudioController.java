package com.dorvinia.cylavik.record.audiomixerclient;

/**
 * The mixer's parts: a channel renders its samples into the mix buffer when it is playing, and a
 * filter processes a buffer in place. The controller's sample rate is the rate it mixes at, and
 * recordListener hears about the recording and the music it plays.
 */
public class AudioController {

    public int sampleRate = 44100;

    public AudioRecordListener recordListener;

    public interface ChannelAction {
        boolean getChannelPlaying();

        /**
         * Fills buffer with size samples; false when the channel had none to give.
         */
        boolean renderChannelData(int size, short[] buffer);

        void setChannelPlaying(boolean playing);
    }

    public interface FilterAction {
        void renderFilterData(int length, short[] data);
    }
}
