package com.zentezo.hy.basic.maven.provider

import android.graphics.drawable.Drawable

/**
 * Item style of a flow layout of icons: the row limit, the spacing between items, each item's
 * padding and background, and the layout mode. Made with [FlowLayoutConfigBuilder].
 */
class ProviderBuilder private constructor(
    val maxRow: Int,
    val horizontalSpace: Int,
    val verticalSpace: Int,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int,
    val backgroundDrawable: Drawable?,
    val mode: Int
) {

    class FlowLayoutConfigBuilder {
        private var maxRow = 0
        private var horizontalSpace = 0
        private var verticalSpace = 0
        private var paddingLeft = 0
        private var paddingTop = 0
        private var paddingRight = 0
        private var paddingBottom = 0
        private var backgroundDrawable: Drawable? = null
        private var mode = 0

        fun setMaxRow(maxRow: Int) = apply { this.maxRow = maxRow }

        /** One value spaces the items the same way in both directions. */
        @JvmOverloads
        fun setSpacing(horizontal: Int, vertical: Int = horizontal) = apply {
            horizontalSpace = horizontal
            verticalSpace = vertical
        }

        fun setSpace(horizontal: Int, vertical: Int) = setSpacing(horizontal, vertical)

        fun setItemSpacing(space: Int) = setSpacing(space)

        fun itemSpace(space: Int) = setSpacing(space)

        fun itemPadding(padding: Int) = apply {
            paddingLeft = padding
            paddingTop = padding
            paddingRight = padding
            paddingBottom = padding
        }

        fun itemBackground(drawable: Drawable?) = apply { backgroundDrawable = drawable }

        fun setMode(mode: Int) = apply { this.mode = mode }

        fun build() = ProviderBuilder(
            maxRow, horizontalSpace, verticalSpace,
            paddingLeft, paddingTop, paddingRight, paddingBottom,
            backgroundDrawable, mode
        )
    }
}
