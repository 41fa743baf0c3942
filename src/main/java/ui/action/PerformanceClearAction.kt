/*
 * Starts performance recording under the task's monitor id and effect id when the state machine
 * runs this action.
 */
package ui.action

import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.performance.PerformanceRecorder
import com.zentezo.walrus.monitor.statemachine.actions.AbstractAction

class PerformanceClearAction : AbstractAction {
    override fun run(taskModel: TaskModel, event: GiftEvent) {
        PerformanceRecorder.beginTask(taskModel.monitorTaskId, taskModel.effectId)
    }
}
