package com.zentezo.component.basetool.ntp

import android.os.SystemClock

/**
 * Keeps the last server time taken and the time since boot it was taken at, and runs that time
 * on with the device's boot clock, which the user cannot set.
 */
class TimeKeeper {
    /** Server time at the sync, in ms since 1970; 0 before the first save. */
    @Volatile
    var syncTime: Long = 0L
        private set

    @Volatile
    private var upTime: Long = 0L

    @Volatile
    var roundTripDelay: Long = 0L
        private set

    @Volatile
    var timeOffset: Long = 0L
        private set

    @Synchronized
    fun save(sntpTime: Long, upTime: Long, roundTripDelay: Long, timeOffset: Long) {
        this.upTime = upTime
        this.roundTripDelay = roundTripDelay
        this.timeOffset = timeOffset
        this.syncTime = sntpTime
    }

    fun hasTheTime(): Boolean = syncTime > 0L

    /** The kept server time run on to now. */
    @Synchronized
    fun now(): Long = syncTime + (SystemClock.elapsedRealtime() - upTime)
}
