/*
 * Null-safe emptiness check: isEmpty is true for null or zero-length input, with tracer enter and
 * exit recorded around it.
 */
package app.text4;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class StringUtils {

    public static boolean isEmpty(CharSequence value) {
        MethodTracer.onMethodEnter(138936);
        boolean matched = value == null || value.length() == 0;
        MethodTracer.onMethodExit(138936);
        return matched;
    }
}
