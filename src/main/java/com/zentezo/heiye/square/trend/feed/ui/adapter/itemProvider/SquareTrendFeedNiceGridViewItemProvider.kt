/*
 * Shows one SquareTrendFeedNiceGridViewBean as a square cell in a nine-grid feed. matchesItem
 * picks this provider only for that bean type. convert sizes the item view to itemWidth by
 * itemWidth and passes the data, resourceType, width and event listener to
 * SquareTrendFeedNineGridItemView. onItemBound sends the bean and its position to the optional
 * click lambda. updateItemConfig replaces width and type for later binds.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * itemWidth and resourceType are var so that updateItemConfig can change them between binds.
 */
class SquareTrendFeedNiceGridViewItemProvider(
    private var itemWidth: Int,  //item 的宽度
    private var resourceType: Int,

    val onItemClickListener: ((bean: SquareTrendFeedNiceGridViewBean, position: Int) -> Unit)?,
    val onItemEventListener: SquareTrendFeedCardOnItemEventListener
) : ViewHolderProvider() {

    companion object {}

    override fun getLayoutRes(): Int {
        return R.layout.square_trend_feed_nice_grid_view_item_provider
    }

    /**
     * The view type reuses the layout id, so it stays distinct as long as each provider has its
     * own layout.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_feed_nice_grid_view_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SquareTrendFeedNiceGridViewBean
    }

    /**
     * 绑定数据
     */
    override fun convert(
        context: Context, holder: DevViewHolder,
        item: ItemBean, position: Int
    ) {
        // The cast throws if some other ItemBean reaches this method, and matchesItem accepts only
        // this bean type.
        val data = item as SquareTrendFeedNiceGridViewBean
        // 根据容器类型 和 数据 进行展示数据
        holder.itemView.layoutParams.let {
            // Width and height both take itemWidth, which gives a square cell; for example, 300
            // yields a 300 by 300 view.
            it.width = itemWidth
            it.height = itemWidth
            holder.itemView.layoutParams = it
        }
        // If the root view is some other class, setData is skipped and the cell stays a resized
        // but empty view.
        holder.itemView.let {
            if (it is SquareTrendFeedNineGridItemView) {
                it
            } else {
                null
            }
        }?.setData(
            data,
            resourceType,
            itemWidth,
            onItemEventListener
        )
    }


    /**
     * 点击后回调点击监听
     */
    override fun onItemBound(
        context: Context, holder: DevViewHolder,
        data: ItemBean, position: Int
    ) {
        super.onItemBound(context, holder, data, position)
        // This runs when the item is bound, after the base method, and a null listener is skipped.
        onItemClickListener?.invoke(data as SquareTrendFeedNiceGridViewBean, position)
    }

    fun updateItemConfig(itemWidth: Int, resourceType: Int) {
        // Only later convert calls use the new values, so views that are already bound keep their
        // old size until they are rebound.
        this.itemWidth = itemWidth
        this.resourceType = resourceType
    }

}
