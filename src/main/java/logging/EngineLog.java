package logging;

import android.util.Log;

/**
 * Logcat output of the record engines, under one tag: info and error, each a printf-style format
 * with its arguments.
 */
public final class EngineLog {
    public static final String TAG = "EngineLog";

    private EngineLog() {
    }

    /** Formats with String.format only when arguments are given, so a bare '%' is kept as is. */
    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }
}
