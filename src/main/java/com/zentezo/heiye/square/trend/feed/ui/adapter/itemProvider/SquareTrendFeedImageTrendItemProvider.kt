/*
 * Shows trend cards whose resource type is 2 or 3, meaning a picture grid. The base provider calls
 * createView to inflate the grid layout and then renderMedia to fill it. A tap on a picture opens
 * the preview activity at that picture's index, and the grid gets the card's listener and the base
 * class's scrollState.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailPreviewActivity
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState

/**
 * Cards with an image grid: resource type 2 (images) and 3 (dynamic emoji).
 */
class SquareTrendFeedImageTrendItemProvider(onItemEventListener: SquareTrendFeedCardOnItemEventListener) :
    SquareTrendFeedBaseTrendItemProvider(onItemEventListener) {

    /**
     * A card of type 4 or 5 fails this check and is left to another provider.
     */
    override fun isForViewType(item: Any, position: Int): Boolean =
        item is SquareTrendFeedCardItemUiState && (item.resourceType == 2 || item.resourceType == 3)

    /**
     * This view type keeps grid cards apart from normal cards (1) and video cards (4) when views
     * are recycled.
     */
    override fun getViewType(): Int = 2

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.square_trend_feed_image_trend_item_provider, parent, false)

    /**
     * The click listener is set again on each bind, so a recycled grid opens the state it
     * currently shows. If itemView is not a SquareTrendFeedNineGridView, both casts yield null and
     * nothing is bound.
     */
    override fun renderMedia(itemView: View, state: SquareTrendFeedCardItemUiState, listener: SquareTrendFeedCardOnItemEventListener) {
        // A picture tapped opens the trend's preview at that picture.
        (itemView as? SquareTrendFeedNineGridView)?.setOnItemClickListener { _, index ->
            SquareTrendDetailPreviewActivity.start(itemView.context, state, index)
        }
        (itemView as? SquareTrendFeedNineGridView)?.renderData(
            state.resourceType,
            state.imageDynamicResourceList,
            listener,
            ::scrollState
        )
    }
}
