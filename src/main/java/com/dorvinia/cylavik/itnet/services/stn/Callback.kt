package com.dorvinia.cylavik.itnet.services.stn

import com.dorvinia.socket.network.task.Task

/**
 * What the task managers report to the net core: link state, the results of tasks, and tasks to
 * start or retry.
 */
interface Callback {
    /** first: the long link's connect status (2 connected), second: its message. */
    fun onLongLinkConnStatusChange(status: Pair<Int, String>)
    fun onLongLinkNetworkError(errType: Int, errCode: Int, ip: String?, port: Int)
    fun onTaskResultLong(from: Int, errType: Int, errCode: Int, failHandle: Int, task: Task, taskCostTime: Long): Int
    fun onTaskResultShort(from: Int, errType: Int, errCode: Int, failHandle: Int, task: Task, taskCostTime: Long): Int
    fun retryTasks(errType: Int, errCode: Int, failHandle: Int, srcTaskId: Int)
    fun startTask(task: Task)
}
