package com.zentezo.bizarch.dolphin.gardator.pkresult

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a bordered avatar to the circle of its bounds.
 */
class BorderedCircleImageViewOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
