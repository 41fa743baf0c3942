package com.zentezo.walrus.bridge.model.cache

/**
 * What parsing an effect ahead of playing it found: its size, frames, frame rate, length (ms)
 * and the memory its frames will take (bytes).
 */
data class WalrusAnimationPreparseModel(
    val width: Int = 0,
    val height: Int = 0,
    val frameCount: Int = 0,
    val fps: Int = 0,
    val duration: Long = 0L,
    val estimatedMemorySize: Long = 0L
)
