/*
 * Wraps one nullable-lyric callback in a no-argument action that, on each run, calls it with null
 * instead of a model.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel

internal class GetLyricNullCallback(private val callback: (DolphinRoundLyricModel?) -> Unit) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60173);
        MethodTracer.i(60172);
        this.callback.invoke(null)
        MethodTracer.o(60172);
        MethodTracer.o(60173);
    }
}
