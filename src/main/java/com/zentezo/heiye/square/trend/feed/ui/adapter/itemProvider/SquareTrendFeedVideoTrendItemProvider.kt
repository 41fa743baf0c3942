/*
 * Shows trend cards of resource type 4. The base provider inflates the video layout through
 * createView, then renderMedia hands the card state and the base class's scrollState to
 * SquareTrendFeedVideoCardChildItemView.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedVideoCardChildItemView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState

/**
 * Cards with a video: resource type 4.
 */
class SquareTrendFeedVideoTrendItemProvider(onItemEventListener: SquareTrendFeedCardOnItemEventListener) :
    SquareTrendFeedBaseTrendItemProvider(onItemEventListener) {

    /**
     * Types 2, 3 and 5 fail this check.
     */
    override fun isForViewType(item: Any, position: Int): Boolean =
        item is SquareTrendFeedCardItemUiState && item.resourceType == 4

    /**
     * The view type matches the resource type, which keeps video views apart from grid (2) and
     * normal (1) views.
     */
    override fun getViewType(): Int = 4

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.square_trend_feed_video_trend_item_provider, parent, false)

    /**
     * If the inflated view is not a SquareTrendFeedVideoCardChildItemView, nothing is bound.
     */
    override fun renderMedia(itemView: View, state: SquareTrendFeedCardItemUiState, listener: SquareTrendFeedCardOnItemEventListener) {
        (itemView as? SquareTrendFeedVideoCardChildItemView)?.bind(state, ::scrollState)
    }
}
