/*
 * Tests bits of an integer flag word.
 */
package app.util.flags;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class FlagUtils {
    /**
     * Checks only the lowest bit. For example, 3 gives true and 2 gives false.
     */
    public static boolean isFlagEnabled(int flagTag) {
        MethodTracer.i(87708);
        boolean result = hasFlag(flagTag, 1);
        MethodTracer.o(87708);
        return result;
    }

    /**
     * True if any bit of flag is set in flagTag. For example, hasFlag(4, 6) is true.
     */
    public static boolean hasFlag(int flagTag, int flag) {
        return (flag & flagTag) != 0;
    }
}
