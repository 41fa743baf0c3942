/*
 * Function object that, applied to a DolphinRoundCallback, calls onEnterConditionNotMet with the
 * controller's logTag, between paired MethodTracer enter and exit marks.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class EnterConditionNotMetNotifierAlt(
    private val controller: DolphinRoundController
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(
        callback: DolphinRoundCallback
    ) {
        MethodTracer.i(60223)
        callback.onEnterConditionNotMet(controller.logTag)
        MethodTracer.o(60223)
    }
}
