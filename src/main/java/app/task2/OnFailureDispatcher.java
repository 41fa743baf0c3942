/*
 * Forwards a task to an OnFailureListener on the given executor only when it finished
 * unsuccessfully and was not canceled. cancel clears the listener under a shared lock so that
 * pending callbacks become no-ops.
 */
package app.task2;

import app.tasks.Task2;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.Executor;

public final class OnFailureDispatcher implements ExecuteResult<Task2> {

    public final Object lock = new Object();
    public OnFailureListener listener;
    public Executor executor;

    public OnFailureDispatcher(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2 task) {
        MethodTracer.i(145013);
        // A canceled task produces no callback, even though it is not successful.
        if (!task.isCanceled() && !task.isSuccessful()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(144978);
                    synchronized (lock) {
                        if (listener != null) {
                            // The exception is read when the runnable runs on the executor, not
                            // when the task completes.
                            listener.onFailure(task.getException());
                        }
                    }
                    MethodTracer.o(144978);
                }
            });
        }
        MethodTracer.o(145013);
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
