package com.zentezo.spider.dialog.common.bean

import androidx.annotation.ColorInt
import androidx.annotation.Size

/**
 * Each with call overwrites the earlier value; properties never set reach the bean as null.
 */
class SpiderDialogTextStyleBeanBuilder {

    @ColorInt
    private var textColor: Int? = null
    @Size
    private var textSize: Float? = null
    private var gravity: Int? = null

    fun withColor(color: Int) {
        this.textColor = color
    }

    fun withSize(size: Float) {
        this.textSize = size
    }

    fun withGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun build() = SpiderDialogTextStyleBean(textColor, textSize, gravity)
}
