package com.dorvinia.cylavik.sdk.platformtools.executor;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The app's executors by kind: MAIN runs on the main looper, BACKGROUND on one handler thread,
 * IO on the Rx io scheduler, ASYNC on a bounded pool. Each is made on first use.
 */
public enum ThreadExecutor implements IExecutor {
    MAIN,
    BACKGROUND,
    IO,
    ASYNC;

    private volatile IExecutor executor;

    private IExecutor get() {
        IExecutor result = executor;
        if (result == null) {
            synchronized (this) {
                result = executor;
                if (result == null) {
                    switch (this) {
                        case MAIN:
                            result = new MainThreadExecutor();
                            break;
                        case BACKGROUND:
                            result = new BackgroundThreadExecutor();
                            break;
                        case IO:
                            result = new IoExecutor();
                            break;
                        default:
                            result = new LimitIoExecutor();
                            break;
                    }
                    executor = result;
                }
            }
        }
        return result;
    }

    @Override
    public void execute(Runnable runnable) {
        get().execute(runnable);
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, long delay) {
        return get().schedule(runnable, delay);
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, Date date) {
        return get().schedule(runnable, date);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return get().submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return get().submit(callable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        return get().submit(runnable, result);
    }
}
