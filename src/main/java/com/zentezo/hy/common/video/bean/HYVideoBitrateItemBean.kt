/*
 * Holds one bitrate option's index, frame size and bitrate, each defaulting to zero.
 */
package com.zentezo.hy.common.video.bean

data class HYVideoBitrateItemBean(
    val index: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val bitrate: Int = 0
)
