package com.zentezo.walrus.monitor.statemachine.actions

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel

/**
 * The work a monitor state does when the state machine enters it: the machine calls [run] with
 * the task and the event that caused the change.
 */
interface AbstractAction {
    fun run(taskModel: TaskModel, event: GiftEvent)
}
