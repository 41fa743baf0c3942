package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * A trend card: the base card (header, text, topic, like and reply) with the media view of the
 * subclass in its media container.
 */
abstract class SquareTrendFeedBaseTrendItemProvider(
    protected val onItemEventListener: SquareTrendFeedCardOnItemEventListener
) : ItemProvider() {

    /**
     * Whether this provider shows the item.
     */
    abstract fun isForViewType(item: Any, position: Int): Boolean

    /**
     * The media view put into the card's media container; null for a card without media.
     */
    abstract fun createView(parent: ViewGroup): View?

    /**
     * Binds the card's state to the media view createView gave.
     */
    abstract fun renderMedia(itemView: View, state: SquareTrendFeedCardItemUiState, listener: SquareTrendFeedCardOnItemEventListener)

    /**
     * The card became visible (true) or not (false) to the user.
     */
    open fun onPlayStateChanged(playing: Boolean, view: View?) {
    }

    override fun matchesItem(item: Any, position: Int): Boolean = isForViewType(item, position)

    override fun getLayoutRes(): Int = R.layout.square_trend_feed_base_trend_item_provider

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        createView(parent)?.let { media ->
            view.findViewById<FrameLayout>(R.id.flMediaContainer)?.addView(media)
        }
        return LzViewHolder<SquareTrendFeedCardItemUiState>(view)
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        val state = data as? SquareTrendFeedCardItemUiState ?: return
        val cardView = holder.itemView as? SquareTrendFeedBaseCardItemView ?: return
        val mediaView = cardView.findViewById<FrameLayout>(R.id.flMediaContainer)?.getChildAt(0)
        cardView.scrollState = ::scrollState
        cardView.setVisibleCallback { visible -> onPlayStateChanged(visible, mediaView) }
        cardView.renderData(state)
        mediaView?.let { renderMedia(it, state, onItemEventListener) }
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        (data as? SquareTrendFeedCardItemUiState)?.let { onItemEventListener.onItemClick(it, position) }
    }
}
