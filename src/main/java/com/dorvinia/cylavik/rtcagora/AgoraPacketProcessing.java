/*
 * Declares static native hooks to register a callback that receives strings, send an extra info
 * string and unregister it; a failure to load the native library is logged rather than thrown.
 */
package com.dorvinia.cylavik.rtcagora;

import com.dorvinia.cylavik.audio.AudioLogger;

public class AgoraPacketProcessing {
    public static native void registerPacketProcessing(ReceiveCallBack receivePacketProcessing);

    public static native void sendExtroInfo(String info);

    public static native void unregisterPacketProcessing();

    static {
        try {
            System.loadLibrary("apm-agora");
        } catch (UnsatisfiedLinkError e) {
            AudioLogger.logError("AgoraPacketProcessing", "Failed to load native library: + apm-agora" + e);
        }
    }

    public interface ReceiveCallBack {
        void receiveBuffer(String buffer);
    }
}
