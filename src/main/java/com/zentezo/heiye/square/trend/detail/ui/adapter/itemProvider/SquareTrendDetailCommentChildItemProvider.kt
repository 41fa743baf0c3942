/*
 * Adapter provider that draws child comment rows in a multi-type list. It claims every
 * SquareTrendDetailCommentUiState item and uses one layout id as both its view type and its
 * layout. On convert, it passes the row view the parent comment from mParentCommentData, the child
 * data, the position and clickCallback. The bind and long-click events first call the optional
 * callbacks with the item and position, then fall back to the base class behaviour.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemView.SquareTrendDetailCommentChildItemView
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

/**
 * 子评论
 */
class SquareTrendDetailCommentChildItemProvider(
    var mParentCommentData: SquareTrendDetailCommentUiState,
    val clickCallback: ((view: View) -> Unit)? = null,
    val bindCallback: ((bean: SquareTrendDetailCommentUiState, position: Int) -> Unit)? = null,
    val failedRecycleCallback: ((bean: SquareTrendDetailCommentUiState, position: Int) -> Unit)? = null,
) : ViewHolderProvider() {

    companion object {}

    /**
     * Matches on type alone, so this provider draws any comment UI state it is asked to check.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SquareTrendDetailCommentUiState
    }

    /**
     * Returns the layout id as the view type, which keeps view types distinct per layout.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_detail_comment_child_item_provider
    }


    override fun getLayoutRes(): Int {
        return R.layout.square_trend_detail_comment_child_item_provider
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        onBindItem(context, holder as LzViewHolder<*>, item as SquareTrendDetailCommentUiState,position)
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindView(context, holder as LzViewHolder<*>, item as SquareTrendDetailCommentUiState,position)
    }

    /**
     * Long-clicks go through onFailedRecycleItem, so failedRecycleCallback runs on a long-click.
     * The Boolean returned is the base class's result.
     */
    override fun onItemLongClick(context: Context, holder: DevViewHolder, item: ItemBean, position: Int): Boolean {
        return onFailedRecycleItem(context, holder as LzViewHolder<*>, item as SquareTrendDetailCommentUiState,position)
    }


    /**
     * The nullable cast throws if the root view is some other type; only a null view skips
     * binding. mParentCommentData is a var, so rows bound later use whatever value it holds at
     * that moment.
     */
    fun bindView(context: Context, helper: LzViewHolder<*>, data: SquareTrendDetailCommentUiState,position:Int) {
        val itemView = helper.itemView as SquareTrendDetailCommentChildItemView?
        itemView?.bind(
            mParentCommentData,
            data,
            position,
            loadMoreClickListener = clickCallback
        )
    }

    fun onBindItem(context: Context, helper: LzViewHolder<*>, data: SquareTrendDetailCommentUiState, position: Int) {
        bindCallback?.invoke(data, position)
        super.onItemBound(context, helper,data,position)
    }

    fun onFailedRecycleItem(context: Context, helper: LzViewHolder<*>, data: SquareTrendDetailCommentUiState, position: Int): Boolean {
        failedRecycleCallback?.invoke(data, position)
        return super.onItemLongClick(context, helper, data, position)
    }

}
