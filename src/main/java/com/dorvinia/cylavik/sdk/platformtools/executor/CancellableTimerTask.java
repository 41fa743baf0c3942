/*
 * A TimerTask that can also cancel work its run method has already handed to RxJava through
 * disposable. cancel always sets cancelled, which BackgroundThreadExecutor reads before replaying
 * queued tasks. It disposes the subscription when one is set and otherwise falls back to
 * TimerTask.cancel.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.disposables.Disposable;

import java.util.TimerTask;

public abstract class CancellableTimerTask extends TimerTask {
    public Disposable disposable;
    public boolean cancelled = false;

    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean cancel() {
        MethodTracer.i(76173);
        this.cancelled = true;
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
            boolean isDisposed = this.disposable.isDisposed();
            MethodTracer.o(76173);
            return isDisposed;
        }
        boolean cancel = super.cancel();
        MethodTracer.o(76173);
        return cancel;
    }
}
