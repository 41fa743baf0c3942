/*
 * Plain data holder for a text label's content, font size, jump action and padding.
 */
package com.zentezo.hy.common.bean

import com.zentezo.hy.basic.ext.dpToPx

/**
 * The two padding defaults are computed by dpToPx again on each construction that omits them.
 */
data class CommonTextLabelInfoBean(
    /**
     * 内容
     */
    var content: String = "",

    /**
     * 字体大小
     */
    var textSize: Float = 7f,

    /**
     * 跳转action
     */
    var action: String = "",

    /**
     * 横向内边距
     */
    var horizontalPadding: Int = 6.dpToPx(),

    /**
     * 竖向内边距
     */
    var verticalPadding: Int = 1.dpToPx(),
) {
}
