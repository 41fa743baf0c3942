package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

/**
 * Differs from IoExecutor and SingleThreadExecutor only in which Schedulers method supplies the
 * scheduler.
 */
public class ComputationExecutor extends RxExecutor {

    @Override
    public Scheduler getScheduler() {
        MethodTracer.i(76158);
        Scheduler scheduler = Schedulers.computation();
        MethodTracer.o(76158);
        return scheduler;
    }
}
