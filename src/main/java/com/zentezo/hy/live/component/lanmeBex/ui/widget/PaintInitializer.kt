/*
 * Acts as a no-argument factory that returns a new Paint on each call, with anti-aliasing switched
 * on so drawn edges are smoothed.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.graphics.Paint

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object PaintInitializer : () -> Paint {
    override fun invoke(): Paint {
        MethodTracer.h(102064)
        val paint = create()
        MethodTracer.k(102064)
        return paint
    }


    private fun create(): Paint {
        MethodTracer.h(102063);
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        MethodTracer.k(102063);
        return paint
    }
}
