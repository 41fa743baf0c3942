package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Delivers onEnterConditionNotMet to one callback, tagged with the controller's log tag.
 */
internal class EnterConditionNotMetNotifier(
    private val controller: DolphinRoundController
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60221)
        callback.onEnterConditionNotMet(controller.logTag)
        MethodTracer.o(60221)
    }
}
