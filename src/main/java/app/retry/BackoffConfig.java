/*
 * Backoff parameters in seconds plus a jitter mode. The defaults are a 3 s base, a 20 s maximum,
 * factor 2 and EQUAL jitter. normalized returns a new instance with invalid fields repaired and
 * leaves this one unchanged.
 */
package app.retry;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.liveinteractive.utils.retry.JitterAlgorithm;

public class BackoffConfig {

    public static final JitterAlgorithm DEFAULT_JITTER = JitterAlgorithm.EQUAL;

    public double baseSec;
    public double maxSec;
    public double factor;
    public JitterAlgorithm jitter;

    public BackoffConfig() {
        this(3, 20, 2, DEFAULT_JITTER);
    }

    public static BackoffConfig defaults() {
        MethodTracer.i(68558);
        BackoffConfig defaultBackoffConfig = new BackoffConfig();
        MethodTracer.o(68558);
        return defaultBackoffConfig;
    }


    public static double finiteOr(double value, double fallback) {
        MethodTracer.i(68560);

        if (Double.isFinite(value) && value > 0.0) {
            MethodTracer.o(68560);
            return value;

        } else {
            MethodTracer.o(68560);
            return fallback;
        }
    }

    /**
     * 规范化：base大于max的话，就等于max；
     * 指数因子有限且大于等于1
     * 若超过了有效值，则取2
     *
     * @return 规范化后的值
     */
    public BackoffConfig normalized() {
        MethodTracer.i(68559);
        double _base = finiteOr(baseSec, 3);
        double _max = finiteOr(maxSec, 20);
        double _factor = Double.isFinite(factor) && factor >= 1.0 ? factor : 2;

        if (_base > _max) {
            _base = _max;
        }

        JitterAlgorithm _Jitter = jitter == null ? DEFAULT_JITTER : jitter;

        BackoffConfig backoffConfig = new BackoffConfig(_base, _max, _factor, _Jitter);
        MethodTracer.o(68559);
        return backoffConfig;
    }

    public BackoffConfig(double baseSec, double maxSec, double factor, JitterAlgorithm jitter) {
        this.baseSec = baseSec;
        this.maxSec = maxSec;
        this.factor = factor;
        this.jitter = jitter;
    }

    /**
     * Copies the fields as they are, without normalizing them.
     */
    public BackoffConfig(BackoffConfig other) {
        this(other.baseSec, other.maxSec, other.factor, other.jitter);
    }

}
