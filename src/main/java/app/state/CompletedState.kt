/*
 * Completed state attaches a report-only action and matches no state.
 */
package app.state

import ui.action.ReportOnlyAction

class CompletedState : ActionState() {
    init {
        setAction(ReportOnlyAction())
    }

    override fun matches(newState: ActionState): Boolean {
        return false
    }
}
