/*
 * A plain view whose background is a gradient running from the black_30 color at the bottom to
 * transparent at the top.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.dorvinia.cylavik.livebusiness.R
import shape.ShapeUtils

class LiveRoomOperationMainBackgroundMaskView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Built lazily but read at once in init, so it is created during construction.
     */
    private val mBackgroundMask: Drawable by lazy {
        ShapeUtils.getShape(0)
            .setGradientColors(R.color.black_30, R.color.transparent)
            .setGradientOrientation("BOTTOM_TOP")
            .build()
    }

    init {
        background = mBackgroundMask
    }

    companion object
}
