/*
 * Moves one task's monitor through its states. Each event names a state class, and a fresh
 * instance of that class is built. The current state's matches then decides whether to switch. On
 * a switch, the event and state are stored, the task model is told, and the new state's action
 * runs. Otherwise the only result is a log line, and false is returned.
 */
package com.zentezo.walrus.monitor.statemachine

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.common.MonitorLogger
import app.state.ActionState
import app.state.PausedState

class StateMachine(val taskModel: TaskModel) {
    private var state: ActionState = PausedState()
    private var currentEvent: GiftEvent = GiftEvent.createTaskEvent

    fun handleEvent(event: GiftEvent): Boolean {
        val newState = event.state.newInstance()
        if (state.matches(newState)) {
            this.currentEvent = event
            this.state = newState
            this.taskModel.onEvent(event, newState)
            MonitorLogger.debug("state changed to ${newState.javaClass.simpleName} success with action ${state.action} run for task ${taskModel.monitorTaskId}")
            state.action?.run(taskModel, event)
            return true
        } else {
            MonitorLogger.debug("state changed to ${newState.javaClass.simpleName} fail for task ${taskModel.monitorTaskId}," +
                "currentState:${state.javaClass.simpleName}")
        }
        return false
    }
}
