/*
 * Mutable record for one preload request, carrying its priority, loaded flag, attached player and
 * timing, with its identity taken from the URL alone.
 */
package com.zentezo.hy.common.video.preload

import com.zentezo.hy.common.video.HYVideoPlayer
import com.zentezo.hy.common.video.preload.define.HYVideoPreloadPriority

class HYVideoPreloadTask(
    val url: String,
    var taskIndex: Int,
    priority: HYVideoPreloadPriority = HYVideoPreloadPriority.LOW
) {
    var priority: HYVideoPreloadPriority = priority
        set(value) {
            field = value
        }
    var loaded: Boolean = false
    var player: HYVideoPlayer? = null
    var preloadTimeMs: Long = 0

    /**
     * Equality and hashCode use only url, so two tasks for the same URL count as duplicates in
     * sets or maps whatever their index, priority or state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HYVideoPreloadTask) return false
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
