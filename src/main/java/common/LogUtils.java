package common;

import app.common.Logger2;

/**
 * Short forms of the app log for the common beans and managers.
 */
public class LogUtils {

    public static void log(String msg) {
        Logger2.debug("%s", msg);
    }

    public static void logFormat(String format, Object... args) {
        Logger2.debug(format, args);
    }

    public static void logError(Throwable tr) {
        Logger2.error(tr);
    }

    public static void logException(Throwable tr) {
        Logger2.error(tr);
    }

    public static void e(Throwable tr) {
        Logger2.error(tr);
    }
}
