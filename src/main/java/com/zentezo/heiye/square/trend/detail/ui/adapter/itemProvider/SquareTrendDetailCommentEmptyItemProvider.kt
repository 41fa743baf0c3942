/*
 * Provider for the placeholder row shown when a trend has no comments. It claims every
 * SquareTrendDetailEmptyUiState item, inflates its layout, hides the placeholder's button, and
 * sets the empty-comments text.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailEmptyUiState
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.placeholder.ui.widget.CommonPlaceholderEmptyDataView

/**
 * 动态详情评论空view提供者
 */
class SquareTrendDetailCommentEmptyItemProvider : ViewHolderProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SquareTrendDetailEmptyUiState
    }

    /**
     * The layout id also serves as the view type, the same pattern the other comment providers
     * use.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_detail_comment_empty_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.square_trend_detail_comment_empty_item_provider
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindView(context, holder as LzViewHolder<*>, item as SquareTrendDetailEmptyUiState,position)
    }


    /**
     * Ignores data and position. If emptyHolderView is not found, setup is skipped. If that view
     * is some other type, the cast throws.
     */
    fun bindView(context: Context, helper: LzViewHolder<*>, data: SquareTrendDetailEmptyUiState,position:Int) {
        (helper.getView(R.id.emptyHolderView) as CommonPlaceholderEmptyDataView?)?.apply {
            setButtonVisible(false)
            setContent(getString(R.string.square_trend_detail_comment_empty_title))
        }
    }

}
