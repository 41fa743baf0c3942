/*
 * Resizes a view to a requested width or height while keeping the source aspect ratio, and reports
 * the result before applying it.
 */
package com.zentezo.hy.effect.player

import android.view.View
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.params.HYEffectResizeParams

open class HYEffectBasePlayer {

    fun applyResize(
        view: View,
        originWidth: Int,
        originHeight: Int,
        resizeParams: HYEffectResizeParams?
    ) {
        // Returns without touching the view when params are null, the type is unknown or size is
        // zero or negative.
        resizeParams?.takeIf {
            it.resizeType != HYEffectResizeType.TYPE_UNKNOWN && it.size > 0
        } ?: return
        val newParams = view.layoutParams
        if (resizeParams.resizeType == HYEffectResizeType.TYPE_WIDTH) {
            newParams.width = resizeParams.size
            // Integer division truncates: size 300 with a 600x400 source gives height 300*400/600
            // = 200.
            newParams.height = resizeParams.size * originHeight / originWidth
        } else if (resizeParams.resizeType == HYEffectResizeType.TYPE_HEIGHT) {
            newParams.width = resizeParams.size * originWidth / originHeight
            newParams.height = resizeParams.size
        }
        resizeParams.sizeListener?.invoke(newParams.width, newParams.height)
        view.layoutParams = newParams
    }

    companion object
}
