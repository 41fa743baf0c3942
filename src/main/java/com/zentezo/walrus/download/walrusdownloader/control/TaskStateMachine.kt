/*
 * Applies a TaskListEvent to an optional task and exposes a TaskBatchTransform.
 */
package com.zentezo.walrus.download.walrusdownloader.control

import com.zentezo.walrus.download.walrusdownloader.task.Task

interface TaskStateMachine {

    val taskBatchTransform: TaskBatchTransform

    fun transform(fromState: Task?, event: Event.TaskListEvent)
}
