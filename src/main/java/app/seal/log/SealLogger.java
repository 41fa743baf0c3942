/*
 * Shared logger that writes under the tag "Seal". debug and info drop null messages and join the
 * prefix and message with " - ". error logs the throwable together with an optional message.
 * Output reaches Logz only while the static logEnabled flag is true. reportEnabled is only stored
 * and read back here. The static initializer sets both flags to true and creates the shared
 * instance.
 */
package app.seal.log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

public final class SealLogger {
    public static final SealLogger instance;
    public static boolean logEnabled;
    public static boolean reportEnabled;

    public SealLogger() {
    }

    public final void debug(String prefix, String message) {
        MethodTracer.i(64568);
        // Null messages are skipped before the flag is checked, so they are never logged even when
        // logging is on.
        if (message == null) {
            MethodTracer.o(64568);
        } else {
            if (logEnabled) {
                Logz.Companion.tag("Seal").d(prefix + " - " + message);
            }

            MethodTracer.o(64568);
        }
    }

    public final void info(String prefix, String message) {
        MethodTracer.i(64566);
        if (message == null) {
            MethodTracer.o(64566);
        } else {
            if (logEnabled) {
                Logz.Companion.tag("Seal").i(prefix + " - " + message);
            }

            MethodTracer.o(64566);
        }
    }

    public final void error(String prefix, String message, Throwable throwable) {
        MethodTracer.i(64570);
        if (logEnabled) {
            // With a null message, prefix "P" yields "P ". With message "boom" it yields "P- boom
            // ", ending in two spaces.
            Logz.Companion.tag("Seal").e(throwable, prefix + (message == null ? "" : "- " + message + " ") + ' ');
        }

        MethodTracer.o(64570);
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final boolean isReportEnabled() {
        return reportEnabled;
    }

    static {
        instance = new SealLogger();
        logEnabled = true;
        reportEnabled = true;
    }
}
