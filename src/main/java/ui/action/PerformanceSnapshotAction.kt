/*
 * Reports the event's state name and code, then ends the task's performance recording with the
 * snapshot flag set and reports the map it returns.
 */
package ui.action

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.common.WalrusMonitorExecutor
import com.zentezo.walrus.monitor.performance.PerformanceRecorder
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.monitor.statemachine.actions.AbstractAction

class PerformanceSnapshotAction : AbstractAction {
    companion object {
        private fun reportPerformanceSnapshot(taskModel: TaskModel) {
            // endTask gets true here; apart from that flag, this matches PerformanceReportAction.
            val map = PerformanceRecorder.endTask(taskModel.monitorTaskId, true)
            WalrusReportUtils.reportPerformance(taskModel, map)
        }
    }

    override fun run(taskModel: TaskModel, event: GiftEvent) {
        val state = event.state.simpleName
        val code = event.code
        WalrusReportUtils.reportState(taskModel, state, code.toInt())
        // WalrusMonitorExecutor queues the snapshot report, which runs after the state report has
        // been sent.
        WalrusMonitorExecutor.execute {
            reportPerformanceSnapshot(taskModel)
        }
    }
}
