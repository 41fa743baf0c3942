package com.tellato;

/**
 * A relayed RTMP push of the channel's mix: target url, audio format, and how speaker volumes are
 * indicated in the stream.
 */
public class PushStreamConfig {
    public String url;
    public int sampleRate;
    public int channel;
    public int bitRate;
    public int volIndicateType;
}
