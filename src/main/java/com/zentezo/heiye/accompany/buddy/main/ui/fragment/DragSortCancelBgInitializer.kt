/*
 * Zero-argument factory for the background of the cancel button shown when the buddy-card
 * drag-sort mode is entered; invoke delegates to createDrawable, which builds a new drawable
 * through the ShapeUtils builder on every call.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp

import shape.ShapeUtils

/**
 * 伴侣卡片拖动排序，进入拖动模式，取消按钮，背景初始化。
 */
private object DragSortCancelBgInitializer : () -> Drawable {
    override fun invoke(): Drawable {
        MethodTracer.i(33993)
        val drawable = createDrawable()
        MethodTracer.o(33993)
        return drawable
    }

    private fun createDrawable(): Drawable {
        MethodTracer.i(33992)
        // getDp gives an Int pixel value, converted to Float for the radius; the fill is a hex
        // color string, not a color resource.
        val drawable: Drawable = ShapeUtils.getShape(GradientDrawable.RECTANGLE)
            .setCornerRadius(getDp(44).toFloat())
            .setSolidColor("#F3EEFF")
            .build()
        MethodTracer.o(33992)
        return drawable
    }
}
