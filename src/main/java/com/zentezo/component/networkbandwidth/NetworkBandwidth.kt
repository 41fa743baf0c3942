package com.zentezo.component.networkbandwidth

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.zentezo.component.networkbandwidth.logic.ConnectionQuality

/**
 * Measures the device's download bandwidth while sampling is on: once a second the bytes received
 * since the last sample give a rate in kbit/s, kept as a moving average that starts fresh on each
 * startSampling.
 */
object NetworkBandwidth {

    private const val SAMPLE_INTERVAL_MS = 1000L

    // Weight of a new sample in the moving average.
    private const val NEW_SAMPLE_WEIGHT = 0.25

    // Upper bounds (kbit/s) of POOR, MODERATE and GOOD; the values are not given in the tree: the
    // usual connection-class bounds are used.
    private const val POOR_MAX_KBPS = 150.0
    private const val MODERATE_MAX_KBPS = 550.0
    private const val GOOD_MAX_KBPS = 2000.0

    private val lock = Any()
    private var handler: Handler? = null
    private var sampling = false
    private var lastRxBytes = -1L
    private var lastSampleTime = 0L
    private var averageKbps = -1.0

    private val sampleTask = object : Runnable {
        override fun run() {
            synchronized(lock) {
                if (!sampling) return
                takeSample()
                handler?.postDelayed(this, SAMPLE_INTERVAL_MS)
            }
        }
    }

    @JvmStatic
    fun startSampling() {
        synchronized(lock) {
            if (sampling) return
            sampling = true
            averageKbps = -1.0
            lastRxBytes = TrafficStats.getTotalRxBytes()
            lastSampleTime = SystemClock.elapsedRealtime()
            val h = handler ?: Handler(HandlerThread("NetworkBandwidth").apply { start() }.looper).also { handler = it }
            h.postDelayed(sampleTask, SAMPLE_INTERVAL_MS)
        }
    }

    @JvmStatic
    fun stopSampling() {
        synchronized(lock) {
            if (!sampling) return
            takeSample()
            sampling = false
            handler?.removeCallbacks(sampleTask)
        }
    }

    /**
     * The moving average in kbit/s, or -1 when nothing has been measured.
     */
    @JvmStatic
    fun getDownloadKBitsPerSecond(): Double {
        synchronized(lock) {
            return averageKbps
        }
    }

    /**
     * The ConnectionQuality name for the current average.
     */
    @JvmStatic
    fun getCurrentBandwidthQuality(): String {
        val kbps = getDownloadKBitsPerSecond()
        val quality = when {
            kbps < 0 -> ConnectionQuality.UNKNOWN
            kbps < POOR_MAX_KBPS -> ConnectionQuality.POOR
            kbps < MODERATE_MAX_KBPS -> ConnectionQuality.MODERATE
            kbps < GOOD_MAX_KBPS -> ConnectionQuality.GOOD
            else -> ConnectionQuality.EXCELLENT
        }
        return quality.toString()
    }

    private fun takeSample() {
        val rxBytes = TrafficStats.getTotalRxBytes()
        val now = SystemClock.elapsedRealtime()
        // TrafficStats answers UNSUPPORTED (-1) on devices that don't count traffic.
        if (rxBytes == TrafficStats.UNSUPPORTED.toLong() || lastRxBytes < 0) {
            lastRxBytes = rxBytes
            lastSampleTime = now
            return
        }
        val elapsedMs = now - lastSampleTime
        if (elapsedMs <= 0) return
        val kbps = (rxBytes - lastRxBytes) * 8.0 / elapsedMs
        averageKbps = if (averageKbps < 0) kbps else averageKbps + (kbps - averageKbps) * NEW_SAMPLE_WEIGHT
        lastRxBytes = rxBytes
        lastSampleTime = now
    }
}
