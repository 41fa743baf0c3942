/*
 * Card cell that sizes its image to a width passed in by the caller and loads the card background
 * into it through Glide at that exact size, keeping a 240:237 width-to-height ratio.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zentezo.heiye.home.databinding.HomeRoomFeedItemViewTopFixedCardBinding
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardItemBean
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedTopFixedCardItemView(
        context: Context,
        attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    companion object {}

    private val binding: HomeRoomFeedItemViewTopFixedCardBinding =
            HomeRoomFeedItemViewTopFixedCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
    }

    fun bind(viewWidth: Int, itemBean: HomeRoomFeedTopFixedCardItemBean?) {
        // A null bean leaves the view as it was, including any image from an earlier bind.
        if (itemBean != null) {
            // Integer math rounds down, so a width of 228 gives 228*237/240 = 225.
            val itemViewHeight = viewWidth * 237 / 240
            binding.icon.apply {
                val lp = layoutParams
                lp.width = viewWidth
                lp.height = itemViewHeight
                layoutParams = lp
            }

            GlideImageLoader.loadImageSized(
                context, itemBean.backgroundURL, binding.icon,
                viewWidth, itemViewHeight
            )

        }
    }
}
