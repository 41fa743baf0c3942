/*
 * Supplies the footer row of a trend feed card: it claims any SquareTrendFeedFooterUiState item
 * and, on each bind, sets the row's bottom margin. The margin comes from the constructor's
 * marginMode and, in mode 3, from whether userId is the signed-in user. Each method is bracketed
 * by MethodTracer enter and exit calls with its own id.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedFooterUiState
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import app.session.SessionUserChecker

/**
 * marginMode and userId are fixed at construction, so every footer this provider binds follows the
 * same margin rule.
 */
class SquareTrendFeedFooterItemProvider(
    private val marginMode: Int,
    private val userId: Long
) : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(36639)
        val result = item is SquareTrendFeedFooterUiState
        MethodTracer.o(36639)
        return result
    }

    /**
     * The footer layout id serves as both the view type and the layout resource.
     */
    override fun getViewType(): Int = R.layout.square_trend_feed_card_footer_item

    override fun getLayoutRes(): Int = R.layout.square_trend_feed_card_footer_item

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(36641)
        // Both casts are unchecked, so the caller must pass an LzViewHolder and a footer state, or
        // a ClassCastException is thrown.
        val lzHolder = holder as LzViewHolder<*>
        val state = bean as SquareTrendFeedFooterUiState
        updateBottomMargin(context, lzHolder, state, position)
        MethodTracer.o(36641)
    }

    fun updateBottomMargin(
        context: Context,
        holder: LzViewHolder<*>,
        state: SquareTrendFeedFooterUiState,
        position: Int
    ) {
        MethodTracer.i(36640)
        // Only existing MarginLayoutParams are edited; with any other params nothing changes.
        // Every branch assigns bottomMargin, so a recycled view never keeps an earlier margin.
        val itemView = holder.itemView
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The margin mode selects the footer's bottom spacing
            when (marginMode) {
                1 -> {
                    bottomMargin = 68.getDp()
                }
                2 -> {
                    bottomMargin = 12.getDp()
                }
                3 -> {
                    // When userId is the current user, the margin is 12.getDp(); otherwise it is
                    // 68.getDp().
                    bottomMargin = if (SessionUserChecker.isCurrentUser(userId)) {
                        12.getDp()
                    } else {
                        68.getDp()
                    }
                }
                else -> {
                    // Mode 0 and any other unlisted mode clear the margin to 0 px.
                    bottomMargin = 0
                }
            }
        }
        MethodTracer.o(36640)
    }
}
