/*
 * Records of work handed to BackgroundThreadExecutor before its looper exists, with one subclass
 * per kind of entry point. Each holds just what the replay needs: a plain runnable, a FutureTask
 * to send as a message, or a timer task with its relative delay or absolute date.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import java.util.Date;
import java.util.concurrent.FutureTask;

public abstract class ExecutorTask {

    public static class DelayedDateTask extends ExecutorTask {
        public Date date;
        public CancellableTimerTask scheduledTask;

        public DelayedDateTask(CancellableTimerTask cancellableTimerTask, Date date) {
            this.scheduledTask = cancellableTimerTask;
            this.date = date;
        }
    }

    public static class DelayedTask extends ExecutorTask {
        /**
         * Milliseconds, passed to Timer.schedule at replay time.
         */
        public long delay;
        public CancellableTimerTask scheduledTask;

        public DelayedTask(CancellableTimerTask cancellableTimerTask, long delay) {
            this.scheduledTask = cancellableTimerTask;
            this.delay = delay;
        }
    }

    public static class RunnableTask extends ExecutorTask {
        public Runnable runnable;

        public RunnableTask(Runnable runnable) {
            this.runnable = runnable;
        }
    }

    public static class FutureTaskItem extends ExecutorTask {
        public FutureTask task;

        public FutureTaskItem(FutureTask futureTask) {
            this.task = futureTask;
        }
    }
}
