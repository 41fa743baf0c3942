package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

/**
 * Differs from the other Rx executors only in using Schedulers.single() for the scheduler.
 */
public class SingleThreadExecutor extends RxExecutor {

    @Override
    public Scheduler getScheduler() {
        MethodTracer.i(76172);
        Scheduler scheduler = Schedulers.single();
        MethodTracer.o(76172);
        return scheduler;
    }
}
