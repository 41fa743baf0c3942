package com.dorvinia.cylavik.record.recordutilities;

/**
 * Java side of the native FFmpeg resampler: a handle is opened from the input and output
 * channels, sample bits and rates, fed frames and released.
 */
public class JNIFFmpegResampler {
    static {
        System.loadLibrary("ffmpegdecoder");
    }

    public native long openFFResampler(int inChannels, int inBits, int inRate, int outChannels, int outBits, int outRate, int hertz);

    public native int processFFResampler(long handle, short[] in, short[] out);

    public native void releaseFFResampler(long handle);
}
