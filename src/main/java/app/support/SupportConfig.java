/*
 * Holds global, mutable support settings and the last error as static fields, readable from
 * anywhere in the process.
 */
package app.support;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.util.HttpRedirectUtils;

public class SupportConfig {

    public static int sourceType = 1;
    public static String rawUrl = "";
    public static int errorCode = 0;
    public static String errorMessage = "";

    public static int retryCount = 0;

    public static String getCdnUrl() {
        MethodTracer.i(71265);
        // The redirect is computed again on every call, so a change to rawUrl takes effect on the
        // next call.
        String url = HttpRedirectUtils.redirectUrl(rawUrl);
        MethodTracer.o(71265);
        return url;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static String getErrorMessage() {
        return errorMessage;
    }
}
