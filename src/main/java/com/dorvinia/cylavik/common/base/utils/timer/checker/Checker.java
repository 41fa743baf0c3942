/*
 * Base class for periodic checkers. It holds the application context, a running flag, an optional
 * callback, and an interval that starts at 5000 ms. start and stop update the flag and then call
 * the subclass hooks. setInterval notifies subclasses only when the value actually changes.
 */
package com.dorvinia.cylavik.common.base.utils.timer.checker;

import android.content.Context;

public abstract class Checker {

    /**
     * 5s
     */
    public final static long DEFAULT_INTERVAL = 5000;

    private Context context;
    private boolean running = false;
    private long interval;
    private CheckerCallback callback;

    protected abstract void onStart();

    protected abstract void onStop();

    public Checker(Context context) {
        // Only the application context is kept, so a checker does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        this.interval = DEFAULT_INTERVAL;
    }

    public final void setInterval(long interval) {
        // Setting the same value does nothing. For example, 5000 then 5000 skips the hook, while
        // 5000 then 10000 calls onIntervalChanged(5000, 10000).
        if (interval == this.interval) {
            return;
        }
        long oldInterval = this.interval;
        this.interval = interval;
        onIntervalChanged(oldInterval, interval);
    }

    protected void onIntervalChanged(long oldInterval, long newInterval) {
    }

    protected final boolean isRunning() {
        return running;
    }

    public final long getInterval() {
        return interval;
    }

    protected final Context getContext() {
        return context;
    }

    public final void start() {
        // The flag is set before onStart, so the hook already sees isRunning() as true. stop
        // clears the flag before onStop in the same way.
        running = true;
        onStart();
    }

    public final void stop() {
        running = false;
        onStop();
    }

    public interface CheckerCallback {
        void onCheckerCallback();
    }

    public Checker setCallback(CheckerCallback callback) {
        this.callback = callback;
        return this;
    }

    protected final CheckerCallback getCallback() {
        return this.callback;
    }
}
