/*
 * Counts down on a Handler for the given looper, so onTick and onFinish run on that looper's
 * thread. start fixes an absolute stop time on the elapsedRealtime clock and posts the tick
 * runnable. Each tick either finishes or reports the time left and schedules itself again. start,
 * cancel and each tick lock the timer, so they never overlap, and a cancel that comes from inside
 * onTick is seen before the next post.
 */
package com.zentezo.walrus.download.walrusdownloader.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down millisInFuture on the given looper, calling onTick every countDownInterval and
 * onFinish at the end. cancel stops it; start begins again from the full time.
 */
abstract class CountDownTimer(
    looper: Looper,
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private val handler = Handler(looper)
    private var stopTimeInFuture = 0L
    /**
     * Set by cancel and cleared by start. It is checked at both points where a tick could
     * continue.
     */
    private var cancelled = false

    private val tick = object : Runnable {
        override fun run() {
            synchronized(this@CountDownTimer) {
                if (cancelled) {
                    return
                }
                // Based on the fixed stop time, so delays in the handler do not add up over many
                // ticks.
                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                if (millisLeft <= 0) {
                    onFinish()
                    return
                }
                val lastTickStart = SystemClock.elapsedRealtime()
                onTick(millisLeft)
                // onTick may have called cancel; without this check the tick would post itself
                // again.
                if (cancelled) {
                    return
                }
                val tickDuration = SystemClock.elapsedRealtime() - lastTickStart
                // A slow onTick skips whole intervals: with an interval of 1000 and a 2300 ms
                // onTick, the delay goes -1300, then -300, then 700.
                var delay = countDownInterval - tickDuration
                while (delay < 0) {
                    delay += countDownInterval
                }
                // Capped at millisLeft so that the last tick lands when the countdown ends and
                // onFinish runs.
                handler.postDelayed(this, minOf(delay, millisLeft))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): CountDownTimer {
        cancelled = false
        // A zero or negative time calls onFinish at once, inside start, without posting anything.
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        val now = SystemClock.elapsedRealtime()
        // An endless total such as Long.MAX_VALUE must not overflow the stop time.
        stopTimeInFuture = if (millisInFuture > Long.MAX_VALUE - now) Long.MAX_VALUE else now + millisInFuture
        handler.post(tick)
        return this
    }

    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeCallbacks(tick)
    }
}
