package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedSquareEmptyUiState
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * Empty state of the feed: the layout is shown as it is, the state carries no view to bind.
 */
class SquareTrendFeedSquareEmptyItemProvider() : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean = item is SquareTrendFeedSquareEmptyUiState

    /**
     * The layout resource id doubles as the view type.
     */
    override fun getViewType(): Int = R.layout.square_trend_feed_square_empty_item_provider

    override fun getLayoutRes(): Int = R.layout.square_trend_feed_square_empty_item_provider

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
    }
}
