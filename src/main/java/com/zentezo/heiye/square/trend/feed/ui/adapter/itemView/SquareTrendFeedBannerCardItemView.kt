/*
 * Wraps the looping banner view and picks its layout from the card's index. Index 1 gets a
 * wrap-content height and a 90:343 ratio, and its title and background images are hidden. Any
 * other index gets a 108dp height and a 62:150 ratio, with those images shown. Visibility changes
 * pass straight through to the inner banner.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.databinding.SquareTrendFeedBannerCardItemViewBinding
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedBannerCardUiState
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedBannerCardItemUiState

class SquareTrendFeedBannerCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {}

    /**
     * Holds the last bound state, which bindData compares against to return early.
     */
    private var uiState: SquareTrendFeedBannerCardUiState? = null

    private val binding: SquareTrendFeedBannerCardItemViewBinding =
        SquareTrendFeedBannerCardItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVisibleToUser(visibleToUser: Boolean) {
        binding.bannerCardView.setVisibleToUser(visibleToUser)
    }

    fun bindData(
        data: SquareTrendFeedBannerCardUiState,
        bannerCardExposureListener: ((SquareTrendFeedBannerCardItemUiState) -> Unit)?
    ) {
        // An equal state skips everything below, including handing a new exposure listener to the
        // inner banner.
        if (data == uiState) return

        this.uiState = data
        // Index 1 has a wrap-content height and hides the images; every other index uses a fixed
        // height and shows them.
        when (data.index) {
            1 -> {
                (binding.rootLayout.layoutParams as? LayoutParams)?.apply {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.WRAP_CONTENT
                    binding.rootLayout.layoutParams = this
                }

                (binding.bannerCardView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // Lets ConstraintLayout size the banner from this ratio, since the root height
                    // wraps its content.
                    dimensionRatio = "w,90:343"
                    binding.bannerCardView.layoutParams = this
                }
                binding.ivTitle.setGone()
                binding.ivBackground.setGone()
            }
            else -> {
                (binding.rootLayout.layoutParams as? LayoutParams)?.apply {
                    width = LayoutParams.MATCH_PARENT
                    height = 108.dp
                    binding.rootLayout.layoutParams = this
                }

                (binding.bannerCardView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // Under the fixed 108dp root, this branch uses the 62:150 ratio instead.
                    dimensionRatio = "w,62:150"
                    binding.bannerCardView.layoutParams = this
                }
                binding.ivTitle.setVisible()
                binding.ivBackground.setVisible()
            }
        }
        // Passes on only the elements of the banner item type and always starts the inner banner
        // at selected index 0.
        binding.bannerCardView.renderData(0, data.items.filterIsInstance<SquareTrendFeedBannerCardItemUiState>(), bannerCardExposureListener)
    }
}
