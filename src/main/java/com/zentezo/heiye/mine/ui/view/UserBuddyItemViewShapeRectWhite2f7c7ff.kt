package com.zentezo.heiye.mine.ui.view

import com.zentezo.hy.basic.ext.dpToPx
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder

/**
 * UserBuddyItemView 中从上到下 #FFFFFF 到 #F7C7FF 渐变的圆角矩形背景 shape
 */
internal val UserBuddyItemViewShapeRectWhite2f7c7ff = {
    ShapeBuilder.create(0)
        .gradient("#FFFFFF", "#F7C7FF")
        .cornerRadius(dpToPx(20f))
        .build()
}
