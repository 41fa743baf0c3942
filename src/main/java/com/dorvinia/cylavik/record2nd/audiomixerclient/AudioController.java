package com.dorvinia.cylavik.record2nd.audiomixerclient;

/**
 * The mixer's parts: a channel renders its samples into the mix buffer when it is playing, and a
 * filter processes a buffer in place.
 */
public class AudioController {

    public interface ChannelAction {
        int getChannelMode();

        boolean getChannelPlaying();

        /**
         * Fills featureData with length samples; false when the channel had none to give.
         */
        boolean renderChannelData(int length, short[] featureData);

        void setChannelPlaying(boolean playing);
    }

    public interface FilterAction {
        void renderFilterData(int length, short[] data);
    }
}
