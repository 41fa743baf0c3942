/*
 * Matches trend cards that carry no media, adding no view and drawing nothing beyond what the base
 * provider renders.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState

/**
 * Cards without media: every resource type that the image (2, 3), video (4) and voice (5)
 * providers do not show.
 */
class SquareTrendFeedNormalTrendItemProvider(onItemEventListener: SquareTrendFeedCardOnItemEventListener) :
    SquareTrendFeedBaseTrendItemProvider(onItemEventListener) {

    /**
     * Example: type 0 or 6 is matched here, while types 2 through 5 are not.
     */
    override fun isForViewType(item: Any, position: Int): Boolean =
        item is SquareTrendFeedCardItemUiState && item.resourceType !in 2..5

    override fun getViewType(): Int = 1

    /**
     * Returning null means no media view is inflated for these cards.
     */
    override fun createView(parent: ViewGroup): View? = null

    /**
     * Left empty because there is no media to bind.
     */
    override fun renderMedia(itemView: View, state: SquareTrendFeedCardItemUiState, listener: SquareTrendFeedCardOnItemEventListener) {
    }
}
