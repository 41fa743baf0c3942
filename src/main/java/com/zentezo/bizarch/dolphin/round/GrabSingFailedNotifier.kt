/*
 * Adapts a controller into a function that reports a failed grab to any DolphinRoundCallback it is
 * given, through onGrabFailed.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class GrabSingFailedNotifier(private val controller: DolphinRoundController) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60181);
        MethodTracer.i(60180);
        // The tag passed is the controller's logTag, read when the function runs.
        callback.onGrabFailed(this.controller.logTag)
        MethodTracer.o(60180);
        MethodTracer.o(60181);
    }
}
