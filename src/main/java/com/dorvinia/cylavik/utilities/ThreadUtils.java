package com.dorvinia.cylavik.utilities;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers of the RTC engine.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs the task at once when already on the handler's thread, else posts it there. */
    public static void runOnHandler(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Waits up to timeoutMs for the thread to end; returns whether it ended. An interrupt stops
     * the wait and is kept on the calling thread.
     */
    public static boolean joinThread(Thread thread, long timeoutMs) {
        if (thread == null) {
            return true;
        }
        try {
            thread.join(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }
}
