// Stand-in for the (modified) WebRTC Android SDK's Logging: the SDK's log front; messages go to android.util.Log.
package org.webrtc;

import android.util.Log;

/**
 * Every call goes straight to android.util.Log, whereas WebRTC's Logging can send messages to an
 * injected Loggable.
 */
public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
