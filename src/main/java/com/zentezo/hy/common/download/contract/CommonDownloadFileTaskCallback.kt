/*
 * Declares the lifecycle events reported for a download task identified by taskId; every method
 * has an empty default body, so an implementer overrides only the events it needs.
 */
package com.zentezo.hy.common.download.contract

interface CommonDownloadFileTaskCallback {
    fun onStart(taskId: String) {}

    fun onProgress(taskId: String, progress: Int, downloadedBytes: Long, totalBytes: Long) {}

    fun onPause(taskId: String) {}

    fun onResume(taskId: String) {}

    fun onComplete(taskId: String, filePath: String) {}

    fun onError(taskId: String, reason: String) {}
}
