package com.dorvinia.cylavik.audio;

/**
 * Settings for pushing the channel's audio to an RTMP url: audio format, bit rate, and the type of
 * the side information (volume indication) carried in the stream.
 */
public class RtmpPushConfig {
    public String url;
    public int sampleRate;
    public int channel;
    public int bitRate;
    public int volIndicateType;
}
