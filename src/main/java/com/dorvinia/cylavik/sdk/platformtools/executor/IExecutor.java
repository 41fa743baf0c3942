package com.dorvinia.cylavik.sdk.platformtools.executor;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * What every executor of ThreadExecutor offers: run now, run later (after a delay or at a time),
 * or run and hand back a Future.
 */
public interface IExecutor extends Executor {

    @Override
    void execute(Runnable runnable);

    CancellableTimerTask schedule(Runnable runnable, long delay);

    CancellableTimerTask schedule(Runnable runnable, Date date);

    Future<?> submit(Runnable runnable);

    <T> Future<T> submit(Callable<T> callable);

    <T> Future<T> submit(Runnable runnable, T result);
}
