/*
 * Invite card that sizes its icon and background circle from measured widths. Construction
 * inflates the layout into this frame and posts one adjustment. That adjustment sets the icon
 * height to 105/285 of the icon's width and makes the circle a square 88/198 of the card's width.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.mine.databinding.MineProfileBuddyItemBuddyInviteCardBinding
import kotlin.math.roundToInt

class MineProfileBuddyInviteCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: MineProfileBuddyItemBuddyInviteCardBinding

    init {
        initView(context)
    }

    fun initView(context: Context) {
        mBinding = MineProfileBuddyItemBuddyInviteCardBinding.inflate(LayoutInflater.from(context), this, true)
        postAdjustSize()
    }

    fun postAdjustSize() {
        // Sizes depend on measured widths, so adjust after layout
        post {
            // For example, an icon 285 px wide gets a height of 105 px.
            val iconWidth = 105 / 285f * mBinding.ivIcon.width
            // A width of 0 means the view is not laid out yet, so the layout's own sizes are kept
            // rather than collapsed to 0.
            if (iconWidth > 0) {
                mBinding.ivIcon.layoutParams.height = iconWidth.roundToInt()
                mBinding.ivIcon.requestLayout()
            }
            // For example, a card 396 px wide gets a circle 176 px square.
            val circleWidth = width * (88 / 198f)
            if (circleWidth > 0) {
                mBinding.ivBgCircle.layoutParams.height = circleWidth.roundToInt()
                mBinding.ivBgCircle.layoutParams.width = circleWidth.roundToInt()
                mBinding.ivBgCircle.requestLayout()
            }
        }
    }

}
