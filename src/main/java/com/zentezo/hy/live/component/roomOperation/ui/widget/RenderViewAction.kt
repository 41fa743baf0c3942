/*
 * Provides a callback object whose invoke does nothing except emit tracer enter and exit markers
 * around the empty performAction body.
 */
package com.zentezo.hy.live.component.roomOperation.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object RenderViewAction : () -> Unit {

    override fun invoke() {
        MethodTracer.onMethodEnter(37503)
        performAction()
        MethodTracer.onMethodExit(37503)
    }

    // Intentionally a no-op callback.
    private fun performAction() {

    }
}
