package com.dorvinia.cylavik.audio;

/**
 * Volume of one speaker in a volume indication; uid 0 is the local user.
 */
public class AudioSpeakerInfo {
    public long uid;
    public int volume;
}
