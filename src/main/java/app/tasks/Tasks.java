package app.tasks;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.task2.TaskHelper;

import java.util.concurrent.Callable;

public class Tasks {

    public static TaskHelper helper = new TaskHelper();

    /**
     * Blocks the current thread until the specified task has completed, whether successfully or with failure.
     *
     * @param task the task to await.
     * @return the result of the task if successful.
     */
    public static Object await(Task2 task) {
        // Any Throwable, including a checked InterruptedException from the latch, is rethrown
        // unchanged through sneakyThrow.
        try {
            MethodTracer.i(144959);
            // Blocking the UI thread is refused before any waiting happens.
            TaskHelper.checkNotMainThread("await must not be called on the UI thread");
            if (!task.isComplete()) {
                final TaskHelper.BlockingListener blockingListener = new TaskHelper.BlockingListener();

                // Both outcomes must release the latch, so one listener is registered for success
                // and for failure.
                task.addOnSuccessListener(blockingListener).addOnFailureListener(blockingListener);

                blockingListener.latch.await();
            }
            Object object = TaskHelper.getResult(task);

            MethodTracer.o(144959);

            return object;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Calls the specified {@link Callable} on the {@link TaskExecutors#getBackgroundExecutor() background executor}.
     *
     * @param callable the task to call.
     * @return the task associate with the queued work.
     */
    public static Task2 callAsync(final Callable callable) {
        MethodTracer.i(144961);
        // The returned task is produced by the shared TaskHelper on the background pool.
        Task2 task = helper.callInBackground(TaskExecutors.getBackgroundExecutor(), callable);
        MethodTracer.o(144961);
        return task;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so a checked Throwable escapes without a throws clause.
        throw (T) thrown;
    }
}
