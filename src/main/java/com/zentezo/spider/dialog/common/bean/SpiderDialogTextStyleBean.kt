package com.zentezo.spider.dialog.common.bean

import androidx.annotation.ColorInt

/**
 * How a dialog text is drawn; a null property keeps the view's own value.
 */
data class SpiderDialogTextStyleBean(
    @ColorInt
    val textColor: Int? = null,
    val textSize: Float? = null,
    val gravity: Int? = null,
    val drawablePadding: Int? = null,
)
