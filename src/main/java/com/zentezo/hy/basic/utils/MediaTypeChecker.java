/*
 * Accepts a pair only when both checks pass, type code 0 or 4 and value under 246: (4, 245) is
 * valid, while (4, 246) and (1, 10) are not.
 */
package com.zentezo.hy.basic.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MediaTypeChecker {
    public static final MediaTypeChecker INSTANCE = new MediaTypeChecker();

    public final boolean isSupportedType(int type) {
        return type == 0 || type == 4;
    }

    public final boolean isBelowLimit(int value) {
        return 246 > value;
    }

    public final boolean isValid(int type, int value) {
        MethodTracer.i(47687);
        boolean valid = isSupportedType(type) && isBelowLimit(value);
        MethodTracer.o(47687);
        return valid;
    }
}
