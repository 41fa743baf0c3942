/*
 * Supplies the divider rows between comments. Any item that is a SquareTrendDetailLineUiState is
 * matched to the line layout, and convert leaves the row as inflated.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailLineUiState
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder

import ui.adapter.ViewHolderProvider

class SquareTrendDetailCommentLineItemProvider : ViewHolderProvider() {

    companion object {
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        val ite = item is SquareTrendDetailLineUiState
        return ite
    }

    override fun getLayoutRes(): Int = R.layout.square_trend_detail_comment_line_item_provider


    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        // The divider line has no data to bind.
    }

    /**
     * The line layout id serves as the view type. It differs from the comment provider's layout
     * id, so the two row kinds never share a type.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_detail_comment_line_item_provider
    }
}
