package com.zentezo.hy.basic.common.richText.ext

/**
 * Bits of a rich text item's textStyle. No file gives the server's bit values, so both are the
 * type's default 0: items start with no style, and no item is drawn underlined.
 */
object RichTextStyle {
    fun defaultStyle(): Int = 0

    fun underlineStyle(): Int = 0
}
