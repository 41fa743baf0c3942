/*
 * Shared timed scheduling for the executors. A subclass's createTask decides what the task does
 * when it fires, and scheduleDelayed and scheduleAt hand it to this instance's daemon Timer. That
 * single thread runs every fired task in turn, so each task only hands its work off.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Date;
import java.util.Timer;

public abstract class TimerExecutor {
    public Timer timer = new Timer(true);

    public abstract CancellableTimerTask createTask(Runnable runnable);

    public CancellableTimerTask scheduleDelayed(Runnable runnable, long delay) {
        MethodTracer.i(76169);
        CancellableTimerTask createTask = createTask(runnable);
        this.timer.schedule(createTask, delay);
        MethodTracer.o(76169);
        return createTask;
    }

    public CancellableTimerTask scheduleAt(Runnable runnable, Date date) {
        MethodTracer.i(76170);
        CancellableTimerTask createTask = createTask(runnable);
        this.timer.schedule(createTask, date);
        MethodTracer.o(76170);
        return createTask;
    }
}
