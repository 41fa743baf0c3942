package com.zentezo.walrus.bridge.model.cache

import com.zentezo.walrus.bridge.WalrusAnimType

/**
 * Size and timing of a parsed effect, and the memory its frames take (bytes).
 */
data class WalrusAnimationMetaInfoModel(
    val width: Int = 0,
    val height: Int = 0,
    val frameCount: Int = 0,
    val frameRate: Int = 0,
    val duration: Long = 0L,
    val memorySize: Long = 0L,
    val animType: WalrusAnimType? = null
)
