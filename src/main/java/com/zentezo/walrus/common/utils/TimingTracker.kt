/*
 * Logs the elapsed milliseconds between startTimer and stopTimer for the same key; since isEnabled
 * returns false, both calls currently return at once.
 */
package com.zentezo.walrus.common.utils

import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.concurrent.ConcurrentHashMap

object TimingTracker {
    private val startTimes = ConcurrentHashMap<String, Long>()

    // Timing output is switched off
    fun isEnabled(): Boolean = false

    fun startTimer(key: String) {
        if (!isEnabled()) return
        startTimes[key] = System.nanoTime()
    }

    fun stopTimer(key: String) {
        if (!isEnabled()) return
        val startTime = this.startTimes[key]
        if (startTime != null) {
            // Nanoseconds times 0.000001 gives milliseconds: 2,500,000 ns logs 2.5 ms.
            val durationTime = (System.nanoTime() - startTime)*0.000001
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "TimeSpend", "key:$key  duration:${durationTime} (ms)")
        }
        // With the key cleared, a second stop without a new start logs nothing.
        this.startTimes.remove(key)
    }
}
