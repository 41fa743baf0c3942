/*
 * Captures a finished lyric model with its callbacks so that running the action later hands that
 * non-null model to every callback in list order.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel

internal class FinishLyricCallbacksInvoker(private val callbacks: List<(DolphinRoundLyricModel) -> Unit>, private val lyric: DolphinRoundLyricModel) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60169);
        MethodTracer.i(60168);
        // The model is fixed at construction, so every callback gets the same instance, and each
        // run delivers it again.
        for (callback in this.callbacks) {
            callback.invoke(this.lyric)
        }
        MethodTracer.o(60168);
        MethodTracer.o(60169);
    }
}
