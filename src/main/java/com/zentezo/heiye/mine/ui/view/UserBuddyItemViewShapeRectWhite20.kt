package com.zentezo.heiye.mine.ui.view

import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ext.dpToPx
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder

/**
 * UserBuddyItemView 中 white_20 颜色的圆角矩形背景 shape
 */
internal val UserBuddyItemViewShapeRectWhite20 = {
    ShapeBuilder.create(0)
        .solidColorRes(R.color.white_20)
        .cornerRadius(dpToPx(20f))
        .build()
}
