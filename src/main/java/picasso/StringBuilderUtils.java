/*
 * Returns a StringBuilder already holding s, between MethodTracer entry and exit marks; callers
 * keep appending to it.
 */
package picasso;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class StringBuilderUtils {

    public static StringBuilder newBuilder(final String s) {
        MethodTracer.i(64740);
        StringBuilder stringBuilder = new StringBuilder().append(s);
        MethodTracer.o(64740);
        return stringBuilder;
    }
}
