/*
 * Runs each task on the RxJava scheduler that a subclass's getScheduler supplies, by emitting the
 * runnable through Observable.just and observing it on that scheduler. execute discards the
 * returned Disposable, while timer tasks from createTask store it so that a later cancel can
 * dispose it. The submit methods wrap their argument in a FutureTask, run it through execute and
 * return it, so results and exceptions come back through the Future rather than through RxJava.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public abstract class RxExecutor extends TimerExecutor implements IExecutor {
    public abstract Scheduler getScheduler();

    @Override
    public CancellableTimerTask createTask(final Runnable runnable) {
        MethodTracer.i(76199);
        CancellableTimerTask cancellableTimerTask = new CancellableTimerTask() {
            @Override
            public void run() {
                MethodTracer.i(76193);
                // The field set here belongs to this timer task. A cancel after the timer fires
                // therefore disposes the subscription, which stops the runnable if the scheduler
                // has not started it yet.
                disposable = RxExecutor.this.subscribeRunnable(runnable);
                MethodTracer.o(76193);
            }
        };
        MethodTracer.o(76199);
        return cancellableTimerTask;
    }

    public final Disposable subscribeRunnable(Runnable runnable) {
        MethodTracer.i(76203);
        // just emits at once on the caller's thread; observeOn moves delivery, and with it
        // task.run, onto the scheduler.
        Disposable disposable = Observable.just(runnable).observeOn(getScheduler()).subscribe(new Consumer<Runnable>() {
            @Override
            public void accept(Runnable task) {
                MethodTracer.i(76194);
                task.run();
                MethodTracer.o(76194);
            }
        });
        MethodTracer.o(76203);
        return disposable;
    }

    @Override
    public void execute(Runnable runnable) {
        MethodTracer.i(76196);
        subscribeRunnable(runnable);
        MethodTracer.o(76196);
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, long delay) {
        MethodTracer.i(76197);
        CancellableTimerTask scheduleDelayed = scheduleDelayed(runnable, delay);
        MethodTracer.o(76197);
        return scheduleDelayed;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        MethodTracer.i(76200);
        // The explicit null check throws before any FutureTask is built or anything is scheduled.
        if (runnable != null) {
            FutureTask futureTask = new FutureTask(runnable, null);
            execute(futureTask);
            MethodTracer.o(76200);
            return futureTask;
        }
        NullPointerException nullPointerException = new NullPointerException();
        MethodTracer.o(76200);
        throw nullPointerException;
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, Date date) {
        MethodTracer.i(76198);
        CancellableTimerTask scheduleAt = scheduleAt(runnable, date);
        MethodTracer.o(76198);
        return scheduleAt;
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        MethodTracer.i(76201);
        if (callable != null) {
            FutureTask futureTask = new FutureTask(callable);
            execute(futureTask);
            MethodTracer.o(76201);
            return futureTask;
        }
        NullPointerException nullPointerException = new NullPointerException();
        MethodTracer.o(76201);
        throw nullPointerException;
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        MethodTracer.i(76202);
        if (runnable != null) {
            // The given result is what the Future's get returns after the runnable completes
            // normally.
            FutureTask futureTask = new FutureTask(runnable, result);
            execute(futureTask);
            MethodTracer.o(76202);
            return futureTask;
        }
        NullPointerException nullPointerException = new NullPointerException();
        MethodTracer.o(76202);
        throw nullPointerException;
    }
}
