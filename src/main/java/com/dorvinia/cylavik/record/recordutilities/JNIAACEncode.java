package com.dorvinia.cylavik.record.recordutilities;

/**
 * Java side of the native AAC encoder in the "encoder" library, which the boot tasks load
 * (BootLoaderLibraryTask, BootPlayerProcessLibraryTask). init returns the handle that encode and
 * destroy take, and reports the largest encoded frame in outputSize[0].
 */
public class JNIAACEncode {

    public native long init(int channelCount, int sampleRate, int bitRate, int[] outputSize);

    public native byte[] encode(long handle, short[] pcm, int sampleCount);

    public native void destroy(long handle);
}
