/*
 * Stopped state attaches the aliased performance-clear action at construction and matches only a
 * preparing or failed state.
 */
package app.state

import ui.action.PerformanceClearAction as StoppedAction

class StoppedState : ActionState() {
    init {
        setAction(StoppedAction())
    }

    override fun matches(newState: ActionState): Boolean {
        return newState is PreparingState || newState is FailedState
    }
}
