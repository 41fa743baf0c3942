/*
 * Stateful retry counter. nextDecision hands out delays for indexes 0 through maxRetryCount - 1
 * and then only exhausted decisions until reset sets the index back to 0. Each reset increments
 * resetCount, which every decision records.
 */
package app.retry;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class RetryPolicy {

    public BackoffConfig config;
    public int maxRetryCount;
    public int attemptIndex;
    public long resetCount;

    public static int normalizeMaxRetry(int maxRetryCount) {
        // Zero or negative counts fall back to 10.
        return maxRetryCount <= 0 ? 10 : maxRetryCount;
    }

    public RetryPolicy() {
        this(BackoffConfig.defaults(), 10);
    }

    /**
     * A null config gets the defaults. attemptIndex is not reset, so lowering maxRetryCount to or
     * below the current index makes the next call exhausted.
     */
    public void configure(BackoffConfig config, int maxRetryCount) {
        MethodTracer.i(68579);

        if (null == config) {
            this.config= BackoffConfig.defaults();
        } else {
            this.config = config.normalized();
        }
        this.maxRetryCount = normalizeMaxRetry(maxRetryCount);
        BackoffLogger.logBackoffConfig("configure", this.config);
        BackoffLogger.logMaxRetryCount(this.maxRetryCount);

        MethodTracer.o(68579);
    }

    /**
     * Returns a new instance, so changes to it do not reach this policy's config.
     */
    public BackoffConfig copyConfig() {
        MethodTracer.i(68582);
        BackoffConfig backoffConfig = new BackoffConfig(config);
        MethodTracer.o(68582);
        return backoffConfig;
    }

    public long getResetCount() {
        return resetCount;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public void reset() {
        MethodTracer.i(68580);
        int prev = attemptIndex;
        resetCount++;
        attemptIndex = 0;
        BackoffLogger.logReset(prev, maxRetryCount);
        MethodTracer.o(68580);
    }

    /**
     * Example with maxRetryCount 3 and the defaults: the first three calls schedule indexes 0, 1
     * and 2 with raw delays of 3, 6 and 12 s. The fourth call is exhausted at index 3. An
     * exhausted call does not advance the index, so it repeats until reset.
     */
    public RetryDecision nextDecision() {
        MethodTracer.i(68581);
        int idx = attemptIndex;
        if (idx >= maxRetryCount) {
            BackoffLogger.logExhausted(idx, maxRetryCount);
            RetryDecision decision = RetryDecision.exhaustedDecision(attemptIndex, resetCount);
            MethodTracer.o(68581);
            return decision;
        }
        long delayMs = BackoffCalculator.computeDelayMs(config, idx);
        attemptIndex++;
        BackoffLogger.logScheduled(idx, attemptIndex, maxRetryCount, delayMs, config);

        RetryDecision decision = RetryDecision.scheduledDecision(delayMs, idx, resetCount);
        MethodTracer.o(68581);
        return decision;
    }

    public RetryPolicy(BackoffConfig config, int maxRetryCount) {
        // Unlike configure, this requires a non-null config, because normalized is called on it
        // directly.
        this.config = config.normalized();
        this.maxRetryCount = normalizeMaxRetry(maxRetryCount);
        this.attemptIndex = 0;
        resetCount = 0L;

        BackoffLogger.logBackoffConfig("create", this.config);
        BackoffLogger.logMaxRetryCount(this.maxRetryCount);
    }
}
