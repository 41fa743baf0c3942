package com.zentezo.component.tekistream.analyzer

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Measures the bytes a stream reads over windows of at least [WINDOW_MILLIS] and tells its
 * listeners each window's bandwidth in bits per second with its quality level.
 */
class BandwidthMeter {
    private val listeners = CopyOnWriteArraySet<BandwidthListener>()
    private var windowStart = 0L
    private var windowBytes = 0L
    private var netError = false

    fun addListener(listener: BandwidthListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BandwidthListener) {
        listeners.remove(listener)
    }

    fun onBytesRead(count: Int) {
        val now = SystemClock.elapsedRealtime()
        if (windowStart == 0L) {
            windowStart = now
        }
        windowBytes += count
        val elapsed = now - windowStart
        if (elapsed >= WINDOW_MILLIS) {
            val bandwidth = (windowBytes * 8 * 1000 / elapsed).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            windowStart = now
            windowBytes = 0
            val quality = qualityOf(bandwidth)
            listeners.forEach { it.onBandwidthQualityChanged(quality, bandwidth) }
        }
        setNetError(false)
    }

    /** Reports a change of the network error state only. */
    fun setNetError(isError: Boolean) {
        if (netError == isError) return
        netError = isError
        listeners.forEach { it.onNetError(isError) }
    }

    /** Starts a new window, for a stream that was opened again. */
    fun reset() {
        windowStart = 0L
        windowBytes = 0L
    }

    companion object {
        const val WINDOW_MILLIS = 1000L

        const val QUALITY_UNKNOWN = 0
        const val QUALITY_POOR = 1
        const val QUALITY_MODERATE = 2
        const val QUALITY_GOOD = 3
        const val QUALITY_EXCELLENT = 4

        /** Levels by kilobits per second: under 150 poor, under 550 moderate, under 2000 good. */
        @JvmStatic
        fun qualityOf(bandwidth: Int): Int {
            val kbps = bandwidth / 1000
            return when {
                bandwidth <= 0 -> QUALITY_UNKNOWN
                kbps < 150 -> QUALITY_POOR
                kbps < 550 -> QUALITY_MODERATE
                kbps < 2000 -> QUALITY_GOOD
                else -> QUALITY_EXCELLENT
            }
        }
    }
}
