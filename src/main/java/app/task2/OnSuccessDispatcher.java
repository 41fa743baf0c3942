/*
 * Delivers a successful, non-canceled task's result to an OnSuccessListener on the given executor.
 * cancel clears the listener under a shared lock so that queued callbacks do nothing.
 */
package app.task2;

import app.tasks.Task2;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.Executor;

public final class OnSuccessDispatcher implements ExecuteResult<Task2> {

    public final Object lock = new Object();
    public OnSuccessListener listener;
    public Executor executor;

    public OnSuccessDispatcher(Executor executor, OnSuccessListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2 task) {
        MethodTracer.i(145018);
        // Failed or canceled tasks are ignored here, so there is no callback at all in those
        // cases.
        if (!task.isCanceled() && task.isSuccessful()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(145041);
                    synchronized (lock) {
                        if (listener != null) {
                            // The result is read on the executor's thread when the runnable runs.
                            listener.onSuccess(task.getResult());
                        }
                    }
                    MethodTracer.o(145041);
                }
            });
        }
        MethodTracer.o(145018);
    }

    @Override
    public final void cancel() {
        // Holding the lock means a callback already running finishes before the listener is
        // cleared.
        synchronized (lock) {
            listener = null;
        }
    }
}
