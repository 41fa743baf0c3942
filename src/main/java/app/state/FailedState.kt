/*
 * Failed state attaches a performance-snapshot action and matches no state.
 */
package app.state

import ui.action.PerformanceSnapshotAction

class FailedState : ActionState() {
    init {
        setAction(PerformanceSnapshotAction())
    }

    override fun matches(newState: ActionState): Boolean {
        return false
    }
}
