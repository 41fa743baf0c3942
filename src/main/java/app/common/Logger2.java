/*
 * Routes every static logging method, whatever its name, into write with a logcat priority. The
 * verbose, debug, info, warn and error families differ only in that priority and in whether a
 * Throwable's stack trace is appended. The shared singleton holds the two switches, so calling
 * setEnabled or setConsoleEnabled on getInstance() silences or restores all of them at once.
 */
package app.common;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's static logger. Messages are printf patterns; with no arguments the message is printed
 * as it is. Output goes to logcat while the logger is enabled and console output is on.
 */
public class Logger2 {
    private static final String TAG = "Logger2";
    /**
     * Created eagerly; write reads its flags directly, so this single instance is the one the
     * setters must be called on.
     */
    private static final Logger2 instance = new Logger2();

    /**
     * Names the code that logs: "SimpleClassName.method" of the stack frame skipDepth frames above
     * the caller of getScope, or "Unknown" when the stack is shallower.
     */
    public static final class ScopeResolver {
        public static synchronized String getScope(int skipDepth) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            // trace[0] is getScope itself, so skipDepth 0 picks the method that called getScope
            // and skipDepth 1 picks that method's caller. A negative or too large depth gives
            // "Unknown".
            int index = skipDepth + 1;
            if (skipDepth < 0 || index >= trace.length) {
                return "Unknown";
            }
            StackTraceElement element = trace[index];
            String className = element.getClassName();
            // Cuts at the last dot only, so a nested class keeps its outer name, as in
            // "Logger2$ScopeResolver".
            String simpleName = className.substring(className.lastIndexOf('.') + 1);
            return simpleName + "." + element.getMethodName();
        }
    }

    private boolean enabled = true;
    private boolean consoleEnabled = true;

    public static Logger2 getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setConsoleEnabled(boolean consoleEnabled) {
        this.consoleEnabled = consoleEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        // With no arguments the message is returned untouched, so a literal '%' in it is never
        // taken as a format directive.
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            // A pattern that does not fit its arguments, such as "%d" given a String, throws an
            // IllegalFormatException subtype. The raw pattern is logged instead, so a bad pattern
            // never makes logging throw.
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }

    private static void write(int priority, Throwable tr, String msg, Object... args) {
        // Both switches must be on; if either is off, the message is dropped before any formatting
        // is done.
        if (!instance.enabled || !instance.consoleEnabled) {
            return;
        }
        String text = format(msg, args);
        if (tr != null) {
            // The stack trace follows the message on the next line, all in one logcat entry under
            // the tag "Logger2".
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, TAG, text);
    }

    public static void verbose(String msg, Object... args) {
        write(Log.VERBOSE, null, msg, args);
    }

    public static void v(String msg, Object... args) {
        write(Log.VERBOSE, null, msg, args);
    }

    public static void trace(String msg, Object... args) {
        write(Log.VERBOSE, null, msg, args);
    }

    public static void debug(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void debug(Throwable tr) {
        // Throwable-only overloads log String.valueOf(tr) as the message with no arguments, so a
        // '%' in the exception text is printed as it is. A null tr prints "null" with no stack
        // trace.
        write(Log.DEBUG, tr, String.valueOf(tr));
    }

    public static void d(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void d(Throwable tr) {
        write(Log.DEBUG, tr, String.valueOf(tr));
    }

    public static void debugf(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void log(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void log(Throwable tr) {
        write(Log.DEBUG, tr, String.valueOf(tr));
    }

    public static void logf(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void logFormat(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void logFormatted(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void logMessage(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void print(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void a(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void c(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void g(String msg, Object... args) {
        write(Log.DEBUG, null, msg, args);
    }

    public static void info(String msg, Object... args) {
        write(Log.INFO, null, msg, args);
    }

    public static void infoFormat(String msg, Object... args) {
        write(Log.INFO, null, msg, args);
    }

    public static void info(Throwable tr) {
        write(Log.INFO, tr, String.valueOf(tr));
    }

    public static void i(String msg, Object... args) {
        write(Log.INFO, null, msg, args);
    }

    public static void logInfo(String msg, Object... args) {
        write(Log.INFO, null, msg, args);
    }

    public static void warn(String msg, Object... args) {
        write(Log.WARN, null, msg, args);
    }

    public static void warn(Throwable tr) {
        write(Log.WARN, tr, String.valueOf(tr));
    }

    /**
     * Here msg is a pattern formatted with args, and tr's stack trace is appended after the
     * formatted text.
     */
    public static void warn(Throwable tr, String msg, Object... args) {
        write(Log.WARN, tr, msg, args);
    }

    public static void error(String msg, Object... args) {
        write(Log.ERROR, null, msg, args);
    }

    public static void error(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    /**
     * Same as warn(Throwable, String, Object...) but at ERROR priority.
     */
    public static void errorWithFormat(Throwable tr, String msg, Object... args) {
        write(Log.ERROR, tr, msg, args);
    }

    public static void e(String msg, Object... args) {
        write(Log.ERROR, null, msg, args);
    }

    public static void e(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    public static void logError(String msg, Object... args) {
        write(Log.ERROR, null, msg, args);
    }

    public static void logError(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    public static void logException(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    public static void logThrowable(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    public static void printException(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    public static void exception(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }

    public static void reportException(Throwable tr) {
        write(Log.ERROR, tr, String.valueOf(tr));
    }
}
