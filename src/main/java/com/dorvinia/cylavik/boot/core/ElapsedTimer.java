/*
 * Records two wall-clock millisecond timestamps, one set by start() and one by stop(), and reports
 * the difference between them.
 */
package com.dorvinia.cylavik.boot.core;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ElapsedTimer {

    public long startTime;
    public long endTime;

    public final void start() {
        MethodTracer.onMethodEnter(145572);
        startTime = System.currentTimeMillis();
        MethodTracer.onMethodExit(145572);
    }

    public final void stop() {
        MethodTracer.onMethodEnter(145573);
        endTime = System.currentTimeMillis();
        MethodTracer.onMethodExit(145573);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    /**
     * This is meaningful only after start() and then stop() have been called. For example,
     * timestamps 1000 and 1250 give 250 ms.
     */
    public final long getDuration() {
        return endTime - startTime;
    }
}
