/*
 * Wraps a native spatial-audio processor that takes single-channel samples and produces
 * two-channel interleaved output, always in frames of FARAMELEN (512) samples. init passes that
 * frame length to native code, and process slices its input into frames of exactly that size
 * before each native call. The handle returned by init is the first argument of every other native
 * method.
 */
package com.dorvinia.cylavik.liveutilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class JNIAudioASMR {
    private int FARAMELEN = 512;
    private int CHANNELS = 2;
    /**
     * Scratch arrays are reused for every frame and every call, so one instance cannot run two
     * process calls at once without them overwriting each other's data.
     */
    private short[] databuf = new short[FARAMELEN];
    private short[] outLeft = new short[FARAMELEN];
    private short[] outRight = new short[FARAMELEN];

    public long init(int samplerate) {
        MethodTracer.i(68704);
        long init = init(samplerate, FARAMELEN);
        MethodTracer.o(68704);
        return init;
    }

    public int process(long handle, short[] buffer, int size, short[] out) {
        MethodTracer.i(68705);
        // Only whole frames are processed: for size 1024, count is 2, and out must hold at least 2
        // * 512 * 2 = 2048 shorts.
        int count = size / FARAMELEN;
        for (int i = 0; i < count; i++) {
            System.arraycopy(buffer, i * FARAMELEN, databuf, 0, FARAMELEN);
            process(handle, databuf, FARAMELEN, outLeft, outRight);
            for (int j = 0; j < FARAMELEN; j++) {
                // Interleaves left and right. For frame i = 1 and sample j = 3 the base is 1 * 512
                // * 2 = 1024, so left goes to out[1030] and right to out[1031].
                out[i*FARAMELEN*CHANNELS + j * CHANNELS] = outLeft[j];
                out[i*FARAMELEN*CHANNELS + j * CHANNELS + 1] = outRight[j];
            }
        }
        MethodTracer.o(68705);
        return size;
    }

    private native long init(int samplerate, int framelen);
    private native int process(long handle, short[] left, int size, short[]outleft, short[] outright);
    public native int getDiraction(long handle);
    public native void setDiraction(long handle, int d);
    public native void setDistance(long handle, float d);
    public native void release(long handle);
    public native void setRotate(long handle, boolean left, boolean right);

    static{
        System.loadLibrary("audioasmr");
    }
}
