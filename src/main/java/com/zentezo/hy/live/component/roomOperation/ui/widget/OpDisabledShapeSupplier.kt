/*
 * Supplies a rounded rectangle shape, corner radius 50, filled with the color_80ff50c8 resource.
 * invoke returns whatever createShape builds and wraps the call in tracer enter and exit markers.
 */
package com.zentezo.hy.live.component.roomOperation.ui.widget

import android.graphics.drawable.GradientDrawable

import com.zentezo.hy.basic.utils.shape.DevShape
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.livebusiness.R

object OpDisabledShapeSupplier : () -> DevShape {

    override fun invoke(): DevShape {
        MethodTracer.onMethodEnter(101081)
        val shape = createShape()
        MethodTracer.onMethodExit(101081)
        return shape
    }

    private fun createShape(): DevShape {
        MethodTracer.onMethodEnter(101080)
        // Matches OpEnabledShapeSupplier step for step; only the solid color resource differs.
        val shape = DevShape.create(GradientDrawable.RECTANGLE)
            .cornerRadius(50.0f)
            .solidColor(R.color.color_80ff50c8)
        MethodTracer.onMethodExit(101080)
        return shape
    }
}
