package com.tellato;

/**
 * The volume of one speaker in a volume indication.
 */
public class DrtcAudioVolumeInfo {
    public long uid;
    public int volume;
}
