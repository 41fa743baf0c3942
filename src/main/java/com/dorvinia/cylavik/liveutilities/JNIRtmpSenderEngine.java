package com.dorvinia.cylavik.liveutilities;

/**
 * The native RTMP sender: a handle is allocated, connected to a URL, fed packets and released.
 */
public class JNIRtmpSenderEngine {
    static {
        System.loadLibrary("rtmpdump");
    }

    public native long rtmpSendAlloc();

    public native boolean rtmpSendInit(long handle, String url);

    public native int rtmpSendPro(long handle, byte[] data, int length);

    public native void rtmpSendRelease(long handle);
}
