package com.zentezo.walrus.download.walrusdownloader.task

import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig

/**
 * Builds the Task that runs a given TaskInfo under the download configuration.
 */
interface TaskFactory {
    /**
     * Creates a [Task] for the provided [TaskInfo]
     * @param dlContext The configuration context for downloads
     * @param info The task information containing download details
     * @return The created [Task]
     */
    fun createTask(dlContext: DownloaderConfig, info: TaskInfo): Task

}
