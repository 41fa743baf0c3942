package app.request.dispatch;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import sdk.core.RequestTask;

import java.util.Collection;

import model.TaskState;

public class CancelAllRunnable implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final Collection tasks;

    public CancelAllRunnable(CallbackDispatcher dispatcher, Collection tasks) {
        this.dispatcher = dispatcher;
        this.tasks = tasks;
    }

    @Override
    public void run() {
        MethodTracer.i(64583);
        // Each task is reported as CANCELED through the dispatcher's callback, which tells the
        // global listener and runs the task's callback on the main thread when the task asks for
        // it; an empty collection does nothing.
        for (RequestTask task : (Collection<RequestTask>) tasks) {
            dispatcher.callback.onTaskFinish(task, TaskState.CANCELED, null);
        }
        MethodTracer.o(64583);
    }
}
