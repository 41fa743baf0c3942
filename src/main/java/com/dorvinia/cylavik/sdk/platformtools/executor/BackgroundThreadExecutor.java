/*
 * Runs all work on one dedicated HandlerThread and buffers calls made before that thread's looper
 * exists. The constructor starts the thread and returns at once. Until onLooperPrepared publishes
 * handler, execute, submit and schedule record their work as ExecutorTask entries in pendingTasks,
 * and the looper thread then replays them in order. The list's lock is the shared point:
 * addPending checks handler under it and the replay publishes handler under it, so each call
 * either queues before the replay or sees the handler. Timed work fires on the inherited Timer
 * thread, and createTask hands it back to the looper.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BackgroundThreadExecutor extends TimerExecutor implements IExecutor, Handler.Callback {
    /**
     * Null until the looper is prepared, then fixed. Its nullness is the ready flag that execute,
     * submit and schedule check.
     */
    public Handler handler;
    // work submitted before the looper thread is ready
    public List<ExecutorTask> pendingTasks = Collections.synchronizedList(new ArrayList(4));

    public BackgroundThreadExecutor() {
        new HandlerThread("BackgroundThreadExecutor", 10) {
            @Override
            public void onLooperPrepared() {
                MethodTracer.i(76159);
                // onLooperPrepared runs on the new thread before looping starts. Once queued work
                // is replayed, execute and submit post directly instead of queueing.
                Handler looperHandler = new Handler(getLooper(), BackgroundThreadExecutor.this);
                // Holding the list's lock across the replay and the handler assignment keeps
                // addPending from appending a task after the loop has already passed it.
                synchronized (BackgroundThreadExecutor.this.pendingTasks) {
                if (!BackgroundThreadExecutor.this.pendingTasks.isEmpty()) {
                    for (ExecutorTask task : BackgroundThreadExecutor.this.pendingTasks) {
                        if (task instanceof ExecutorTask.RunnableTask) {
                            looperHandler.post(((ExecutorTask.RunnableTask) task).runnable);
                        } else if (task instanceof ExecutorTask.DelayedTask) {
                            ExecutorTask.DelayedTask delayedTask = (ExecutorTask.DelayedTask) task;
                            // A cancelled timer task is skipped, because Timer.schedule throws
                            // IllegalStateException for a task that is already cancelled.
                            if (!delayedTask.scheduledTask.isCancelled()) {
                                // The delay is counted from the replay, not from the original
                                // call. For example, schedule(r, 500) made 100 ms before the
                                // looper is ready runs about 600 ms after that call.
                                BackgroundThreadExecutor.this.timer.schedule(delayedTask.scheduledTask, delayedTask.delay);
                            }
                        } else if (task instanceof ExecutorTask.DelayedDateTask) {
                            ExecutorTask.DelayedDateTask delayedDateTask = (ExecutorTask.DelayedDateTask) task;
                            if (!delayedDateTask.scheduledTask.isCancelled()) {
                                BackgroundThreadExecutor.this.timer.schedule(delayedDateTask.scheduledTask, delayedDateTask.date);
                            }
                        } else if (task instanceof ExecutorTask.FutureTaskItem) {
                            ExecutorTask.FutureTaskItem item = (ExecutorTask.FutureTaskItem) task;
                            if (!item.task.isCancelled()) {
                                Message message = Message.obtain();
                                message.obj = item.task;
                                looperHandler.sendMessage(message);
                            }
                        }
                    }
                    BackgroundThreadExecutor.this.pendingTasks.clear();
                }
                // Replayed runnables are posted before handler becomes visible, so they come
                // before anything posted directly afterwards.
                BackgroundThreadExecutor.this.handler = looperHandler;
                }
                MethodTracer.o(76159);
            }
        }.start();
    }

    /**
     * The timer thread only runs this hand-off; the runnable itself runs on the looper thread
     * through execute.
     */
    @Override
    public CancellableTimerTask createTask(final Runnable runnable) {
        MethodTracer.i(76164);
        CancellableTimerTask cancellableTimerTask = new CancellableTimerTask() {
            @Override
            public void run() {
                MethodTracer.i(76160);
                BackgroundThreadExecutor.this.execute(runnable);
                MethodTracer.o(76160);
            }
        };
        MethodTracer.o(76164);
        return cancellableTimerTask;
    }

    @Override
    public void execute(Runnable runnable) {
        MethodTracer.i(76161);
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.post(runnable);
        } else if (!addPending(new ExecutorTask.RunnableTask(runnable))) {
            // Reached only when addPending returned false, which happens only if handler was set
            // after the null check above, so posting through the field works here.
            this.handler.post(runnable);
        }
        MethodTracer.o(76161);
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, long delay) {
        MethodTracer.i(76162);
        // Before the looper is ready the timer task is still created and returned, so the caller
        // can cancel it and the replay will skip it.
        if (this.handler != null) {
            CancellableTimerTask scheduleDelayed = scheduleDelayed(runnable, delay);
            MethodTracer.o(76162);
            return scheduleDelayed;
        }
        CancellableTimerTask createTask = createTask(runnable);
        if (!addPending(new ExecutorTask.DelayedTask(createTask, delay))) {
            this.timer.schedule(createTask, delay);
        }
        MethodTracer.o(76162);
        return createTask;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        MethodTracer.i(76166);
        FutureTask futureTask = new FutureTask(runnable, null);
        // Posts directly when the looper is ready, or when addPending finds it became ready after
        // the check; otherwise the FutureTask waits in pendingTasks.
        if (this.handler != null || !addPending(new ExecutorTask.FutureTaskItem(futureTask))) {
            Message message = Message.obtain();
            message.obj = futureTask;
            this.handler.sendMessage(message);
        }
        MethodTracer.o(76166);
        return futureTask;
    }

    @Override
    public CancellableTimerTask schedule(Runnable runnable, Date date) {
        MethodTracer.i(76163);
        if (this.handler != null) {
            CancellableTimerTask scheduleAt = scheduleAt(runnable, date);
            MethodTracer.o(76163);
            return scheduleAt;
        }
        CancellableTimerTask createTask = createTask(runnable);
        if (!addPending(new ExecutorTask.DelayedDateTask(createTask, date))) {
            this.timer.schedule(createTask, date);
        }
        MethodTracer.o(76163);
        return createTask;
    }

    /**
     * Only messages from submit and from its replay carry a FutureTask. Runnables given to post
     * are run by the Handler itself and never reach this callback. Returning false leaves any
     * other message to the Handler's default handling.
     */
    @Override
    public boolean handleMessage(Message message) {
        MethodTracer.i(76168);
        Object obj = message.obj;
        if (!(obj instanceof FutureTask)) {
            MethodTracer.o(76168);
            return false;
        }
        ((FutureTask) obj).run();
        MethodTracer.o(76168);
        return true;
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        MethodTracer.i(76165);
        FutureTask futureTask = new FutureTask(callable);
        if (this.handler != null || !addPending(new ExecutorTask.FutureTaskItem(futureTask))) {
            Message message = Message.obtain();
            message.obj = futureTask;
            this.handler.sendMessage(message);
        }
        MethodTracer.o(76165);
        return futureTask;
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        MethodTracer.i(76167);
        FutureTask futureTask = new FutureTask(runnable, result);
        if (this.handler != null || !addPending(new ExecutorTask.FutureTaskItem(futureTask))) {
            Message message = Message.obtain();
            message.obj = futureTask;
            this.handler.sendMessage(message);
        }
        MethodTracer.o(76167);
        return futureTask;
    }

    // Queues the task if the looper thread is not ready yet; returns false if it already is.
    private boolean addPending(ExecutorTask task) {
        synchronized (this.pendingTasks) {
            if (this.handler != null) {
                return false;
            }
            this.pendingTasks.add(task);
            return true;
        }
    }
}
