/*
 * Converts a count of elapsed seconds into the seconds still left from a fixed start value,
 * packaged as an RxJava Function that can be placed in a countdown chain.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * 把已经过去的秒数换算成剩余秒数
 */
public final class CountdownFunction implements Function {

    public final int startCount;

    @NotNull
    public Long computeRemaining(long time) {
        MethodTracer.enter(112271);
        // The int start widens to long before subtracting. A start of 15 and elapsed 3 gives 12;
        // elapsed 16 gives -1, which the card view's countdown consumer treats as finished.
        Long remaining = startCount - time;
        MethodTracer.exit(112271);
        return remaining;
    }

    @Override public Object apply(Object elapsed) {
        MethodTracer.enter(112272);
        // Any Number input works because it is read through longValue(); anything else throws
        // ClassCastException.
        Long remaining = computeRemaining(((Number) elapsed).longValue());
        MethodTracer.exit(112272);
        return remaining;
    }

    public CountdownFunction(final int startTime) {
        startCount = startTime;
    }
}
