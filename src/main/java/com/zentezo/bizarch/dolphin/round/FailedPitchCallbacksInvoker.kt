/*
 * Bundles a list of pitch callbacks into a no-argument action that, when run, calls each one in
 * list order with null instead of a pitch model.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundPitchModel

internal class FailedPitchCallbacksInvoker(private val failedPitchCallbacks: List<(DolphinRoundPitchModel?) -> Unit>) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60149);
        MethodTracer.i(60148);
        // An empty list makes a run do nothing; an exception from one callback stops the loop
        // before later callbacks run.
        for (callback in this.failedPitchCallbacks) {
            callback.invoke(null)
        }
        MethodTracer.o(60148);
        MethodTracer.o(60149);
    }
}
