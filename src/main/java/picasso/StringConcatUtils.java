/*
 * Joins a string and an int's decimal text with no separator, e.g. concat("id", 42) gives "id42",
 * traced by MethodTracer.
 */
package picasso;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class StringConcatUtils {

    public static String concat(final String s, final int x) {
        MethodTracer.i(64749);
        String result = s + x;
        MethodTracer.o(64749);
        return result;
    }
}
