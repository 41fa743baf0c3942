/*
 * Supplies a rounded rectangle shape, corner radius 50, filled with the color_ff50c8 resource.
 * invoke returns whatever createShape builds and wraps the call in tracer enter and exit markers.
 */
package com.zentezo.hy.live.component.roomOperation.ui.widget

import android.graphics.drawable.GradientDrawable

import com.zentezo.hy.basic.utils.shape.DevShape
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.livebusiness.R

object OpEnabledShapeSupplier : () -> DevShape {

    override fun invoke(): DevShape {
        MethodTracer.onMethodEnter(107658)
        val shape = createShape()
        MethodTracer.onMethodExit(107658)
        return shape
    }

    private fun createShape(): DevShape {
        MethodTracer.onMethodEnter(107657)
        // Matches OpDisabledShapeSupplier step for step; only the solid color resource differs.
        val shape = DevShape.create(GradientDrawable.RECTANGLE)
            .cornerRadius(50.0f)
            .solidColor(R.color.color_ff50c8)
        MethodTracer.onMethodExit(107657)
        return shape
    }
}
