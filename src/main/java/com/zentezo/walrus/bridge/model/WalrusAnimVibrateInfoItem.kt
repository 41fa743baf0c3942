package com.zentezo.walrus.bridge.model

/**
 * One vibration of an effect: how strong, and when after the start (ms).
 */
data class WalrusAnimVibrateInfoItem(
    var level: Int = 0,
    var startTime: Long = 0L
)
