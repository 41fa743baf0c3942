/*
 * Shows a horizontal row with an optional banner card and an optional topic card, and reports
 * exposure analytics for both. renderData stores the UI state and listener that the exposure
 * checks read later, so it should be called before exposure can be reported. setUserVisible
 * records visibility, passes it on to the banner and tries a topic exposure report. Banner
 * exposure goes through the callback given to the banner's bindData, and detaching from the window
 * resets visibility to false.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.square.databinding.SquareTrendFeedHeaderCardItemViewBinding
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedBannerCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedHeadGroupUiState
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import kotlin.jvm.JvmOverloads

/**
 * 动态feed 顶部卡片 banner + 话题卡 itemView
 */
class SquareTrendFeedHeadCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout's views directly under this
     * LinearLayoutCompat.
     */
    private val binding: SquareTrendFeedHeaderCardItemViewBinding =
        SquareTrendFeedHeaderCardItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept so reportTopicExposure can check whether a topic card exists; null until renderData
     * runs.
     */
    private var headGroupUiState: SquareTrendFeedHeadGroupUiState? = null
    /**
     * Exposure reports for both the banner and the topic card are skipped while this is false.
     */
    private var visibleToUser = false
    private var itemEventListener: SquareTrendFeedCardOnItemEventListener? = null


    init {
        // Lays out the inflated children side by side.
        orientation = HORIZONTAL
    }

    /**
     * 是否对用户可见
     */
    fun setUserVisible(visibleToUser: Boolean) {
        this.visibleToUser = visibleToUser
        binding.bannerCard.setVisibleToUser(visibleToUser)
        // Runs on every call, including repeated true calls, so the listener's itemViewCanExpose
        // check is what limits duplicate topic reports.
        reportTopicExposure()
    }

    /**
     * 绑定数据
     */
    fun renderData(
        data: SquareTrendFeedHeadGroupUiState,
        itemEventListener: SquareTrendFeedCardOnItemEventListener,
    ) {
        this.headGroupUiState = data
        this.itemEventListener = itemEventListener

        data.bannerCard?.let { bannerCard ->
            binding.bannerCard.setVisible()
            // Each banner item passed back to this callback is checked for exposure against the
            // current visibility.
            binding.bannerCard.bindData(bannerCard) {
                renderBannerItem(it)
            }
        } ?: run {
            binding.bannerCard.setGone()
        }


        data.topicCard?.let { topicCard ->
            binding.topicCard.setVisible()
            binding.topicCard.bindData(topicCard)
        } ?: run {
            binding.topicCard.setGone()
        }

        //banner 和 话题聚合卡片都在的时候才显示该线
        if (data.topicCard == null || data.bannerCard == null) {
            binding.viewLine.setGone()
        } else {
            binding.viewLine.setVisible()
        }
    }

    /**
     * Banner 曝光上报
     */
    private fun renderBannerItem(bannerCardItemUiState: SquareTrendFeedBannerCardItemUiState) {
        if (!visibleToUser) {
            return
        }

        // The item's subtitle text is the exposure key. With no listener set, null == false is
        // false, so the report is not blocked.
        if (itemEventListener?.itemViewCanExpose(bannerCardItemUiState.subtitle.toString()) == false) {//自己内部控制能否上报
            return
        }

        SquareTrendFeedLanvoTixService.get().reportTrendFeedBannerElementExposure(bannerCardItemUiState.timestamp)
    }

    /**
     * 话题卡片曝光上报
     */
    private fun reportTopicExposure() {
        if (!visibleToUser) {
            return
        }

        // One fixed key covers the whole topic card, unlike the per-item subtitle keys used for
        // the banner.
        if (itemEventListener?.itemViewCanExpose("KEY_TOPIC_CARD_ELEMENT_EXPOSURE") == false) {//自己内部控制能否上报
            return
        }

        // Nothing is reported before renderData has supplied state or when the state has no topic
        // card.
        headGroupUiState?.let {
            if (it.topicCard != null) {
                SquareTrendFeedLanvoTixService.get().reportTrendFeedTopicElementExposure()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears visibility so no further banner or topic exposure is reported after detaching,
        // and passes false to the banner.
        setUserVisible(false)
    }


}
