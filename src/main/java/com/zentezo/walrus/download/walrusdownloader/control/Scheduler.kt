package com.zentezo.walrus.download.walrusdownloader.control

import com.zentezo.walrus.download.walrusdownloader.task.Task

/**
 * Runs pushed tasks on worker threads.
 */
interface Scheduler {

    fun pushTask(task: Task)

    fun setMaxConcurrent(maxConcurrent: Int)
}
