/*
 * Zero-argument factory for the relation-instructions background; invoke delegates to
 * createDrawable, which builds a new rectangle drawable on each call with tracer calls around it.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.hy.basic.ext.getDp

import shape.ShapeUtils

/**
 * 关系说明背景初始化器。
 */
private object RelationInstructionsDrawableInitializer : () -> Drawable {
    override fun invoke(): Drawable {
        MethodTracer.i(33997)
        val drawable = createDrawable()
        MethodTracer.o(33997)
        return drawable
    }

    private fun createDrawable(): Drawable {
        MethodTracer.i(33996)
        // The fill comes from a color resource, and width and height are both 20 dp converted to
        // pixels, giving a square with no corner radius.
        val drawable: Drawable = ShapeUtils.getShape(GradientDrawable.RECTANGLE)
            .solidColorRes(R.color.accompany_buddy_main_color_faeaff)
            .width(getDp(20))
            .height(getDp(20))
            .build()
        MethodTracer.o(33996)
        return drawable
    }
}
