package logging;

import android.util.Log;

/**
 * Static logging helpers over logcat: tagged forms (debug/info/warn/error/exception/printf) and
 * untagged ones (log, logException, traceException) that use {@link #TAG}.
 */
public final class Logger {
    public static final String TAG = "Logger";

    private Logger() {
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

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void printf(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    /** Logs the throwable together with the stack of the thread that caught it. */
    public static void traceException(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable) + "\ncaught at:\n"
                + Log.getStackTraceString(new Throwable()));
    }
}
