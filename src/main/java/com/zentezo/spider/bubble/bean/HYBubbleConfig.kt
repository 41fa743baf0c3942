/*
 * Holds the settings for one bubble, filled in through the nested Builder, whose setters each
 * write one field and return the builder so calls can be chained; build hands back the object they
 * were writing to.
 */
package com.zentezo.spider.bubble.bean

import android.view.View
import androidx.annotation.DrawableRes
import bubble.NineDrawableBubbleTransform

/**
 * The private constructor keeps instances from being created outside this class, so callers go
 * through Builder.
 */
class HYBubbleConfig private constructor() {
    /**
     * Fields keep these defaults unless a builder setter overrides them; padding, resource ID and
     * default height start at zero.
     */
    var needCache = false
    var mDirection = 1
    var mUrl: String? = null
    @DrawableRes
    var mResID: Int = 0
    var mLeftPadding = 0
    var mRightPadding = 0
    var mBottomPadding = 0
    var mTopPadding = 0
    var mType = 3
    var mTransform: NineDrawableBubbleTransform? = null
    var mTargetView: View? = null
    var mDefaultHeight = 0

    class Builder {
        private val config = HYBubbleConfig()

        fun setResId(@DrawableRes resId: Int) = apply {
            config.mResID = resId
        }

        fun setUrl(url: String?) = apply {
            config.mUrl = url
        }

        fun setType(type: Int) = apply {
            config.mType = type
        }

        fun setDirection(direction: Int) = apply {
            config.mDirection = direction
        }

        fun setNeedCache(needCache: Boolean) = apply {
            config.needCache = needCache
        }

        fun setTransform(transform: NineDrawableBubbleTransform) = apply {
            config.mTransform = transform
        }

        fun setLeftPadding(leftPadding: Int) = apply {
            config.mLeftPadding = leftPadding
        }

        fun setRightPadding(rightPadding: Int) = apply {
            config.mRightPadding = rightPadding
        }

        fun setTopPadding(topPadding: Int) = apply {
            config.mTopPadding = topPadding
        }

        fun setBottomPadding(bottomPadding: Int) = apply {
            config.mBottomPadding = bottomPadding
        }

        fun setTargetView(view: View) = apply {
            config.mTargetView = view
        }

        fun setDefaultHeight(defaultHeight: Int) = apply {
            config.mDefaultHeight = defaultHeight
        }

        /**
         * Returns the same instance each time, so calling a setter after build changes a config
         * that was already handed out.
         */
        fun build() = config
    }
}
