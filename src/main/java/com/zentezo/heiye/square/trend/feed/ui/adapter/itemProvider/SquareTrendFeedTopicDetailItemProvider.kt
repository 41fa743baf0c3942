/*
 * Binds one topic row of the feed's topic card. convert casts the item to
 * SquareTrendFeedTopicCardDetailItemUiState, hands it to SquareTrendFeedTopicCardDetailItemView
 * for display, and wires a click on the row that passes the same state to the onItemClick callback
 * given at construction.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedTopicCardDetailItemView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardDetailItemUiState
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * One topic of the feed's topic card; a click hands the topic to onItemClick.
 */
class SquareTrendFeedTopicDetailItemProvider(
    private val onItemClick: (SquareTrendFeedTopicCardDetailItemUiState) -> Unit
) : ViewHolderProvider() {

    /**
     * Claims only topic-detail states.
     */
    override fun matchesItem(item: Any, position: Int): Boolean = item is SquareTrendFeedTopicCardDetailItemUiState

    override fun getViewType(): Int = R.layout.square_trend_feed_topic_detail_item_item_provider

    override fun getLayoutRes(): Int = R.layout.square_trend_feed_topic_detail_item_item_provider

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // An item of any other type returns early, so it gets neither data nor a click handler.
        val state = data as? SquareTrendFeedTopicCardDetailItemUiState ?: return
        (holder.itemView as? SquareTrendFeedTopicCardDetailItemView)?.bindData(state)
        // This runs even when the view is not a SquareTrendFeedTopicCardDetailItemView, and it is
        // set on each bind so a recycled row reports its current topic.
        holder.itemView.limitClick { onItemClick(state) }
    }
}
