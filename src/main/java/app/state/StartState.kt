/*
 * Start state attaches a state-report action and matches no state.
 */
package app.state

import ui.action.StateReportAction

class StartState : ActionState() {
    init {
        setAction(StateReportAction())
    }

    override fun matches(newState: ActionState): Boolean {
        return false
    }
}
