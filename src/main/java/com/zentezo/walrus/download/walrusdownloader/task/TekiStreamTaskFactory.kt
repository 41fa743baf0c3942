/*
 * Builds a TekiStreamTask for each TaskInfo from the downloader config and sets its initial speed
 * limit before returning it.
 */
package com.zentezo.walrus.download.walrusdownloader.task

import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig

class TekiStreamTaskFactory(private val taskManager: TaskManager) : TaskFactory {
    override fun createTask(
        dlContext: DownloaderConfig,
        info: TaskInfo
    ): Task {
        return TekiStreamTask(dlContext, taskManager, info, dlContext.reconnectInterval, dlContext.retryTimes).apply {
            setSpeedLimit(dlContext.activeCount)
        }
    }
}
