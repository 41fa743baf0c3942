package com.zentezo.hy.basic.utils.thread

import android.os.Handler
import android.os.Looper

/**
 * One handler of the main looper for posting work to the main thread, later or at once, and for
 * taking it back.
 */
object MainThreadHelper {

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
