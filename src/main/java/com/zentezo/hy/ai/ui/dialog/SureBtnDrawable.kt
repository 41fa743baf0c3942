/*
 * A singleton factory that runs the ShapeUtils builder again on each invoke, giving a
 * right-to-left gradient shape with 68dp corners and a stroke of width 2 in the white_30 colour.
 */
package com.zentezo.hy.ai.ui.dialog

import android.graphics.drawable.Drawable

import com.zentezo.heiye.ai.R
import com.zentezo.hy.basic.ext.getDp

import shape.ShapeUtils

internal object SureBtnDrawable : () -> Drawable {

    override fun invoke(): Drawable = createDrawable()

    private fun createDrawable(): Drawable =
        ShapeUtils.getShape(0)
            .setOrientation("RIGHT_LEFT")
            .setCornerRadius(68.getDp().toFloat())
            .setGradientColorRes(R.color.ai_color_ffbef9, R.color.ai_color_ef61fb)
            .setStrokeWidthAndColorRes(2, R.color.white_30)
            .build()
}
