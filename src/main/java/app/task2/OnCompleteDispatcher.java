/*
 * Forwards a task's completion to an OnCompleteListener on the given executor, whether the task
 * succeeded, failed or was canceled. cancel clears the listener under the same lock, so a callback
 * already queued but not yet run is dropped.
 */
package app.task2;

import app.tasks.Task2;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.Executor;

public final class OnCompleteDispatcher implements ExecuteResult<Task2> {

    public final Object lock = new Object();
    public OnCompleteListener listener;
    public Executor executor;

    public OnCompleteDispatcher(Executor executor, OnCompleteListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2 task) {
        MethodTracer.i(145036);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(145016);
                // The null check and the call share the lock with cancel, so the listener is not
                // cleared partway through a call.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
                MethodTracer.o(145016);
            }
        });
        MethodTracer.o(145036);
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

}
