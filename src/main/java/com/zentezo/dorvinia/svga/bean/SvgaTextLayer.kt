package com.zentezo.dorvinia.svga.bean

import android.graphics.Color
import android.text.Layout

/**
 * A text layer of an SVGA animation: the layer key and the text drawn in it, as one piece in the
 * given font size and "#RRGGBB" colour. A colour that does not parse draws white.
 */
class SvgaTextLayer @JvmOverloads constructor(
    val layerName: String,
    val text: String,
    val size: Int,
    val color: String,
    val isPretextLayer: Boolean = true
) {
    val contents: MutableList<Content> = mutableListOf(
        Content(text, (runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE)).toLong(), size, false)
    )
    var align: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    var maxLine: Int = 1

    /**
     * One styled piece of the layer's text; color is an ARGB colour.
     */
    class Content(val text: String, val color: Long, val fontSize: Int, val isBold: Boolean)
}
