// Stand-in for the emoji store SDK's LogUtils: writes the message to the Android debug log.
package com.melink.baseframe.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("EmojiStore", String.valueOf(message));
    }
}
