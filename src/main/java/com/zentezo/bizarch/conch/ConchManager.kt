package com.zentezo.bizarch.conch

import android.os.Handler
import android.os.Looper

/**
 * Bound to the main looper, so work posted from any thread runs on the main thread.
 */
val mainHandler = Handler(Looper.getMainLooper())

// Runs the callback on the main thread; immediately if already on it, otherwise posted.
fun executeCallback(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        callback.invoke()
    } else {
        mainHandler.post {
            callback.invoke()
        }
    }
}
