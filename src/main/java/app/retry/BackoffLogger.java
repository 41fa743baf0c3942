/*
 * Writes backoff events through AudioLogger under the tag InteractiveHttpRetryGate. Each line
 * starts with [backoff] and carries key=value pairs. Methods that take a config log its normalized
 * values, so repaired fields show up in the logs. logScheduled writes a decision line and then an
 * ok line. jitterName supplies the display name of each jitter mode.
 */
package app.retry;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.utils.retry.JitterAlgorithm;

public abstract class BackoffLogger {

    public static void logBackoffConfig(String stage, BackoffConfig config) {
        MethodTracer.i(68568);
        BackoffConfig c = config.normalized();
        AudioLogger.logInfo("InteractiveHttpRetryGate",
                "[backoff] " + stage
                        + " backoff_config"
                        + " base_sec=" + c.baseSec
                        + " max_sec=" + c.maxSec
                        + " factor=" + c.factor
                        + " jitter=" + jitterName(c.jitter));
        MethodTracer.o(68568);
    }

    /**
     * delay_ms is whatever the caller passes, normally the jittered value, while raw_sec is
     * recomputed here before jitter. With the defaults and EQUAL at attempt 2, raw_sec is 12 and
     * delay_ms falls between 6000 and 12000.
     */
    public static void logDecision(String stage, BackoffConfig config,
                            int attemptIndex, long delayMs) {
        MethodTracer.i(68569);
        BackoffConfig c = config.normalized();
        // prevDelaySec is fixed at 0 here, so raw_sec reflects base growth only. It can differ
        // from the value a caller computed with a previous delay.
        double rawSec = BackoffCalculator.computeRawSec(c, attemptIndex, 0.0);
        AudioLogger.logInfo("InteractiveHttpRetryGate",
                "[backoff] " + stage + " backoff_decision"
                        + " attempt_index=" + attemptIndex
                        + " raw_sec=" + rawSec
                        + " delay_ms=" + delayMs
                        + " base_sec=" + c.baseSec
                        + " max_sec=" + c.maxSec
                        + " factor=" + c.factor
                        + " jitter=" + jitterName(c.jitter));
        MethodTracer.o(68569);
    }

    /**
     * Logs the index held before the reset, shown as moving to 0.
     */
    public static void logReset(int previousAttempt, int maxRetryCount) {
        MethodTracer.i(68570);
        AudioLogger.logInfo("InteractiveHttpRetryGate",
                "[backoff] reset"
                        + " attempt_index=" + previousAttempt + " -> 0"
                        + " max_retry_count=" + maxRetryCount);
        MethodTracer.o(68570);
    }

    public static void logScheduled(int attemptIndex, int nextAttemptIndex,
                             int maxRetryCount, long delayMs,
                             BackoffConfig config) {
        MethodTracer.i(68571);
        logDecision("schedule_next_retry", config, attemptIndex, delayMs);
        AudioLogger.logInfo("InteractiveHttpRetryGate",
                "[backoff] schedule_next_retry ok"
                        + " attempt_index=" + attemptIndex
                        + " attempt_index_after=" + nextAttemptIndex
                        + " max_retry_count=" + maxRetryCount
                        + " delay_ms=" + delayMs);
        MethodTracer.o(68571);
    }

    /**
     * Uses the warn level, unlike the other methods here.
     */
    public static void logExhausted(int attemptIndex, int maxRetryCount) {
        MethodTracer.i(68572);
        AudioLogger.logWarn("InteractiveHttpRetryGate",
                "[backoff] schedule_next_retry exhausted"
                        + " attempt_index=" + attemptIndex
                        + " max_retry_count=" + maxRetryCount);
        MethodTracer.o(68572);
    }

    public static void logMaxRetryCount(int maxRetryCount) {
        MethodTracer.i(68573);
        AudioLogger.logInfo("InteractiveHttpRetryGate",
                "[backoff] set_max_retry_count"
                        + " max_retry_count=" + maxRetryCount);
        MethodTracer.o(68573);
    }

    /**
     * Null gives Unknown, NONE gives None and EQUAL gives Equal. Every other constant falls
     * through to Full, matching applyJitter's default branch.
     */
    public static String jitterName(JitterAlgorithm jitter) {
        MethodTracer.i(68574);

        if (jitter == null) {
            MethodTracer.o(68574);
            return "Unknown";
        }
        switch (jitter) {
            case NONE: {
                MethodTracer.o(68574);
                return "None";
            }
            case EQUAL:{
                MethodTracer.o(68574);
                return "Equal";
            }
            default:{
                MethodTracer.o(68574);
                return "Full";
            }
        }
    }
}
