/*
 * Text shadow as a color, an offset and a blur radius; NONE is a transparent, zero-offset,
 * zero-radius preset that means no shadow.
 */
package com.zentezo.bizarch.dolphin.commonui.style

import android.util.SizeF

data class DolphinTextShadowStyle(
    val color: DolphinColor,
    val offset: SizeF,
    val radius: Float,
) {
    companion object {
        val NONE = DolphinTextShadowStyle(
            color = DolphinColor.fromColorInt(android.graphics.Color.TRANSPARENT),
            offset = SizeF(0f, 0f),
            radius = 0f,
        )
    }
}
