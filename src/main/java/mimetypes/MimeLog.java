package mimetypes;

import android.util.Log;

/**
 * The type-map parser's log: debug lines under one tag, written only when that tag is loggable at
 * debug level.
 */
public final class MimeLog {
    private static final String TAG = "MimeTypes";

    private MimeLog() {
    }

    public static boolean isLoggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String msg) {
        if (isLoggable()) {
            Log.d(TAG, msg);
        }
    }
}
