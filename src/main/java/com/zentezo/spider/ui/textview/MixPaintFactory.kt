/*
 * Builds a new Paint on every invoke for drawing a layer that shows only over pixels already
 * drawn. As a () -> Paint object it can be passed wherever a paint supplier is expected.
 */
package com.zentezo.spider.ui.textview

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object MixPaintFactory : () -> Paint {
    override fun invoke(): Paint {
        MethodTracer.i(59135)
        val paint = createPaint()
        MethodTracer.o(59135)
        return paint
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createPaint(): Paint {
        MethodTracer.i(59136)
        return Paint().apply {
            // Bitmap filtering is off, so scaled bitmaps are sampled without smoothing.
            isFilterBitmap = false
            // SRC_ATOP draws the source only where the destination already has alpha and keeps the
            // destination alpha, so this layer never spreads beyond existing content.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

        }.also {
            // The closing tracer call sits in also, so it runs after the paint is configured and
            // before it is returned.
            MethodTracer.o(59136)
        }
    }
}
