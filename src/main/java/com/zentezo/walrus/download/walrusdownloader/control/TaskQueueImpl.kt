/*
 * Hands out tasks to run, first from an in-memory list and then from the persistent TaskStore, and
 * rebuilds stored records into Task objects through TaskFactory using the shared DownloaderConfig.
 * The batch operations startAll and suspendAll only rewrite status codes in the store, while
 * removeAll clears both the list and the store. poll returns null until the config reports ready.
 */
package com.zentezo.walrus.download.walrusdownloader.control

import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig
import com.zentezo.walrus.download.walrusdownloader.data.TaskStore
import com.zentezo.walrus.download.walrusdownloader.task.Task
import com.zentezo.walrus.download.walrusdownloader.task.TaskFactory
import com.zentezo.walrus.download.walrusdownloader.task.taskPriorityOrder
import java.util.LinkedList

class TaskQueueImpl(
    private val dlContext: DownloaderConfig,
    private val taskFactory: TaskFactory,
    private val taskStore: TaskStore
) : TaskQueue, TaskBatchTransform {

    private val queue = LinkedList<Task>()

    override fun add(task: Task, internalMove: Boolean) {
        // Only tasks flagged as internal moves enter the in-memory list; any other call leaves it
        // unchanged.
        if (internalMove) {
            queue.add(task)
        }
    }

    override fun addAll(tasks: List<Task>) {
    }

    override fun remove(task: Task) {
    }

    override fun remove(url: String) {
    }

    override fun removeAll() {
        queue.clear()
        taskStore.clear()
    }

    override fun find(url: String): Task? {
        // The list is checked before the store, and a store hit is turned into a Task by
        // taskFactory rather than taken from the list.
        return queue.find { it.taskInfo.url == url }
            ?: taskStore.get(url)?.run {
                taskFactory.createTask(dlContext, this)
            }
    }

    override fun poll(): Task? {
        if (dlContext.ready.not()) {
            return null
        }
        // When the list is empty, the store is asked for records with status 40, ordered by
        // taskPriorityOrder and limited to 1. getOrNull(0) is then the top-ranked record, or null
        // if the result is empty.
        return queue.poll()
            ?: taskStore.getWithState(
                setOf(40),
                sortArg = taskPriorityOrder(),
                limit = 1
            ).run {
                val taskInfoDb = getOrNull(0)
                if (taskInfoDb != null) {
                    taskFactory.createTask(dlContext, taskInfoDb)
                } else null
            }
    }

    override fun startAll() {
        // Moving stored status 30 to 40 makes those records candidates for poll's store fallback.
        taskStore.updateStatus(setOf(30), 40)
    }

    override fun suspendAll() {
        taskStore.updateStatus(
            setOf(
                50,
                40
            ),
            30
        )
    }
}
