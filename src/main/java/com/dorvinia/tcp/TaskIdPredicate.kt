/*
 * Matches a task profile whose inner task has the given id.
 */
package com.dorvinia.tcp

import com.dorvinia.socket.network.task.TaskProfile

class TaskIdPredicate(private val taskId: Int) : (TaskProfile) -> Boolean {
    override fun invoke(task: TaskProfile): Boolean {
        return task.task.taskId == taskId
    }

}
