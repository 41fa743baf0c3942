/*
 * Predicate that matches a TaskProfile whose task has the given taskId, usable wherever a
 * (TaskProfile) -> Boolean is expected.
 */
package com.dorvinia.lizhi.sdk.network.http.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.task.TaskProfile

internal class TaskIdFilter(private val taskId: Int) : (TaskProfile) -> Boolean {
    override fun invoke(profile: TaskProfile): Boolean {
        MethodTracer.enter(42173)
        val equals = (taskId == profile.task.taskId)
        MethodTracer.exit(42173)
        return equals
    }
}
