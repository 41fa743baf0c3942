package com.zentezo.walrus.download.bean

import java.util.concurrent.CopyOnWriteArrayList

/**
 * One queued download. Requests for the same resource are merged into one task: the task keeps
 * the first request, collects all of them in sameRequests (the first included) and runs at the
 * highest priority any of them asked for. bindDownloadProcessorKey is what tasks are merged by.
 */
class DownloadTask(val request: WalrusResourceRequest, var priority: WalrusResourcePriority) {

    val sameRequests: MutableList<WalrusResourceRequest> = CopyOnWriteArrayList(listOf(request))

    var bindDownloadProcessorKey: String = request.key

    /**
     * The last progress percent reported for this task, -1 before any.
     */
    var downloadItemProcess: Int = -1

    val resourceId: String
        get() = request.resourceId

    /**
     * Raises this task's priority to the other task's when that one is higher.
     */
    fun updatePriority(task: DownloadTask) {
        if (task.priority.value > priority.value) {
            priority = task.priority
        }
    }

    /**
     * Takes over the other task's requests that are not already here.
     */
    fun addSameRequests(task: DownloadTask) {
        task.sameRequests.forEach { other ->
            if (sameRequests.none { it === other }) {
                sameRequests.add(other)
            }
        }
    }

    override fun toString(): String =
        "DownloadTask(key=$bindDownloadProcessorKey, priority=$priority, requests=${sameRequests.size}, url=${request.url})"
}
