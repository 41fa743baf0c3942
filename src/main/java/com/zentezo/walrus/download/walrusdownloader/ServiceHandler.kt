/*
 * Keeps the DownloaderConfig it is built with, while handleTaskInfo and release run no code.
 */
package com.zentezo.walrus.download.walrusdownloader

import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo

class ServiceHandler(private val dlContext: DownloaderConfig) {

    fun handleTaskInfo(taskInfo: TaskInfo) {
    }

    fun release() {

    }

    companion object
}
