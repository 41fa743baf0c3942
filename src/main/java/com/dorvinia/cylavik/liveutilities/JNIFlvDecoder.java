package com.dorvinia.cylavik.liveutilities;

/**
 * Native AAC decoder for the audio of an HTTP-FLV stream. init gives a handle that every other
 * call takes; decoder turns one AAC frame into PCM and returns the number of samples written.
 */
public class JNIFlvDecoder {
    static {
        System.loadLibrary("rtmpdump");
    }

    public native long init();

    public native int decoder(long handle, byte[] aacData, int length, short[] pcmData);

    public native void release(long handle);
}
