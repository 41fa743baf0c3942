/*
 * Defers delivery of one pitch model to one callback; both are captured at construction, and each
 * call to invoke runs the callback once more.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundPitchModel

internal class GetPitchCallbackInvoker(private val callback: (DolphinRoundPitchModel) -> Unit, private val pitch: DolphinRoundPitchModel) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60179);
        MethodTracer.i(60178);
        this.callback.invoke(this.pitch)
        MethodTracer.o(60178);
        MethodTracer.o(60179);
    }
}
