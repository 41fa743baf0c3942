package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import f40.a_2;

import x30.f_2;

/**
 * Differs from IoExecutor and SingleThreadExecutor only in which a_2 method supplies the
 * scheduler.
 */
public class ComputationExecutor extends RxExecutor {

    @Override
    public f_2 getScheduler() {
        MethodTracer.i(76158);
        f_2 scheduler = a_2.d();
        MethodTracer.o(76158);
        return scheduler;
    }
}
