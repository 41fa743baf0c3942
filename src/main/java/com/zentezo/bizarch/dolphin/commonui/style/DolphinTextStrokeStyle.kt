/*
 * Text outline as a color and a width; NONE is a transparent, zero-width preset that means no
 * stroke.
 */
package com.zentezo.bizarch.dolphin.commonui.style

data class DolphinTextStrokeStyle(
    val color: DolphinColor,
    val width: Float,
) {
    companion object {
        val NONE = DolphinTextStrokeStyle(
            color = DolphinColor.fromColorInt(android.graphics.Color.TRANSPARENT),
            width = 0f,
        )
    }
}
