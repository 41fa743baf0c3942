package com.zentezo.hy.common.video.preload.define

/**
 * Which queue a video preload task waits in: HIGH tasks run before LOW ones.
 */
enum class HYVideoPreloadPriority {
    HIGH,
    LOW
}
