/*
 * Adapts a controller into a function that, given a DolphinRoundCallback, reports through
 * onEnterConditionNotMet that the enter condition was not met.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class EnterConditionNotMetAltNotifier(private val controller: DolphinRoundController) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60218);
        MethodTracer.i(60217);
        // logTag is read when the function runs, not when it is built, so the callback gets the
        // controller's value at that moment.
        callback.onEnterConditionNotMet(this.controller.logTag)
        MethodTracer.o(60217);
        MethodTracer.o(60218);
    }
}
