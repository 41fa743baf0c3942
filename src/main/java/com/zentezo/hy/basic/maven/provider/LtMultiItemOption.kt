package com.zentezo.hy.basic.maven.provider

import android.graphics.drawable.Drawable

/**
 * Item option of a multi-icon flow layout: the row limit and the spacing it sets on the layout,
 * each icon's frame size, padding and background. A limit or size of 0 leaves the layout's own.
 * Made with [Builder].
 */
class LtMultiItemOption private constructor(
    val maxRow: Int,
    val horizontalSpace: Int,
    val verticalSpace: Int,
    val frameWidth: Int,
    val frameHeight: Int,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int,
    val background: Drawable?
) {

    class Builder {
        private var maxRow = 0
        private var horizontalSpace = 0
        private var verticalSpace = 0
        private var frameWidth = 0
        private var frameHeight = 0
        private var paddingLeft = 0
        private var paddingTop = 0
        private var paddingRight = 0
        private var paddingBottom = 0
        private var background: Drawable? = null

        /** The space between icons in a row and between rows. */
        fun setMargin(horizontal: Int, vertical: Int) = apply {
            horizontalSpace = horizontal
            verticalSpace = vertical
        }

        /** One space between icons and between rows. */
        fun setSpace(space: Int) = setMargin(space, space)

        /** The icon's frame size. */
        fun setSize(width: Int, height: Int) = apply {
            frameWidth = width
            frameHeight = height
        }

        fun build() = LtMultiItemOption(
            maxRow, horizontalSpace, verticalSpace, frameWidth, frameHeight,
            paddingLeft, paddingTop, paddingRight, paddingBottom, background
        )
    }
}
