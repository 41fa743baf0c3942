/*
 * Defers delivery of one lyric model to one callback; both are captured at construction, and each
 * call to invoke runs the callback once more.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel

internal class GetLyricCallbackInvoker(private val callback: (DolphinRoundLyricModel) -> Unit, private val lyric: DolphinRoundLyricModel) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60175);
        MethodTracer.i(60174);
        this.callback.invoke(this.lyric)
        MethodTracer.o(60174);
        MethodTracer.o(60175);
    }
}
