package app.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

/**
 * Runs a TriggerExecutor after a delay. Without isContinue it runs once; with it the executor
 * runs again after the same delay until it returns false or cancel is called (as the network
 * Trigger beside it). schedule replaces a pending run. With mainThread (the default) the executor
 * runs on the main looper, otherwise on one shared worker thread. An exception from the executor
 * is logged and the trigger stops.
 */
public class PeriodicTrigger {
    private static HandlerThread workerThread;

    private final TriggerExecutor executor;
    private final boolean isContinue;
    private final Handler handler;
    private volatile boolean cancelled = true;
    private long interval;

    private final Runnable runner = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (!isContinue) {
                cancelled = true;
            }
            boolean again;
            try {
                again = executor.execute();
            } catch (RuntimeException e) {
                cancelled = true;
                Logger2.error(e);
                return;
            }
            if (again && !cancelled) {
                handler.postDelayed(this, interval);
            } else {
                cancelled = true;
            }
        }
    };

    public PeriodicTrigger(TriggerExecutor executor, boolean isContinue) {
        this(executor, isContinue, true);
    }

    public PeriodicTrigger(TriggerExecutor executor, boolean isContinue, boolean mainThread) {
        this.executor = executor;
        this.isContinue = isContinue;
        this.handler = new Handler(mainThread ? Looper.getMainLooper() : workerLooper());
    }

    private static synchronized Looper workerLooper() {
        if (workerThread == null) {
            workerThread = new HandlerThread("PeriodicTrigger");
            workerThread.start();
        }
        return workerThread.getLooper();
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(runner);
        interval = delayMillis;
        cancelled = false;
        handler.postDelayed(runner, delayMillis);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(runner);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
