package com.dorvinia.cylavik.utilities;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers of the interactive engine.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Runs the task at once when called on the handler's own thread, otherwise posts it there.
     */
    public static void runOnHandler(Handler handler, Runnable task) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /**
     * Waits up to timeoutMs for the thread to end; true when it has ended. An interrupt ends the
     * wait early and is passed on to the calling thread.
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
