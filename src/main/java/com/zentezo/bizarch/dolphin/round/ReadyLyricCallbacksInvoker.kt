/*
 * Holds a ready lyric model with its callbacks and, when run, passes that non-null model to each
 * callback in list order.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel

internal class ReadyLyricCallbacksInvoker(private val readyLyricCallbacks: List<(DolphinRoundLyricModel) -> Unit>, private val lyric: DolphinRoundLyricModel) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60153);
        MethodTracer.i(60152);
        // An empty list makes a run do nothing; an exception from one callback stops the loop, so
        // later callbacks get no model.
        for (callback in this.readyLyricCallbacks) {
            callback.invoke(this.lyric)
        }
        MethodTracer.o(60152);
        MethodTracer.o(60153);
    }
}
