package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import f40.a_2;

import x30.f_2;

/**
 * Differs from the other Rx executors only in using a_2.c() for the scheduler.
 */
public class SingleThreadExecutor extends RxExecutor {

    @Override
    public f_2 getScheduler() {
        MethodTracer.i(76172);
        f_2 scheduler = a_2.c();
        MethodTracer.o(76172);
        return scheduler;
    }
}
