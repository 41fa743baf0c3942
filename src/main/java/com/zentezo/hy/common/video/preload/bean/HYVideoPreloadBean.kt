/*
 * Holds one video URL to preload and how many seconds to preload.
 */
package com.zentezo.hy.common.video.preload.bean

data class HYVideoPreloadBean(
    val url: String? = null,
    val preloadDurationSeconds: Int
)
