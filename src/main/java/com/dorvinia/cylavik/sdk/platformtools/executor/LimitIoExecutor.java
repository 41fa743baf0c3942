/*
 * Runs work on a thread pool that every instance shares through a static field. Timed work is
 * fired by each instance's own Timer and then passed to the pool. On overflow, the oldest queued
 * task is dropped rather than the new one being rejected.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LimitIoExecutor extends TimerExecutor implements IExecutor {
    /**
     * With one core thread and a 20-slot queue, extra threads start only once the queue is full.
     * On a 4-core device with nothing finishing, task 1 runs, tasks 2 to 21 queue, tasks 22 to 24
     * get three new threads, and task 25 is the first rejected. Idle extra threads end after 60
     * seconds.
     */
    public static ThreadPoolExecutor pool = new ThreadPoolExecutor(1, Runtime.getRuntime().availableProcessors(), 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(20), new ThreadPoolExecutor.DiscardOldestPolicy() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            MethodTracer.i(76174);
            // Removes the queue head and retries; a Future whose task was dropped this way
            // is cancelled so that callers waiting on it return.
            if (!threadPoolExecutor.isShutdown()) {
                // Polling the head frees a queue slot, so the retried execute normally succeeds.
                // Only tasks that came through submit are Futures here; a dropped Runnable from
                // execute is discarded with only the warning below.
                Runnable dropped = threadPoolExecutor.getQueue().poll();
                if (dropped instanceof Future) {
                    ((Future<?>) dropped).cancel(false);
                }
                threadPoolExecutor.execute(runnable);
            }
            // The warning is logged on every rejection, including after shutdown, when the new
            // task is discarded without a retry.
            Logz.tag("LimitIoExecutor").w((Object) "drop queue task");
            MethodTracer.o(76174);
        }
    });

    @Override
    public CancellableTimerTask createTask(final Runnable runnable) {
        MethodTracer.i(76182);
        CancellableTimerTask cancellableTimerTask = new CancellableTimerTask() {
            @Override
            public void run() {
                MethodTracer.i(76175);
                LimitIoExecutor.this.execute(runnable);
                MethodTracer.o(76175);
            }
        };
        MethodTracer.o(76182);
        return cancellableTimerTask;
    }

    @Override
    public void execute(Runnable runnable) {
        MethodTracer.i(76176);
        pool.execute(runnable);
        MethodTracer.o(76176);
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, long delay) {
        MethodTracer.i(76177);
        CancellableTimerTask scheduleDelayed = scheduleDelayed(runnable, delay);
        MethodTracer.o(76177);
        return scheduleDelayed;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        MethodTracer.i(76179);
        Future<?> submit = pool.submit(runnable);
        MethodTracer.o(76179);
        return submit;
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, Date date) {
        MethodTracer.i(76178);
        CancellableTimerTask scheduleAt = scheduleAt(runnable, date);
        MethodTracer.o(76178);
        return scheduleAt;
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        MethodTracer.i(76180);
        Future<T> submit = pool.submit(callable);
        MethodTracer.o(76180);
        return submit;
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        MethodTracer.i(76181);
        Future<T> submit = pool.submit(runnable, result);
        MethodTracer.o(76181);
        return submit;
    }
}
