/*
 * Routes HTTP-DNS log output through Logz, prefixing every tag with "HttpDns:" so all entries
 * share one tag namespace. Only the two debug methods check isLoggable first; the info, warn and
 * error methods always pass their message to Logz.
 */
package app.httpdns2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

public class HttpDnsLog {
    public static boolean isLoggable() {
        MethodTracer.i(71204);
        // Debug output is allowed when the configured minimum log level is at most 3: a minimum of
        // 2 gives true, a minimum of 5 gives false.
        if (Logz.getLogConfiger().getMimLogLevel() <= 3) {
            MethodTracer.o(71204);
            return true;
        }
        MethodTracer.o(71204);
        return false;
    }

    public static final void debug(String tag, Object message) {
        MethodTracer.i(71220);
        if (isLoggable()) {
            Logz.tag("HttpDns:" + tag).d(message);
        }
        MethodTracer.o(71220);
    }

    public static final void debugFormat(String tag, String format, Object... args) {
        MethodTracer.i(71218);
        if (isLoggable()) {
            // The format string and args are handed to Logz unformatted, so no formatting work
            // happens when the check fails.
            Logz.tag("HttpDns:" + tag).d(format, args);
        }
        MethodTracer.o(71218);
    }

    public static final void error(String tag, Object message) {
        MethodTracer.i(71208);
        Logz.tag("HttpDns:" + tag).e(message);
        MethodTracer.o(71208);
    }

    public static final void errorWithCause(String tag, Throwable throwable) {
        MethodTracer.i(71207);
        // The Throwable itself is passed to Logz, not its message text.
        Logz.tag("HttpDns:" + tag).e(throwable);
        MethodTracer.o(71207);
    }

    public static final void info(String tag, Object message) {
        MethodTracer.i(71216);
        Logz.tag("HttpDns:" + tag).i(message);
        MethodTracer.o(71216);
    }

    public static final void infoFormat(String tag, String format, Object... args) {
        MethodTracer.i(71214);
        Logz.tag("HttpDns:" + tag).i(format, args);
        MethodTracer.o(71214);
    }

    public static final void warn(String tag, Object message) {
        MethodTracer.i(71212);
        Logz.tag("HttpDns:" + tag).w(message);
        MethodTracer.o(71212);
    }
}
