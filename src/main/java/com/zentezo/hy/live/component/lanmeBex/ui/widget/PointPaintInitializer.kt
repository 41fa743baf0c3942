/*
 * Acts as a no-argument factory that builds a separate anti-aliased Paint on each call, so
 * changing one caller's paint leaves the others untouched.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.graphics.Paint

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object PointPaintInitializer : () -> Paint {
    override fun invoke(): Paint {
        MethodTracer.h(102070)
        val paint = create()
        MethodTracer.k(102070)
        return paint
    }

    private fun create(): Paint {
        MethodTracer.h(102069);
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        MethodTracer.k(102069);
        return paint
    }
}
