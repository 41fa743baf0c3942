package task;

import threading.ExecutorProvider;

/**
 * Runs work off the calling thread, on the app's shared background pool (ExecutorProvider).
 */
public final class AsyncTaskRunner {

    private AsyncTaskRunner() {
    }

    public static void execute(Runnable runnable) {
        ExecutorProvider.getExecutor().execute(runnable);
    }
}
