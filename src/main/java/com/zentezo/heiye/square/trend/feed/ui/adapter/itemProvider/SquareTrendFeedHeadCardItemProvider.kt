/*
 * Binds the feed's head item, which holds the banner and topic cards, to its view. The adapter's
 * item is passed to SquareTrendFeedHeadCardItemView together with the event listener given at
 * construction, so the view reports its clicks through that listener.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedHeadCardItemView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedHeadGroupUiState
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * The feed's head: banner card and topic card.
 */
class SquareTrendFeedHeadCardItemProvider(
    private val onItemEventListener: SquareTrendFeedCardOnItemEventListener
) : ViewHolderProvider() {

    /**
     * Only a SquareTrendFeedHeadGroupUiState item is claimed by this provider.
     */
    override fun matchesItem(item: Any, position: Int): Boolean = item is SquareTrendFeedHeadGroupUiState

    /**
     * The layout id also serves as the view type, so it cannot collide with providers that use
     * other layouts.
     */
    override fun getViewType(): Int = R.layout.square_trend_feed_head_card_item_provider

    override fun getLayoutRes(): Int = R.layout.square_trend_feed_head_card_item_provider

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // The safe casts make a mismatched item or view a silent no-op instead of a crash.
        val state = data as? SquareTrendFeedHeadGroupUiState ?: return
        (holder.itemView as? SquareTrendFeedHeadCardItemView)?.renderData(state, onItemEventListener)
    }
}
