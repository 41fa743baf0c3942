package com.dorvinia.cylavik.liveutilities;

/**
 * Native time stretcher: plays PCM faster or slower without changing its pitch. init gives a
 * handle that every other call takes; proc stretches the samples in place and returns how many
 * samples it wrote.
 */
public class JNIRubberband {
    static {
        System.loadLibrary("rtmpdump");
    }

    public native long init(int sampleRate, int channels, int options, float ratio);

    public native void setRatio(long handle, float ratio);

    public native int proc(long handle, short[] samples, int length);

    public native void release(long handle);
}
