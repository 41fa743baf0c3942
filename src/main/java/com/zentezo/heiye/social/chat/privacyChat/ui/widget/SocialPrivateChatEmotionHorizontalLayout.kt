/*
 * Shows emoji preview images in one horizontal row, with each image a square sized so that
 * visibleCount images and their gaps fill the screen width. setEmotions builds one ImageView per
 * item, loads its preview icon with GlideImageLoader, and passes taps to the listener set by
 * setOnEmotionClickListener. The listener is read only when a tap happens, so it can be set before
 * or after setEmotions.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import od.DensityUtils2

/**
 * 描述: 水平展示表情图
 */

class SocialPrivateChatEmotionHorizontalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 横向间隔
     */
    private var spacing: Int = 12.dp

    /**
     * 纵向间隔
     */
    private var verticalPadding: Int = 4.dp

    /**
     * 可见图片个数
     */
    private var visibleCount: Int = 5

    /**
     * 图片宽
     */
    private val mEmotionImageWidth by lazy {
        // Computed once, on first use in setEmotions, from the spacing and visibleCount values at
        // that moment. For example, with a 1080 px screen, 36 px spacing and 5 visible images, the
        // width is (1080 - 6 * 36) / 5 = 172 px, using integer division.
        val emotionImageWidth =
            (DensityUtils2.getScreenWidth(context) - (visibleCount + 1) * spacing) / visibleCount
        emotionImageWidth
    }

    init {
        orientation = HORIZONTAL
        // The side padding equals spacing, so it supplies the two outer gaps of the visibleCount +
        // 1 gaps counted in the width formula.
        setPadding(spacing, 0, spacing, verticalPadding)
    }

    private var emotionClickListener: OnEmotionClickListener? = null

    /**
     * Adds new views after any existing children and does not remove them first.
     */
    fun setEmotions(emotionList: List<DynamicEmojiInfo>) {
        emotionList.forEachIndexed { index, emotion ->
            val imageView = ImageView(context)
            val layoutParams = LayoutParams(mEmotionImageWidth, mEmotionImageWidth)
            // Only the item at index visibleCount - 1 has no end margin, so it sits directly
            // against the right padding.
            layoutParams.marginEnd = if (index == visibleCount - 1) 0 else spacing
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnClickListener {
                emotionClickListener?.onEmotionClick(emotion)
            }
            addView(imageView)
            GlideImageLoader.loadImage(context, emotion.previewIcon, imageView)
        }
    }

    fun setOnEmotionClickListener(listener: OnEmotionClickListener?) {
        emotionClickListener = listener
    }

    fun interface OnEmotionClickListener {
        fun onEmotionClick(emotion: DynamicEmojiInfo)
    }
}
