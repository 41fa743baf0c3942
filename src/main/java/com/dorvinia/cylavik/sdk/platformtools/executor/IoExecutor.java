package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

/**
 * Differs from the other Rx executors only in using Schedulers.io() for the scheduler.
 */
public class IoExecutor extends RxExecutor {

    @Override
    public Scheduler getScheduler() {
        MethodTracer.i(76171);
        Scheduler scheduler = Schedulers.io();
        MethodTracer.o(76171);
        return scheduler;
    }
}
