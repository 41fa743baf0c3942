/*
 * Drives a TriggerExecutor from an observable of Long values that delayed builds from a
 * millisecond timeout. delayed cancels any current subscription, builds a new chain and subscribes
 * the one shared observer. That observer stores the new Disposable in onSubscribe, and cancel and
 * isDisposed act on that stored Disposable. Each value received runs the executor. A false result,
 * a null executor or isContinue being false cancels the subscription.
 */
package com.dorvinia.cylavik.itnet.network;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import ie0.e_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import le0.a_2;

public class Trigger {
    /**
     * Read both in delayed, to pick the chain, and in onNext, so changing it between calls affects
     * the two differently.
     */
    public boolean isContinue;
    private boolean isMainThread;
    private final TriggerExecutor executor;
    private Observer<Long> observer;
    /**
     * Holds the current subscription; it is null before the first delayed call and after cancel.
     */
    private Disposable disposable;
    private e_2<Long> observable;
    /**
     * Holds the last value passed to delayed and stays 0 until then.
     */
    public long timeout = 0;

    public Trigger(TriggerExecutor executor, boolean isContinue) {
        // Defaults isMainThread to true.
        this(executor, isContinue, true);
    }

    public Trigger(TriggerExecutor executor, boolean isContinue, boolean isMainThread) {
        this.executor = executor;
        this.isContinue = isContinue;
        this.isMainThread = isMainThread;

        this.observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                MethodTracer.enter(14720);
                Trigger.this.disposable = disposable;
                MethodTracer.exit(14720);
            }

            @Override
            public void onNext(Long aLong) {
                MethodTracer.enter(14721);
                // Cancelling here does not skip the executor below: with isContinue false it still
                // runs once for this value, and only later values are stopped.
                if (!Trigger.this.isContinue) {
                    cancel();
                }
                if (executor != null) {
                    // Returning false from execute is how the executor ends repetition.
                    if (!executor.execute()) {
                        cancel();
                    }
                } else {
                    cancel();
                }
                MethodTracer.exit(14721);
            }

            // Errors and completion are ignored and do not clear disposable, so isDisposed then
            // depends on the Disposable's own state.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }


    public boolean isDisposed() {
        MethodTracer.enter(14880);
        // Having no subscription at all counts as disposed.
        boolean disposed = this.disposable == null || this.disposable.isDisposed();
        MethodTracer.exit(14880);
        return disposed;
    }

    public final void cancel() {
        MethodTracer.enter(14878);
        if (this.disposable != null) {
            this.disposable.dispose();
            // Clearing the field makes a second cancel a no-op.
            this.disposable = null;
        }
        MethodTracer.exit(14878);
    }

    public void delayed(long ms) {
        MethodTracer.enter(14879);
        this.timeout = ms;
        // Cancelling first means that calling delayed again replaces the running subscription
        // instead of leaving two active.
        this.cancel();
        if (this.isContinue) {
            this.observable = e_2.c3(this.timeout, TimeUnit.MILLISECONDS).F5(re0.a_2.d())
                    .t1(this.timeout, TimeUnit.MILLISECONDS)
                    .X3( isMainThread ? a_2.c() : re0.a_2.g());
        } else {
            this.observable = e_2.L6(this.timeout, TimeUnit.MILLISECONDS)
                    .F5(re0.a_2.d())
                    .X3(isMainThread ? a_2.c() : re0.a_2.g());
        }
        // Subscribing calls onSubscribe, which stores the new Disposable before any value arrives.
        this.observable.subscribe(this.observer);
        MethodTracer.exit(14879);
    }

    @Override
    public void finalize() {
        MethodTracer.enter(14881);
        // Disposes a subscription still open when the object is finalized.
        this.cancel();
        MethodTracer.exit(14881);
    }
}
