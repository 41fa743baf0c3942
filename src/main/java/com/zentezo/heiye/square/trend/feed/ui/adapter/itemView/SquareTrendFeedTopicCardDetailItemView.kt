/*
 * Fills the topic detail card with the title and description text, an optional label image and a
 * cover image. All of it comes from one UI state object. The label view is hidden when its URL is
 * null or empty.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.databinding.SquareTrendFeedTopicDetailCardItemViewBinding
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardDetailItemUiState
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import kotlin.jvm.JvmOverloads

/**
 * 动态feed 话题主体卡片
 */
class SquareTrendFeedTopicCardDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: SquareTrendFeedTopicDetailCardItemViewBinding =
        SquareTrendFeedTopicDetailCardItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 绑定数据
     */
    fun bindData(data: SquareTrendFeedTopicCardDetailItemUiState) {
        binding.apply {
            // Text is replaced on every bind, so a reused view does not keep stale values.
            tvTopicDesc.text = data.topicDescription
            tvTopicTitle.text = data.topicTitle

            if (data.topicLabelURL.isNullOrEmpty()) {
                ivTopicLabel.setGone()
            } else {
                ivTopicLabel.setVisible()
            }
            // This load still runs when the label URL is null or empty and the view is gone.
            GlideImageLoader.displayImage(context, ivTopicLabel, data.topicLabelURL)
            // The argument order differs from displayImage: the URL comes before the target view
            // here.
            GlideImageLoader.loadImage(context, data.topicCoverURL, ivTopicCover)
        }

    }


}
