/*
 * Immutable outcome of one retry step: either exhausted with a delay of 0, or scheduled with a
 * delay. It also carries the attempt index the decision was made for and the policy's reset count
 * at that moment.
 */
package app.retry;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class RetryDecision {
    public final boolean exhausted;
    public final long delayMs;
    public final int attemptIndex;
    public final long resetCount;

    public RetryDecision(boolean exhausted, long delayMs,
                          int attemptIndex, long resetCount) {
        this.exhausted = exhausted;
        this.delayMs = delayMs;
        this.attemptIndex = attemptIndex;
        this.resetCount = resetCount;
    }

    /**
     * delayMs is always 0 for exhausted decisions, so callers must check exhausted before using
     * it.
     */
    public static RetryDecision exhaustedDecision(int attemptIndex, long resetCount) {
        MethodTracer.i(68575);
        RetryDecision decision = new RetryDecision(true, 0, attemptIndex, resetCount);
        MethodTracer.o(68575);
        return decision;
    }

    /**
     * RetryPolicy passes the index before incrementing, so the first scheduled decision carries
     * index 0.
     */
    public static RetryDecision scheduledDecision(long delayMs, int attemptIndex, long resetCount) {
        MethodTracer.i(68576);
        RetryDecision decision = new RetryDecision(false, delayMs, attemptIndex, resetCount);
        MethodTracer.o(68576);
        return decision;
    }

}
