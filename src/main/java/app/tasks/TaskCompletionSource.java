package app.tasks;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.task2.TaskImpl;

/**
 * Owns one TaskImpl and exposes it read-only as a Task2. The result and the exception are set
 * through this source.
 */
public class TaskCompletionSource {

    public final TaskImpl task;


    public TaskCompletionSource() {
        this.task = new TaskImpl();
    }

    public TaskCompletionSource(CancellationToken cancellationToken) {
        // Assigned before registering, so the field is already set if the token runs the callback
        // during registration.
        this.task = new TaskImpl();
        // cancels the task when the token fires
        cancellationToken.register(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(144975);
                // Goes through the static accessor to reach the outer instance's task from the
                // anonymous Runnable.
                getTaskImpl(TaskCompletionSource.this).cancel();
                MethodTracer.o(144975);
            }
        });
    }

    public static TaskImpl getTaskImpl(TaskCompletionSource source) {
        return source.task;
    }


    /**
     * @return a task that is tied to The CompletionSource
     */
    public Task2 getTask() {
        return task;
    }

    /**
     * Sets an exception to the task.
     */
    public void setException(Exception exception) {
        MethodTracer.i(144977);
        task.setException(exception);
        MethodTracer.o(144977);
    }

    /**
     * Sets a result for this task.
     */
    public void setResult(Object result) {
        MethodTracer.i(144976);
        task.setResult(result);
        MethodTracer.o(144976);
    }

}
