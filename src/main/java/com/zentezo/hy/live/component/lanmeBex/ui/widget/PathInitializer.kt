/*
 * Acts as a no-argument factory that returns a new, empty Path on each call, so each caller draws
 * into its own path.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.graphics.Path

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object PathInitializer : () -> Path {
    override fun invoke(): Path {
        MethodTracer.h(102066)
        val path = create()
        MethodTracer.k(102066)
        return path
    }

    private fun create(): Path {
        MethodTracer.h(102065)
        val path = Path()
        MethodTracer.k(102065)
        return path
    }

}
