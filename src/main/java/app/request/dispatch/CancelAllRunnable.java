package app.request.dispatch;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import sdk.core.RequestTask;

import java.util.Collection;

import model.TaskState;

public class CancelAllRunnable implements Runnable {
    public final Collection tasks;

    public CancelAllRunnable(CallbackDispatcher dispatcher, Collection tasks) {
        this.tasks = tasks;
    }

    @Override
    public void run() {
        MethodTracer.i(64583);
        // Each task is reported as CANCELED through its own callback, on whatever thread runs
        // this; an empty collection does nothing.
        for (RequestTask task : (Collection<RequestTask>) tasks) {
            task.callback.onTaskFinish(task, TaskState.CANCELED, null);
        }
        MethodTracer.o(64583);
    }
}
