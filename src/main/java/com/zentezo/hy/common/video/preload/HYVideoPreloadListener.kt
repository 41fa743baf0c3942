/*
 * Callback contract that reports overall preload progress and each URL's outcome with its elapsed
 * time.
 */
package com.zentezo.hy.common.video.preload

interface HYVideoPreloadListener {
    fun onProgressUpdate(completedCount: Int, totalCount: Int)
    fun onTaskCompleted(url: String, success: Boolean, costTimeMs: Long)
}
