package com.zentezo.component.networkbandwidth.logic

/**
 * How good the measured download bandwidth is; UNKNOWN until a sample has been taken.
 */
enum class ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
