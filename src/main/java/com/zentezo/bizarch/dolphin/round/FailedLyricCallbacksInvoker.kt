/*
 * Bundles a list of lyric callbacks into a no-argument action that, when run, calls each one in
 * list order with null instead of a lyric model.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel

internal class FailedLyricCallbacksInvoker(private val failedLyricCallbacks: List<(DolphinRoundLyricModel?) -> Unit>) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60147);
        MethodTracer.i(60146);
        // An empty list makes a run do nothing; an exception from one callback stops the loop
        // before later callbacks run.
        for (callback in this.failedLyricCallbacks) {
            callback.invoke(null)
        }
        MethodTracer.o(60146);
        MethodTracer.o(60147);
    }
}
