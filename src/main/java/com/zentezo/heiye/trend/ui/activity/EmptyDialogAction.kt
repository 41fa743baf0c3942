/*
 * A shared no-op () -> Unit, for use where a dialog button needs an action.
 */
package com.zentezo.heiye.trend.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object EmptyDialogAction : () -> Unit {
    override fun invoke() {
        MethodTracer.enter(55220)
        // Do nothing
        MethodTracer.exit(55220)
    }

}
