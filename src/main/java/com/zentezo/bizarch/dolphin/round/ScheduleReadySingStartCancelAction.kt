/*
 * Callback that, when invoked, clears the controller's pending task for the taskGeneration
 * captured at construction, bracketed by MethodTracer marks.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class ScheduleReadySingStartCancelAction(
    private val controller: DolphinRoundController,
    private val taskGeneration: Int
) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60263)
        controller.clearPendingTask(taskGeneration)
        MethodTracer.o(60263)
    }
}
