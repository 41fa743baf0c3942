/*
 * Function object that tells a DolphinRoundCallback a grab failed by calling onGrabFailed with
 * only the controller's logTag, between MethodTracer enter and exit marks.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class RespondSingGrabFailedNotifier(
    private val controller: DolphinRoundController
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60257)
        callback.onGrabFailed(controller.logTag)
        MethodTracer.o(60257)
    }
}
