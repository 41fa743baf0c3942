/*
 * Runs work on the Android main thread through one Handler bound to the main looper, with this
 * object as its callback. execute posts the runnable. Each submit wraps its argument in a
 * FutureTask and sends it as a message's obj, and handleMessage runs it, so the returned Future
 * completes on the main thread. The schedule methods wait on the inherited Timer thread, whose
 * task then calls execute.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class MainThreadExecutor extends TimerExecutor implements IExecutor, Handler.Callback {
    public Handler handler;

    public MainThreadExecutor() {
        // Created in the constructor, so the executor can be used right away and from any thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public CancellableTimerTask createTask(final Runnable runnable) {
        MethodTracer.i(76188);
        CancellableTimerTask cancellableTimerTask = new CancellableTimerTask() {
            @Override
            public void run() {
                MethodTracer.i(76184);
                MainThreadExecutor.this.execute(runnable);
                MethodTracer.o(76184);
            }
        };
        MethodTracer.o(76188);
        return cancellableTimerTask;
    }

    @Override
    public void execute(Runnable runnable) {
        MethodTracer.i(76185);
        this.handler.post(runnable);
        MethodTracer.o(76185);
    }

    /**
     * Only submit's messages carry a FutureTask; posted runnables are run by the Handler without
     * calling this. Any exception stays inside the FutureTask and comes back from its get method.
     */
    @Override
    public boolean handleMessage(Message message) {
        MethodTracer.i(76192);
        if (!(message.obj instanceof FutureTask)) {
            MethodTracer.o(76192);
            return false;
        }
        ((FutureTask) message.obj).run();
        MethodTracer.o(76192);
        return true;
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, long delay) {
        MethodTracer.i(76186);
        CancellableTimerTask scheduleDelayed = scheduleDelayed(runnable, delay);
        MethodTracer.o(76186);
        return scheduleDelayed;
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        MethodTracer.i(76189);
        Message message = Message.obtain();
        FutureTask futureTask = new FutureTask(callable);
        message.obj = futureTask;
        this.handler.sendMessage(message);
        MethodTracer.o(76189);
        return futureTask;
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, Date date) {
        MethodTracer.i(76187);
        CancellableTimerTask scheduleAt = scheduleAt(runnable, date);
        MethodTracer.o(76187);
        return scheduleAt;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        MethodTracer.i(76190);
        Message message = Message.obtain();
        // With a null result, the Future's get returns null once the runnable has run.
        FutureTask futureTask = new FutureTask(runnable, null);
        message.obj = futureTask;
        this.handler.sendMessage(message);
        MethodTracer.o(76190);
        return futureTask;
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        MethodTracer.i(76191);
        Message message = Message.obtain();
        FutureTask futureTask = new FutureTask(runnable, result);
        message.obj = futureTask;
        this.handler.sendMessage(message);
        MethodTracer.o(76191);
        return futureTask;
    }
}
