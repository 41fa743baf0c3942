/*
 * Captures a finished pitch model with its callbacks so that running the action later hands that
 * non-null model to every callback in list order.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundPitchModel

internal class FinishPitchCallbacksInvoker(private val callbacks: List<(DolphinRoundPitchModel) -> Unit>, private val pitch: DolphinRoundPitchModel) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60171);
        MethodTracer.i(60170);
        // The model is fixed at construction, so every callback gets the same instance, and each
        // run delivers it again.
        for (callback in this.callbacks) {
            callback.invoke(this.pitch)
        }
        MethodTracer.o(60170);
        MethodTracer.o(60171);
    }
}
