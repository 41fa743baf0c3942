package com.zentezo.walrus.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Main-thread helpers of the walrus players.
 */
object MainThreadUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Runs the block at once when already on the main thread, otherwise posts it there.
     */
    fun runOnMainThread(block: () -> Unit) {
        if (isMainThread()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    /**
     * Always queues the block on the main thread, even when called from it, so the current call
     * returns first.
     */
    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    /**
     * Throws IllegalStateException when called off the main thread.
     */
    fun checkMainThread() {
        check(isMainThread()) { "must be called on the main thread, not ${Thread.currentThread().name}" }
    }
}
