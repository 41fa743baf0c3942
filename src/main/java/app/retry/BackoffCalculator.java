/*
 * Turns a BackoffConfig and an attempt index into a delay in milliseconds. computeRawSec grows a
 * start value exponentially and caps it at maxSec, applyJitter randomizes it according to the
 * jitter mode, and secToMs converts and clamps the result. Every public entry point normalizes the
 * config first.
 */
package app.retry;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.ThreadLocalRandom;

public abstract class BackoffCalculator {

    public static double applyJitter(BackoffConfig config, double rawSec) {
        MethodTracer.i(68562);

        BackoffConfig c = config.normalized();
        // A NaN, infinite or non-positive raw value becomes 0.001 seconds.
        double halfAmp = finiteOrDefault(rawSec, 1.0 / 1000.0);

        switch (c.jitter) {
            case NONE: {
                MethodTracer.o(68562);
                return halfAmp;
            }

            case EQUAL: {
                // EQUAL keeps half and randomizes the other half: a raw value of 8 s gives a
                // result in [4, 8). The default branch, full jitter, gives [0, 8).
                double base = halfAmp * 0.5;

                double offs = base * nextRandomFactor();
                double fBase = base + offs;
                MethodTracer.o(68562);
                return fBase;
            }

            default: {
                double fFull = halfAmp * nextRandomFactor();
                MethodTracer.o(68562);
                return fFull;
            }
        }
    }

    public static long computeDelayMs(BackoffConfig config, int attemptIndex) {
        MethodTracer.i(68563);
        long delayMs = computeDelayMs(config, attemptIndex, 0.0);
        MethodTracer.o(68563);
        return delayMs;
    }

    public static long computeDelayMs(BackoffConfig config, int attemptIndex, double prevDelaySec) {
        MethodTracer.i(68564);
        BackoffConfig c = config.normalized();
        double raw = computeRawSec(c, attemptIndex, prevDelaySec);
        double jittered = applyJitter(c, raw);
        long lDelayMs = secToMs(jittered);
        MethodTracer.o(68564);
        return lDelayMs;
    }

    /**
     * 计算delay值
     *
     * @param config       指数回退配置
     */
    public static double computeRawSec(BackoffConfig config, int attemptIndex, double prevDelaySec) {
        MethodTracer.i(68561);

        BackoffConfig c = config.normalized();

        double start = c.baseSec;
        if (prevDelaySec > 0.0) {
            double fPrev = finiteOrDefault(prevDelaySec, c.baseSec);
            start = Math.min(c.maxSec, fPrev);
        }

        // Negative indexes count as 0 and large ones stop at 64. If pow still overflows to
        // Infinity, min returns maxSec.
        int safeIndex = Math.min(Math.max(attemptIndex, 0), 64);
        double res = start * Math.pow(c.factor, safeIndex);
        double dRes = Math.min(c.maxSec, res);

        MethodTracer.o(68561);
        return dRes;
    }

    public static double nextRandomFactor() {
        MethodTracer.i(68565);

        // Uniform in [0, 1), so the jittered delay never reaches the raw value exactly.
        double nextDouble = ThreadLocalRandom.current().nextDouble();
        MethodTracer.o(68565);
        return nextDouble;
    }

    /**
     * 返回传进来的原值，还是返回默认值
     *
     * @param value    传进来的数
     * @param fallback 默认数值
     */
    public static double finiteOrDefault(double value, double fallback) {
        MethodTracer.i(68566);

        if (Double.isFinite(value) && value > 0.0) {
            MethodTracer.o(68566);
            return value;

        } else {
            MethodTracer.o(68566);
            return fallback;
        }
    }

    /**
     * Rounds to the nearest millisecond, so 4.3217 s gives 4322. Values of Integer.MAX_VALUE ms or
     * more clamp to that value, and NaN or non-positive input gives 0.
     */
    public static long secToMs(double sec) {
        MethodTracer.i(68567);

        if (Double.isFinite(sec) && sec > 0) {
            double v = sec * 1000.0;
            if (v >= Integer.MAX_VALUE) {
                MethodTracer.o(68567);
                return Integer.MAX_VALUE;

            } else {
                long round = Math.round(v);
                MethodTracer.o(68567);
                return round;
            }
        } else {
            MethodTracer.o(68567);
            return 0;
        }

    }
}
