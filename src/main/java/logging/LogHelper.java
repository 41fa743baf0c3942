/*
 * Static helpers and a Printer object write to logcat under one fixed tag, at the level their name
 * gives. d, debug and logDebug log at debug; i, log and both Printer methods log at info; error
 * logs at error. Each message passes through the private format step first, and logError logs a
 * throwable with the fixed text "error".
 */
package logging;

import android.util.Log;

/**
 * Static logging helpers over logcat under {@link #TAG}; the message may be a format with
 * arguments.
 */
public final class LogHelper {
    public static final String TAG = "LogHelper";

    /** The same output as an object, for callers that hold a logger rather than call statics. */
    public static final Printer logger = new Printer();

    public static final class Printer {
        private Printer() {
        }

        public void log(String format, Object... args) {
            Log.i(TAG, format(format, args));
        }

        public void info(String format, Object... args) {
            Log.i(TAG, format(format, args));
        }
    }

    private LogHelper() {
    }

    /**
     * Returns "null" for a null format and the format as is when no arguments are given, so a lone
     * '%' survives. When String.format throws, it falls back to the raw format: format("%d", "x")
     * gives "%d".
     */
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

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void log(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void logDebug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }
}
