package com.tellato;

/**
 * Send quality of the local audio stream.
 */
public class LocalAudioStats {
    public int quality;
}
