/*
 * Reports only the event state's class simple name and its code converted to Int, leaving
 * performance recording untouched.
 */
package ui.action

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.monitor.statemachine.actions.AbstractAction

class ReportOnlyAction : AbstractAction {
    override fun run(taskModel: TaskModel, event: GiftEvent) {
        val state = event.state.simpleName
        val code = event.code
        WalrusReportUtils.reportState(taskModel, state, code.toInt())
    }
}
