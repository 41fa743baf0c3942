/*
 * Builds a StateMachine around a new TaskModel for the given task and effect ids.
 */
package com.zentezo.walrus.monitor.statemachine

import com.zentezo.walrus.monitor.bean.TaskModel

object StateMachineFactory {
    fun createStateMachine(taskId: String, effectId: String): StateMachine {
        return StateMachine(TaskModel(taskId, effectId))
    }
}
