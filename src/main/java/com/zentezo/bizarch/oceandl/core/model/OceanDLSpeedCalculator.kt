package com.zentezo.bizarch.oceandl.core.model

import android.os.SystemClock

/**
 * Tracks the bytes received by one download since it started.
 */
class OceanDLSpeedCalculator {
    private val startMs = SystemClock.elapsedRealtime()
    private var totalBytes = 0L

    /** Adds [bytes] just received. */
    @Synchronized
    fun update(bytes: Long) {
        totalBytes += bytes
    }
}
