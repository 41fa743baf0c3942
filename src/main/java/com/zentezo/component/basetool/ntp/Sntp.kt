package com.zentezo.component.basetool.ntp

/**
 * One SNTP exchange with a time server, and the values read from its result. A result is the
 * array [requestTime] returns; see [SntpImpl] for its layout.
 */
interface Sntp {
    /**
     * Asks [ntpHost] for the time. Throws when the server does not answer within
     * [timeoutInMillis], or answers outside the limits: root delay over [rootDelayMax] ms, root
     * dispersion over [rootDispersionMax] ms, or more than [serverResponseDelayMax] ms between
     * receiving and answering.
     */
    fun requestTime(
        ntpHost: String,
        rootDelayMax: Float,
        rootDispersionMax: Float,
        serverResponseDelayMax: Int,
        timeoutInMillis: Int
    ): LongArray

    /** Round trip of the exchange less the server's own delay, in ms. */
    fun roundTripDelay(response: LongArray): Long

    /** Server clock minus device clock, in ms. */
    fun clockOffset(response: LongArray): Long

    /** The server's time when the answer came in, in ms since 1970. */
    fun trueTime(response: LongArray): Long

    /** Time since boot (SystemClock.elapsedRealtime) when the answer came in, in ms. */
    fun timeSinceBoot(response: LongArray): Long
}
