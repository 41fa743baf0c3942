/*
 * Reports true for a null or zero-length sequence.
 */
package textutil;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class StringUtils {

    public static boolean isEmpty(CharSequence string) {
        MethodTracer.i(135342);
        boolean empty = string == null || string.length() == 0;
        MethodTracer.o(135342);
        return empty;
    }
}
