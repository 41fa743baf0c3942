/*
 * Keeps one lazily created shared instance that reports a stored average cost, logging it on each
 * read, and picks a pool size from the network type code and the processor count.
 */
package app.image.glide3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;
import app.common.NetworkUtils;

public class CostTracker {

    public long costAvg;
    public volatile static CostTracker instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the locked second check stops two racing threads from each creating one.
     */
    public static CostTracker getInstance() {
        MethodTracer.i(96265);
        if (instance == null) {
            synchronized (CostTracker.class) {
                if (instance == null) {
                    instance = new CostTracker();
                }
            }
        }
        MethodTracer.o(96265);
        return instance;
    }

    public long getCost() {
        MethodTracer.i(96266);
        Logger2.log("getCost costAvg=%s", costAvg);
        long cost = costAvg;
        MethodTracer.o(96266);
        return cost;
    }

    /**
     * Codes 1 and 2 fix the size at 3; any other code uses the processor count with a floor of 3,
     * so 8 cores give 8 and 2 cores give 3.
     */
    public int getPoolSize() {
        MethodTracer.i(96268);
        int netType = NetworkUtils.getNetworkTypeCode();
        int poolSize;
        if (netType == 1 || netType == 2) {
            poolSize = 3;
        } else {
            poolSize = Math.max(3, Runtime.getRuntime().availableProcessors());
        }
        MethodTracer.o(96268);
        return poolSize;
    }
}
