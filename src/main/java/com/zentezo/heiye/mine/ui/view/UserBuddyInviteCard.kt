/*
 * Inflates an invite card and, after it has been laid out, resizes two inner images in proportion
 * to measured widths. Both constructors run the same setup, which inflates first and then posts
 * the resize. The icon's height follows its own width. The background circle becomes a square
 * sized from the card's width.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.mine.R
import kotlinx.android.synthetic.main.user_item_buddy_invite_card.view.*
import kotlin.math.roundToInt

class UserBuddyInviteCard: FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initLayout(context)
    }

    /**
     * 布局完成后再按实际尺寸调整内部视图
     */
    private fun scheduleSizeAdjust() {
        // Deferred with post so the widths are read after layout rather than during construction,
        // when they are still 0.
        post {
            val cardWidth = width
            val iconWidth = ivIcon.width
            (iconWidth.toFloat() * 0.36842105f).takeIf { iconHeight ->
                iconHeight > 0f
            }?.let { iconHeight ->
                ivIcon.layoutParams.height = iconHeight.roundToInt()
                // Example: an icon 100 px wide gets a height of 36.84, rounded to 37; a width of 0
                // skips the change.
                ivIcon.requestLayout()
            }
            // 调整背景圆的尺寸
            (cardWidth.toFloat() * 0.44444445f).takeIf { circle ->
                circle > 0f
            }?.let { circle ->
                ivBgCircle.layoutParams.height = circle.roundToInt()
                ivBgCircle.layoutParams.width = circle.roundToInt()
                // Example: a card 300 px wide gives 133.33, so the circle becomes 133 by 133 px.
                ivBgCircle.requestLayout()
            }
        }
    }

    private fun initLayout(context: Context) {
        // Must come before scheduling, since the posted code reads ivIcon and ivBgCircle from this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.user_item_buddy_invite_card, this)
        scheduleSizeAdjust()
    }

}
