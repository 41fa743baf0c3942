/*
 * Supplies two executors: a thread pool sized from the processor count, and a main-thread executor
 * that posts work to Android's main looper. The main executor lives in a single shared instance
 * reached through getMainExecutor.
 */
package app.task2;

import android.os.Handler;
import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 processors give a core size of 5 and a maximum size of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static ExecutorService createThreadPool() {
        MethodTracer.i(145042);
        // With an unbounded LinkedBlockingQueue, tasks beyond the core threads wait in the queue
        // and no extra threads start, so the pool stays at core size.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle threads, core ones included, end after one second, so an unused pool holds no
        // threads.
        threadPool.allowCoreThreadTimeOut(true);
        MethodTracer.o(145042);
        return threadPool;
    }

    public static Executor getMainExecutor() {
        return TaskExecutors.INSTANCE.mainExecutor;
    }

    public final Executor mainExecutor;

    public TaskExecutors() {
        mainExecutor = new MainThreadExecutor();
    }

    public static final class MainThreadExecutor implements Executor {

        @Override
        public final void execute(Runnable r) {
            MethodTracer.i(145038);
            // Each call creates a Handler on the main looper. Runnables run on the main thread in
            // the order they were posted.
            new Handler(Looper.getMainLooper()).post(r);
            MethodTracer.o(145038);
        }
    }

}
