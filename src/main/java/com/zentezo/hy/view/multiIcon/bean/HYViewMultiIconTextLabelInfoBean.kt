/*
 * Holds a text label's content, font size, action and padding; size defaults to 7f, padding comes
 * from getDp.
 */
package com.zentezo.hy.view.multiIcon.bean

import androidx.annotation.Keep
import com.zentezo.hy.basic.ext.getDp

@Keep
data class HYViewMultiIconTextLabelInfoBean(
        var content: String = "",
        var textSize: Float = 7f,
        var action: String = "",
        var horizontalPadding: Int = 6.getDp(),
        var verticalPadding: Int = 1.getDp()
)
