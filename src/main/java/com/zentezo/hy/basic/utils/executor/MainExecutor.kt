package com.zentezo.hy.basic.utils.executor

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object MainExecutor {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs the block at once when called on the main thread, else posts it there.
     */
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    /**
     * Drops the task if it is still waiting to run.
     */
    fun remove(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }
}
