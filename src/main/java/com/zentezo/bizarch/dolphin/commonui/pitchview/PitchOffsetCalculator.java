/*
 * Subtracts a shift from a base offset and clamps the result to the range that a view of the given
 * length can cover within the full length.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.ranges.RangesKt;

public final class PitchOffsetCalculator {
    public static final PitchOffsetCalculator INSTANCE = new PitchOffsetCalculator();

    /**
     * Returns base - shift; when maxLength is positive, clamped into [0, max(maxLength - viewLength, 0)].
     */
    public final float clampOffset(float base, float maxLength, float shift, float viewLength) {
        MethodTracer.i(54015);
        float offset = base - shift;
        // A non-positive maxLength skips clamping, so the raw difference, which may be negative,
        // is returned.
        if (maxLength <= 0.0F) {
            MethodTracer.o(54015);
            return offset;
        } else {
            float min = 0.0F;
            // The upper bound is raised to at least 0, so coerceIn never gets min above max.
            // Example: base 500, shift 100, maxLength 1000, viewLength 300 gives 400 within [0,
            // 700]; with viewLength 1200 the bound becomes 0 and so does the result.
            float clamped = RangesKt.coerceIn(offset, min, RangesKt.coerceAtLeast( maxLength - viewLength, min));
            MethodTracer.o(54015);
            return clamped;
        }
    }
}
