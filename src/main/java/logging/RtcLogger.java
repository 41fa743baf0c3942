/*
 * Static logger that formats a message once and sends it to up to three sinks: Android logcat, a
 * registered ILoggerListener, and the Zego engine's custom log through callExperimentalAPI. Each
 * level method drops the call when flags is zero or less, then formats, gates logcat on flag bit
 * value 1 and logcatLevel, gates the listener on listenerLevel alone, and hands a LogRecord2 to
 * writeToZego. Thresholds, flags and listener are shared mutable statics seen by every caller.
 */
package logging;

import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rtczego.VelveRo.utils.log.ILoggerListener;
import com.dorvinia.cylavik.rtczego.VelveRo.utils.log.LoggerLevel;

import im.zego.zegoexpress.ZegoExpressEngine;

public class RtcLogger {
    // bit 1: logcat, bit 2: Zego custom log
    public static int defaultFlags = 3;
    /**
     * Null means no listener is called; notifyListener reads it once per message.
     */
    public static ILoggerListener listener;
    /**
     * A message passes a sink when its level value is at least that sink's threshold: remoteLevel
     * for Zego, logcatLevel for logcat, listenerLevel for the listener.
     */
    public static int remoteLevel;
    public static int logcatLevel;
    public static int listenerLevel;

    static {
        // All three thresholds start at the DEBUG value, so DEBUG and every level valued at or
        // above it pass by default.
        LoggerLevel level = LoggerLevel.DEBUG;
        remoteLevel = level.value();
        logcatLevel = level.value();
        listenerLevel = level.value();
    }

    /**
     * Immutable record of one formatted message, built per call to carry level, tag and text into
     * writeToZego.
     */
    public static class LogRecord2 {
        public final LoggerLevel level;
        public final String tag;
        public final String message;

        public LogRecord2(LoggerLevel level, String tag, String message) {
            this.level = level;
            this.tag = tag;
            this.message = message;
        }

        public int levelValue() {
            MethodTracer.i(82795);
            int value = this.level.value();
            MethodTracer.o(82795);
            return value;
        }

        /**
         * Picks a fixed marker string per level for the Zego line prefix; any level not listed
         * gets the text unknown level.
         */
        public String levelEmoji() {
            MethodTracer.i(82794);
            switch (this.level)
            {
                case VERBOSE:
                    MethodTracer.o(82794);
                    return "\u25fe\ufe0f";
                case DEBUG:
                    MethodTracer.o(82794);
                    return "\u25fd\ufe0f";
                case INFO:
                    MethodTracer.o(82794);
                    return "\ud83d\udd37\ufe0f";
                case WARN:
                    MethodTracer.o(82794);
                    return "\ud83d\udd36\ufe0f";
                case ERROR:
                    MethodTracer.o(82794);
                    return "\ud83d\udd34\ufe0f";
                default:
                    MethodTracer.o(82794);
                    return "unknown level";
            }
        }

        public String getMessage() {
            return message;
        }

        public String getTag() {
            return tag;
        }
    }

    public static String formatMessage(String message, Object... args) {
        MethodTracer.i(82798);
        // With no arguments the message is returned untouched, so a literal percent sign such as
        // in "100%" is never parsed as a format specifier.
        if (args == null || args.length == 0) {
            MethodTracer.o(82798);
            return message;
        }

        // Example: "id=%d" with argument 5 gives "id=5"; a pattern that does not match its
        // arguments throws an IllegalFormatException out of the logging call.
        String formatted = String.format(message, args);
        MethodTracer.o(82798);
        return formatted;
    }

    public static void notifyListener(LoggerLevel level, String tag, String message) {
        MethodTracer.i(82797);
        // Copying to a local keeps the null check and the call on one reference even if
        // setListener swaps it concurrently.
        ILoggerListener current = listener;
        if (current != null) {
            current.onLog(level, tag, message);
        }
        MethodTracer.o(82797);
    }

    /**
     * Replaces each character below 0x20 with a six-character escape, e.g. a tab (0x09) becomes a
     * backslash followed by u0009.
     */
    private static String escapeControlChars(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Synchronized on the class, so records reach the engine one at a time; a record is dropped
     * silently when bit value 2 is clear, its level is below remoteLevel, or no engine exists.
     */
    public static synchronized void writeToZego(int flags, LogRecord2 log) {
        MethodTracer.i(82796);
        if ((flags & 2) > 0 && log.levelValue() >= remoteLevel) {
            ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
            if (engine != null) {
                // Backslashes are doubled before quotes are escaped: the text a"b becomes a\"b,
                // while the reverse order would give a\\"b and end the JSON string early.
                final String content = String.format("%s - %s - %s", log.levelEmoji(), log.getTag(), log.getMessage());
                // escape so the content stays a valid JSON string value
                final String escaped = escapeControlChars(content.replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r"));
                final String payload = String.format("{\"method\":\"liveroom.log.write_custom_log\",\"params\":{\"content\":\"%s\"}}", escaped);
                engine.callExperimentalAPI(payload);
            }
        }
        MethodTracer.o(82796);
    }

    public static void debugWithFlags(int flags, String tag, String message, Object... args) {
        MethodTracer.i(82800);
        // Flags of zero or below skip every sink, the listener included.
        if (flags <= 0) {
            MethodTracer.o(82800);
            return;
        }

        final String finalMessage = formatMessage(message, args);
        // debug messages are not written to logcat
        if ((flags & 1) > 0) {
            LoggerLevel.DEBUG.value();
        }

        final LoggerLevel level = LoggerLevel.DEBUG;
        // The listener ignores the flag bits: flags 1 reaches only the listener for a debug
        // message, flags 2 reaches the listener and Zego.
        if (LoggerLevel.DEBUG.value() >= listenerLevel) {
            notifyListener(level, tag, finalMessage);
        }
        writeToZego(flags, new LogRecord2(level, tag, finalMessage));

        MethodTracer.o(82800);
    }

    public static void debug(String tag, String message, Object... args) {
        MethodTracer.i(82799);
        debugWithFlags(defaultFlags, tag, message, args);
        MethodTracer.o(82799);
    }


    /**
     * Same path as debugWithFlags, except bit value 1 also writes through Log.e when ERROR's value
     * is at least logcatLevel.
     */
    public static void errorWithFlags(int flags, String tag, String message, Object... args) {
        MethodTracer.i(82804);
        if (flags <= 0) {
            MethodTracer.o(82804);
            return;
        }

        final String finalMessage = formatMessage(message, args);
        if ((flags & 1) > 0 && LoggerLevel.ERROR.value() >= logcatLevel) {
            Log.e(tag, finalMessage);
        }

        final LoggerLevel level = LoggerLevel.ERROR;
        if (LoggerLevel.ERROR.value() >= listenerLevel) {
            notifyListener(level, tag, finalMessage);
        }
        writeToZego(flags, new LogRecord2(level, tag, finalMessage));

        MethodTracer.o(82804);
    }

    public static void error(String tag, String message, Object... args) {
        MethodTracer.i(82803);
        errorWithFlags(defaultFlags, tag, message, args);
        MethodTracer.o(82803);
    }

    public static void infoWithFlags(int flags, String tag, String message, Object... args) {
        MethodTracer.i(82802);
        if (flags <= 0) {
            MethodTracer.o(82802);
            return;
        }

        final String finalMessage = formatMessage(message, args);
        // info messages are not written to logcat
        if ((flags & 1) > 0) {
            LoggerLevel.INFO.value();
        }

        final LoggerLevel level = LoggerLevel.INFO;
        if (LoggerLevel.INFO.value() >= listenerLevel) {
            notifyListener(level, tag, finalMessage);
        }
        writeToZego(flags, new LogRecord2(level, tag, finalMessage));

        MethodTracer.o(82802);
    }

    public static void info(String tag, String message, Object... args) {
        MethodTracer.i(82801);
        infoWithFlags(defaultFlags, tag, message, args);
        MethodTracer.o(82801);
    }

    public static void warnWithFlags(int flags, String tag, String message, Object... args) {
        MethodTracer.i(82808);
        if (flags <= 0) {
            MethodTracer.o(82808);
            return;
        }

        final String finalMessage = formatMessage(message, args);
        if ((flags & 1) > 0 && LoggerLevel.WARN.value() >= logcatLevel) {
            Log.w(tag, finalMessage);
        }

        final LoggerLevel level = LoggerLevel.WARN;
        if (LoggerLevel.WARN.value() >= listenerLevel) {
            notifyListener(level, tag, finalMessage);
        }
        writeToZego(flags, new LogRecord2(level, tag, finalMessage));

        MethodTracer.o(82808);
    }

    public static void warn(String tag, String message, Object... args) {
        MethodTracer.i(82807);
        warnWithFlags(defaultFlags, tag, message, args);
        MethodTracer.o(82807);
    }

    /**
     * Replaces any previous listener; passing null stops listener delivery.
     */
    public static void setListener(ILoggerListener value) {
        listener = value;
    }
}
