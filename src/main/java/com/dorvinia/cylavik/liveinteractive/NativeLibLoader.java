/*
 * Loads the native rtmpdump library once, when this class is first initialized, and logs before
 * and after the load. An UnsatisfiedLinkError is caught and logged, so class initialization still
 * completes.
 */
package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.AudioLogger;

public class NativeLibLoader {
    public static String TAG = "NativeLibUtil";

    static {
        try {
            AudioLogger.logError("NativeLibUtil", "start load apm-rtmpdump");
            System.loadLibrary("rtmpdump");
            AudioLogger.logError(TAG, "end load apm-rtmpdump");
        } catch (UnsatisfiedLinkError e) {
            AudioLogger.logError(TAG, "Failed to load native library: apm-rtmpdump");
        }
    }
}
