package com.zentezo.hy.basic.maven.provider

import android.os.Handler
import android.os.Looper

/**
 * A once-a-second timer on the main thread. After [start], the callback gets the seconds counted
 * so far (1 on the first tick, a second after start) until [stop]. Starting again restarts the
 * count from 0.
 */
class BasicCountTimeProvider(private val callback: Callback) {

    fun interface Callback {
        fun onCountInSeconds(second: Long)
    }

    private val handler = Handler(Looper.getMainLooper())

    private var seconds = 0L

    private val tick = object : Runnable {
        override fun run() {
            seconds++
            // Scheduled before the callback, so a callback that calls stop() ends the timer.
            handler.postDelayed(this, INTERVAL_MS)
            callback.onCountInSeconds(seconds)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        seconds = 0L
        handler.postDelayed(tick, INTERVAL_MS)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        seconds = 0L
    }

    companion object {
        private const val INTERVAL_MS = 1000L
    }
}
