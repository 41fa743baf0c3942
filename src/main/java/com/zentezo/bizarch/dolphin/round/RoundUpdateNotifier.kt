/*
 * Function object that passes a DolphinRoundModel fixed at construction to a DolphinRoundCallback
 * through onRoundStatusChanged, tagged with the controller's logTag, which is read each time it is
 * invoked.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundModel

internal class RoundUpdateNotifier(
    private val controller: DolphinRoundController,
    private val round: DolphinRoundModel
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60281)
        callback.onRoundStatusChanged(controller.logTag, round)
        MethodTracer.o(60281)
    }
}
