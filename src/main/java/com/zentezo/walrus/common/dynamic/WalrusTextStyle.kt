/*
 * Styling options for dynamic text; null fields are skipped when spans are applied, and
 * styleRanges style subranges of the text.
 */
package com.zentezo.walrus.common.dynamic

class WalrusTextStyle {
    /**font size*/
    var fontSize: Float? = null
    var color: Int? = null
    var bold: Boolean? = null
    var font: TextFont? = null
    var styleRanges: List<TextStyleRange>? = null
    var alignment: WalrusLayoutAlignment = WalrusLayoutAlignment.CENTER
    var maxLines: Int? = 1

    companion object
}
