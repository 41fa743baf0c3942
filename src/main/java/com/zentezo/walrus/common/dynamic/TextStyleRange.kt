/*
 * Holds one styled span with an exclusive end; a null style field leaves the style already in
 * effect for that span unchanged.
 */
package com.zentezo.walrus.common.dynamic

data class TextStyleRange(
    val start: Int,
    val end: Int,
    val textColor: Int? = null,
    val fontSize: Float? = null,
    val fontBold: Boolean? = null,
    val font: TextFont? = null
) {
    override fun toString(): String =
        "WalrusTextStyleRange(start=$start, end=$end, textColor=$textColor, fontSize=$fontSize, fontBold=$fontBold, font=$font)"
}
