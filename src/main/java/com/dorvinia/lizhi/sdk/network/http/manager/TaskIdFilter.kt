package com.dorvinia.lizhi.sdk.network.http.manager

import com.zentezo.component.tekiapm.tracer.block.BlockTracer
import com.dorvinia.socket.network.task.TaskProfile

/**
 * Predicate matching profiles whose task id equals the one given here.
 */
internal class TaskIdFilter(private val taskId: Long) : (TaskProfile) -> Boolean {
    override fun invoke(profile: TaskProfile): Boolean {
        BlockTracer.enter(42173)
        val equals = (taskId == profile.task.taskId)
        BlockTracer.exit(42173)
        return equals
    }
}
