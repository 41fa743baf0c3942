/*
 * A cover tile for hot-rank cards: an image with a mask layer on top, and each layer's opacity can
 * be set from an animation value. The binding is inflated and attached in init. loadCover
 * remembers the last URL it was given. Passing the same non-empty URL again skips a reload. A null
 * or empty URL falls back to a default drawable that is set as the background.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHotRankCardCoverItemViewBinding
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedHotRankCardCoverItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    companion object

    var binding: HomeRoomFeedHotRankCardCoverItemViewBinding
    private var currentUrl: String? = null

    init {
        binding = HomeRoomFeedHotRankCardCoverItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    fun initView() {

    }

    /**
     * Linear interpolation between the two alphas: start 0.2, end 1.0 and animValue 0.5 give 0.2 +
     * 0.8 × 0.5 = 0.6 on the mask.
     */
    fun setInfoAlpha(startAlpha: Float, endAlpha: Float, animValue: Float) {
        binding.mask.alpha = startAlpha + (endAlpha - startAlpha) * animValue
    }

    fun setCoverAlpha(startAlpha: Float, endAlpha: Float, animValue: Float) {
        binding.cover.alpha = startAlpha + (endAlpha - startAlpha) * animValue
    }

    fun loadCover(url: String?) {
        // The early return only applies to a non-empty URL that matches the last one, so repeated
        // binds of the same cover do not start new loads.
        if (!url.isNullOrEmpty() && currentUrl == url) {
            return
        } else if (url != null && url.isNotEmpty()) {
            GlideImageLoader.loadImage(context, url, binding.cover)
        } else {
            binding.cover.setBackgroundResource(R.drawable.home_room_rank_ic_default_avatar)
        }
        // The URL is recorded even when it is null or empty, so a later non-empty URL never
        // matches it and always loads.
        currentUrl = url

    }
}
