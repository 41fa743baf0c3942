package app.httpdns2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

public class HttpDnsLog {
    public static boolean isLoggable() {
        MethodTracer.i(71204);
        // Debug output is written only when getMimLogLevel() returns 3 or lower. Any higher value
        // makes debug and debugFormat do nothing.
        if (Logz.getLogConfiger().getMimLogLevel() <= 3) {
            MethodTracer.o(71204);
            return true;
        }
        MethodTracer.o(71204);
        return false;
    }

    public static final void debug(String str, Object obj) {
        MethodTracer.i(71220);
        if (isLoggable()) {
            // Every tag gets the "HttpDns:" prefix, so the tag "resolve" is logged as
            // "HttpDns:resolve".
            Logz.tag("HttpDns:" + str).d(obj);
        }
        MethodTracer.o(71220);
    }

    public static final void debugFormat(String str, String str2, Object... objArr) {
        MethodTracer.i(71218);
        if (isLoggable()) {
            Logz.tag("HttpDns:" + str).d(str2, objArr);
        }
        MethodTracer.o(71218);
    }

    /**
     * The error, info and warn methods skip isLoggable and always reach Logz. Only the debug
     * variants are gated.
     */
    public static final void error(String str, Object obj) {
        MethodTracer.i(71208);
        Logz.tag("HttpDns:" + str).e(obj);
        MethodTracer.o(71208);
    }

    public static final void errorWithCause(String str, Throwable th) {
        MethodTracer.i(71207);
        Logz.tag("HttpDns:" + str).e(th);
        MethodTracer.o(71207);
    }

    public static final void info(String str, Object obj) {
        MethodTracer.i(71216);
        Logz.tag("HttpDns:" + str).i(obj);
        MethodTracer.o(71216);
    }

    public static final void infoFormat(String str, String str2, Object... objArr) {
        MethodTracer.i(71214);
        Logz.tag("HttpDns:" + str).i(str2, objArr);
        MethodTracer.o(71214);
    }

    public static final void warn(String str, Object obj) {
        MethodTracer.i(71212);
        Logz.tag("HttpDns:" + str).w(obj);
        MethodTracer.o(71212);
    }
}
