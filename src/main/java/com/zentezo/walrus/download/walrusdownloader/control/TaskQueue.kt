package com.zentezo.walrus.download.walrusdownloader.control

import com.zentezo.walrus.download.walrusdownloader.task.Task

/**
 * The tasks waiting to run, in the order they are to run.
 */
interface TaskQueue {

    fun add(task: Task, internalMove: Boolean = false)

    fun addAll(tasks: List<Task>)

    fun remove(task: Task)

    fun remove(url: String)

    fun find(url: String): Task?

    fun poll(): Task?
}
