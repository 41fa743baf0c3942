/*
 * Eagerly built singleton that holds three executors. Two come from the task2 package: a thread
 * pool from createThreadPool and the executor returned by getMainExecutor. The third is a direct
 * executor that runs work on the caller's thread. Only the pool and the getMainExecutor one have
 * static getters; the direct one is reached through INSTANCE.
 */
package app.tasks;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public final Executor immediateExecutor;
    public final ExecutorService backgroundExecutor;
    public final Executor lightweightExecutor;

    public TaskExecutors() {
        backgroundExecutor = app.task2.TaskExecutors.createThreadPool();
        immediateExecutor = new DirectExecutor();
        lightweightExecutor = app.task2.TaskExecutors.getMainExecutor();
    }

    public static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    public static Executor getLightweightExecutor() {
        return INSTANCE.lightweightExecutor;
    }

    public static final class DirectExecutor implements Executor {

        @Override
        public final void execute(Runnable command) {
            MethodTracer.i(144973);
            // Runs synchronously; anything the command throws propagates to the caller of execute.
            command.run();
            MethodTracer.o(144973);
        }
    }
}
