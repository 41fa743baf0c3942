/*
 * Runnable that holds its target only through a WeakReference, so a queued instance does not keep
 * the target alive; run() hands the target to onTargetAvailable while it is still reachable,
 * otherwise calls onTargetNull, which by default only logs.
 */
package com.zentezo.hy.basic.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;

import app.common.Logger2;

public abstract class WeakRunnable implements Runnable {
    public WeakReference reference;

    public WeakRunnable(Object target) {
        reference = new WeakReference<>(target);
    }

    public abstract void onTargetAvailable(Object obj);

    public void onTargetNull() {
        MethodTracer.i(51197);
        Logger2.i("WeakRunnable %s onNull", this);
        MethodTracer.o(51197);
    }

    @Override
    public void run() {
        MethodTracer.i(51195);
        Object obj = this.reference.get();
        if (obj != null) {
            onTargetAvailable(obj);
        } else {
            onTargetNull();
        }
        MethodTracer.o(51195);
    }

    /**
     * Leaves reference unset, so a subclass using this constructor must assign it before run or
     * getTarget is called.
     */
    public WeakRunnable() {
    }

    public Object getTarget() {
        MethodTracer.i(51196);
        Object obj = this.reference.get();
        MethodTracer.o(51196);
        return obj;
    }
}
