package com.zentezo.bizarch.conch.util

/**
 * Extra figures of a finished pitch task for its track record: how many segments the parser
 * flagged, and whether the local cache served it.
 */
data class PitchTaskTrackMetrics(
    val abnormalSegmentCount: Int = 0,
    val cacheHit: Boolean = false
)
