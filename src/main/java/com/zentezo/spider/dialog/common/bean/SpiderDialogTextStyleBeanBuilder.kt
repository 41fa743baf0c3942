/*
 * Fluent builder for text style: each with-method stores one value and returns the same instance
 * so calls chain. Any value never set stays null and is passed as null to
 * SpiderDialogTextStyleBean by build, which creates a new bean on each call.
 */
package com.zentezo.spider.dialog.common.bean

import androidx.annotation.ColorInt
import androidx.annotation.Size

class SpiderDialogTextStyleBeanBuilder {

    @ColorInt
    private var textColor: Int? = null
    @Size
    private var textSize: Float? = null
    private var gravity: Int? = null

    fun withColor(color: Int): SpiderDialogTextStyleBeanBuilder {
        this.textColor = color
        return this
    }

    fun withSize(size: Float): SpiderDialogTextStyleBeanBuilder {
        this.textSize = size
        return this
    }

    fun withGravity(gravity: Int): SpiderDialogTextStyleBeanBuilder {
        this.gravity = gravity
        return this
    }

    fun build() = SpiderDialogTextStyleBean(textColor, textSize, gravity)
}
