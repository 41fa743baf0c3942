/*
 * Acts as a no-argument factory that returns a new RectF each time, with all four edges starting
 * at zero.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.graphics.RectF

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object LineRectInitializer : () -> RectF {
    override fun invoke(): RectF {
        MethodTracer.h(102048)
        val rectF = create()
        MethodTracer.k(102048)
        return rectF
    }

    private fun create(): RectF {
        MethodTracer.h(102047);
        val rectF = RectF()
        MethodTracer.k(102047);
        return rectF
    }
}
