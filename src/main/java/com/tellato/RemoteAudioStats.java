package com.tellato;

/**
 * Receive quality of one remote user, and how much of its audio froze.
 */
public class RemoteAudioStats {
    public long uid;
    public int quality;
    public int frozenRate;
}
