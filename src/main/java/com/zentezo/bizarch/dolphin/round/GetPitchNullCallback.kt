/*
 * Wraps one nullable-pitch callback in a no-argument action that, on each run, calls it with null
 * instead of a model.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundPitchModel

internal class GetPitchNullCallback(private val callback: (DolphinRoundPitchModel?) -> Unit) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60177);
        MethodTracer.i(60176);
        this.callback.invoke(null)
        MethodTracer.o(60176);
        MethodTracer.o(60177);
    }
}
