package com.zentezo.component.tekistream.analyzer

/**
 * Told of a stream's measured bandwidth (bits per second) with its quality level, and of network
 * errors starting (true) and ending (false).
 */
interface BandwidthListener {
    fun onBandwidthQualityChanged(quality: Int, bandwidth: Int)

    fun onNetError(isError: Boolean)
}
