package com.zentezo.walrus.download.walrusdownloader.task

import com.zentezo.walrus.download.walrusdownloader.control.Event

/**
 * Owns the running tasks: takes the events sent to the downloader and hears back from each task
 * as its status changes.
 */
interface TaskManager {

    fun addAll(tasks: List<TaskInfo>)

    fun dispatchTaskEvent(event: Event)

    fun findTask(url: String): Task?

    fun grabTask(task: Task)

    fun resumeTask(task: Task)

    fun suspendTask(task: Task)

    fun removeTask(task: Task)

    fun setMaxConcurrent(maxConcurrent: Int)

    fun onTaskCompleted(task: Task)

    fun onTaskFailed(task: Task)

    fun onTaskFallback(task: Task)

    fun onTaskRemoved(task: Task)

    fun onTaskSuspend(task: Task)

    fun onTaskScheduleReject(task: Task)

    fun onTaskStatusChanged(task: Task, status: Int)
}
