/*
 * Reports whether a string is null or has no characters.
 */
package app.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class StringUtils {
    public static boolean isEmpty(String str) {
        MethodTracer.i(69975);

        // Null is tested first so length() is never called on a null string.
        if (null == str || str.length() <= 0) {
            MethodTracer.o(69975);
            return true;
        }

        MethodTracer.o(69975);
        return false;
    }
}
