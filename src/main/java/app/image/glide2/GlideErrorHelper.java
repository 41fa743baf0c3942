/*
 * Classifies a Glide load failure so the caller can pick a retry strategy. unwrapRootCause walks
 * down the first-cause chain to the innermost GlideException. isHttpForbidden and isClientError
 * then look at that exception's first cause for an HttpException status code, and getRetryStrategy
 * combines both checks with the URL into a return code of 2, 1 or 0. Every method brackets its
 * work with MethodTracer.i and MethodTracer.o using the same id, and calls o on each return path.
 */
package app.image.glide2;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import common.StringUtils;

public class GlideErrorHelper {
    /**
     * Recurses only through index 0 of the causes, while that cause is itself a GlideException;
     * other causes are ignored. Null input gives null, and an exception with no causes or a
     * non-Glide first cause is returned unchanged. Example: A with causes [B], and B with causes
     * [HttpException 404], returns B, so the checks below see the 404 as B's first cause.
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
        Throwable firstCause = causes.get(0);
        if (!(firstCause instanceof GlideException)) {
            MethodTracer.o(96188);
            return glideException;
        }
        GlideException unwrapRootCause = unwrapRootCause((GlideException) firstCause);
        MethodTracer.o(96188);
        return unwrapRootCause;
    }

    /**
     * True only when the first cause is an HttpException whose status is exactly 403; null, empty
     * causes or any other cause type give false.
     */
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
        Throwable firstCause = causes.get(0);
        if (firstCause instanceof HttpException) {
            boolean isForbidden = ((HttpException) firstCause).getStatusCode() == 403;
            MethodTracer.o(96190);
            return isForbidden;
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
        Throwable firstCause = causes.get(0);
        if (firstCause instanceof HttpException) {
            int statusCode = ((HttpException) firstCause).getStatusCode();
            boolean isClientErrorStatus = false;
            // The range is 400 through 499 inclusive, so a 403 also counts as a client error here.
            if (statusCode >= 400 && statusCode < 500) {
                isClientErrorStatus = true;
            }
            MethodTracer.o(96189);
            return isClientErrorStatus;
        }
        MethodTracer.o(96189);
        return false;
    }

    public static int getRetryStrategy(String url, boolean httpsRetry, GlideException glideException) {
        MethodTracer.i(96187);
        // Short-circuit order means startsWith runs only after isEmpty is false and httpsRetry is
        // false. The flag is true only for a non-empty URL that does not start with "https".
        boolean canRetryWithHttps = (StringUtils.isEmpty(url) || httpsRetry || url.startsWith("https")) ? false : true;
        GlideException unwrapRootCause = unwrapRootCause(glideException);
        boolean isClientError = isClientError(unwrapRootCause);
        if (isHttpForbidden(unwrapRootCause)) {
            MethodTracer.o(96187);
            return 2;
        } else if (!isClientError && canRetryWithHttps) {
            MethodTracer.o(96187);
            return 1;
        } else {
            MethodTracer.o(96187);
            return 0;
        }
    }
}
