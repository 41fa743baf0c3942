/*
 * Zero-argument factory for the background of the submit button in buddy-card drag-sort mode; each
 * invoke builds a new drawable through createDrawable.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp

import shape.ShapeUtils

/**
 * 伴侣卡片拖动排序，进入拖动模式，提交按钮，背景初始化。
 */
private object DragSortSureBgInitializer : () -> Drawable {
    override fun invoke(): Drawable {
        MethodTracer.i(33995)
        val drawable = createDrawable()
        MethodTracer.o(33995)
        return drawable
    }

    private fun createDrawable(): Drawable {
        MethodTracer.i(33994)
        // Same rectangle and 44 dp corner radius as DragSortCancelBgInitializer, so the two
        // buttons share an outline and differ only in fill color.
        val drawable: Drawable = ShapeUtils.getShape(GradientDrawable.RECTANGLE)
            .setCornerRadius(getDp(44).toFloat())
            .setSolidColor("#884DFF")
            .build()
        MethodTracer.o(33994)
        return drawable
    }
}
