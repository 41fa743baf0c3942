package com.zentezo.hy.basic.maven.provider

import android.graphics.drawable.Drawable

/**
 * Style of the labels a multi-icon flow layout shows: the row limit and spacing it sets on the
 * layout, and each label's effect size, padding and background. A limit or size of 0 or less
 * leaves the layout's own.
 */
interface LabelStyle {

    fun maxRow(): Int

    fun horizontalSpace(): Int

    fun verticalSpace(): Int

    fun effectWidth(): Int

    fun effectHeight(): Int

    fun paddingLeft(): Int

    fun paddingTop(): Int

    fun paddingRight(): Int

    fun paddingBottom(): Int

    fun background(): Drawable?
}
