/*
 * Bridges a native OpenSL ES recorder to Java. openRecord returns the handle that the monitor,
 * playback and release calls take. recordDataCallback hands each data/length pair it receives to
 * the registered listener. The listener is kept in a static field, so it is shared by all
 * instances.
 */
package com.dorvinia.cylavik.liveutilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

public class JNIOpenslesRecord extends Thread {

    private final static String TAG = "JNIOpenslesRecord";
    /**
     * Static, so setting a listener on any instance replaces it for every instance.
     */
    private static OpenslesRecordListener mListner = null;

    static {
        System.loadLibrary("rtmpdump");
    }

    /**
     * openslesrecord
     *
     * @param sampleRate
     * @param frameSize
     * @return
     */
    public native long openRecord(int sampleRate, int frameSize);

    public native void setMonitor(long handle, boolean on);

    public native void playdata(long handle, short[] data, int len);

    /**
     * release crecord and reset all variable
     *
     * @param slesrecord
     */
    public native void releaseRecord(long slesrecord);

    public void recordDataCallback(short[] data, int len) {
        MethodTracer.i(68719);
        // Reads the field once, so the null check and the call use the same reference even if the
        // listener is replaced in between.
        OpenslesRecordListener listener = mListner;
        if (null != listener) {
            listener.onRecordData(data, len);
        }
        MethodTracer.o(68719);
    }

    public void setOpenslesRecordListener(OpenslesRecordListener listner) {
        MethodTracer.i(68718);
        AudioLogger.logDebug(TAG, "JNIOpenslesRecord setOpenslesRecordListener listener = " + listner);
        mListner = listner;
        MethodTracer.o(68718);
    }

    public interface OpenslesRecordListener {
        void onRecordData(short[] data, int len);
    }

}
