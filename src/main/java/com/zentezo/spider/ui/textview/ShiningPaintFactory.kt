/*
 * Builds a new Paint on every invoke for smooth solid fills, and serves as a () -> Paint supplier.
 */
package com.zentezo.spider.ui.textview

import android.graphics.Paint
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object ShiningPaintFactory : () -> Paint {
    override fun invoke(): Paint {
        MethodTracer.i(59126)
        val paint = createPaint()
        MethodTracer.o(59126)
        return paint
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createPaint(): Paint {
        MethodTracer.i(59127)
        return Paint().apply {
            // Dithering and anti-aliasing reduce colour banding and jagged edges, and FILL paints
            // shape interiors without a stroke.
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL

        }.also {
            MethodTracer.o(59127)
        }
    }
}
