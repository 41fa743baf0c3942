/*
 * Formats an error's type, code and message as one line of key=value pairs separated by two
 * spaces.
 */
package upload.monitor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ErrorFormatter {

    public static String formatError(int errType, int errCode, String errMsg) {
        MethodTracer.i(73223);
        String format = String.format("errType=%s  errCode=%s  errMsg=%s", errType, errCode, errMsg);
        MethodTracer.o(73223);
        return format;
    }
}
