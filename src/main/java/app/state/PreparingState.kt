/*
 * Preparing state attaches a performance-report action and matches no state.
 */
package app.state

import ui.action.PerformanceReportAction

class PreparingState : ActionState() {
    init {
        setAction(PerformanceReportAction())
    }

    override fun matches(newState: ActionState): Boolean {
        return false
    }
}
