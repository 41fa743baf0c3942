package com.zentezo.component.basetool.ntp

/**
 * A clock corrected by time servers: sync it, then read the corrected time and how it was taken.
 */
interface RealTime {
    /** Starts syncing with the given time servers (a default list when empty). */
    suspend fun startSync(hostList: List<String>)

    /** The corrected time in ms, or null while none is known. */
    fun now(): Long?

    /** The corrected time in ms, or the device clock while none is known. */
    fun nowForce(): Long

    /** Round trip of the sync the time comes from, in ms; null while none is known. */
    val roundTripDelay: Long?

    /** Server time minus device time at that sync, in ms; null while none is known. */
    val timeOffset: Long?
}
