/*
 * Reports the event's state name and code, then ends the task's performance recording and reports
 * the map it returns.
 */
package ui.action

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.common.WalrusMonitorExecutor
import com.zentezo.walrus.monitor.performance.PerformanceRecorder
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.monitor.statemachine.actions.AbstractAction

class PerformanceReportAction : AbstractAction {
    companion object {
        private fun reportPerformance(taskModel: TaskModel) {
            // The false flag passed to endTask is what separates this from the snapshot action,
            // which passes true.
            val map = PerformanceRecorder.endTask(taskModel.monitorTaskId, false)
            WalrusReportUtils.reportPerformance(taskModel, map)
        }
    }

    override fun run(taskModel: TaskModel, event: GiftEvent) {
        val state = event.state.simpleName
        val code = event.code
        WalrusReportUtils.reportState(taskModel, state, code.toInt())
        // The recording is ended and reported through WalrusMonitorExecutor, only after the state
        // report has been sent.
        WalrusMonitorExecutor.execute {
            reportPerformance(taskModel)
        }
    }
}
