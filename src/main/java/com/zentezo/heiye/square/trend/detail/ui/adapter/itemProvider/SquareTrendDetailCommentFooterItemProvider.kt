/*
 * Provider for the blank footer row at the end of the comments. It claims every
 * SquareTrendDetailCommentFooterUiState item and inflates the footer layout. Binding sets nothing,
 * so the row shows only what that layout defines.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentFooterUiState
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

/**
 * 评论底部空白视图
 */
class SquareTrendDetailCommentFooterItemProvider : ViewHolderProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SquareTrendDetailCommentFooterUiState
    }

    /**
     * The layout id also serves as the view type, which keeps it distinct from the child and empty
     * comment rows.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_detail_comment_footer_item_provider

    }

    override fun getLayoutRes(): Int {
        return R.layout.square_trend_detail_comment_footer_item_provider
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindView(context, holder as LzViewHolder<*>, item as SquareTrendDetailCommentFooterUiState,position)
    }


    /**
     * Binds nothing. The row shows only the inflated layout, so there is no per-item state to
     * reset when the view is reused.
     */
    fun bindView(context: Context, helper: LzViewHolder<*>, data: SquareTrendDetailCommentFooterUiState,position:Int) {
    }

}
