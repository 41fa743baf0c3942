package common;

/**
 * Logs an exception that its caller catches and goes on from, to the same app log as LogUtils.
 */
public class ExceptionLogger {

    public static void log(Throwable tr) {
        LogUtils.logException(tr);
    }
}
