/*
 * Holds a ready pitch model with its callbacks and, when run, passes that non-null model to each
 * callback in list order.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundPitchModel

internal class ReadyPitchCallbacksInvoker(private val readyPitchCallbacks: List<(DolphinRoundPitchModel) -> Unit>, private val pitch: DolphinRoundPitchModel) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60155);
        MethodTracer.i(60154);
        // An empty list makes a run do nothing; an exception from one callback stops the loop, so
        // later callbacks get no model.
        for (callback in this.readyPitchCallbacks) {
            callback.invoke(this.pitch)
        }
        MethodTracer.o(60154);
        MethodTracer.o(60155);
    }
}
