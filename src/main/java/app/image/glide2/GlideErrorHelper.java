package app.image.glide2;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import common.StringUtils;

public class GlideErrorHelper {
    /**
     * Follows only the first cause while it is itself a GlideException and returns the deepest
     * one. Returns the input when it has no causes or the first cause is another type, and null
     * for null.
     */
    public static GlideException unwrapRootCause(GlideException glideException) {
        MethodTracer.i(96188);
        if (glideException == null) {
            MethodTracer.o(96188);
            return null;
        }
        List<Throwable> causes = glideException.getCauses();
        if (causes == null || causes.isEmpty()) {
            MethodTracer.o(96188);
            return glideException;
        }
        Throwable th = causes.get(0);
        if (!(th instanceof GlideException)) {
            MethodTracer.o(96188);
            return glideException;
        }
        GlideException unwrapRootCause = unwrapRootCause((GlideException) th);
        MethodTracer.o(96188);
        return unwrapRootCause;
    }

    public static boolean isHttpForbidden(GlideException glideException) {
        MethodTracer.i(96190);
        if (glideException == null) {
            MethodTracer.o(96190);
            return false;
        }
        List<Throwable> causes = glideException.getCauses();
        if (causes == null || causes.isEmpty()) {
            MethodTracer.o(96190);
            return false;
        }
        Throwable th = causes.get(0);
        if (th instanceof HttpException) {
            // True only when the first direct cause carries status 403; later causes and deeper
            // levels are not searched.
            boolean z = ((HttpException) th).getStatusCode() == 403;
            MethodTracer.o(96190);
            return z;
        }
        MethodTracer.o(96190);
        return false;
    }

    public static boolean isClientError(GlideException glideException) {
        MethodTracer.i(96189);
        if (glideException == null) {
            MethodTracer.o(96189);
            return false;
        }
        List<Throwable> causes = glideException.getCauses();
        if (causes == null || causes.isEmpty()) {
            MethodTracer.o(96189);
            return false;
        }
        Throwable th = causes.get(0);
        if (th instanceof HttpException) {
            int statusCode = ((HttpException) th).getStatusCode();
            boolean z = false;
            // 400 through 499 inclusive; a 5xx status or a non-HTTP cause gives false.
            if (statusCode >= 400 && statusCode < 500) {
                z = true;
            }
            MethodTracer.o(96189);
            return z;
        }
        MethodTracer.o(96189);
        return false;
    }

    /**
     * Returns 2 for a 403, 1 for a plain-http URL with no 4xx error, otherwise 0.
     */
    public static int getRetryStrategy(String str, boolean z, GlideException glideException) {
        MethodTracer.i(96187);
        boolean z2 = (StringUtils.isEmpty(str) || z || str.startsWith("https")) ? false : true;
        GlideException unwrapRootCause = unwrapRootCause(glideException);
        // Both checks run on the unwrapped root, so they look at the first cause of the deepest
        // GlideException.
        boolean isClientError = isClientError(unwrapRootCause);
        // 403 is tested first, so it yields 2 even when the URL would qualify for 1. Any other 4xx
        // rules out 1 and yields 0.
        if (isHttpForbidden(unwrapRootCause)) {
            MethodTracer.o(96187);
            return 2;
        } else if (!isClientError && z2) {
            MethodTracer.o(96187);
            return 1;
        } else {
            MethodTracer.o(96187);
            return 0;
        }
    }
}
