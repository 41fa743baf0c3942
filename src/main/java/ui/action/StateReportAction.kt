/*
 * Sends the event state's class simple name and its code, narrowed with toInt, to
 * WalrusReportUtils without any performance step.
 */
package ui.action

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.monitor.statemachine.actions.AbstractAction

class StateReportAction : AbstractAction {
    override fun run(taskModel: TaskModel, event: GiftEvent) {
        val state = event.state.simpleName
        val code = event.code
        WalrusReportUtils.reportState(taskModel, state, code.toInt())
    }
}
