/*
 * Plugs topic rows into the multi-type adapter. matchesItem claims every
 * SquareTrendTopicListItemBean, and the layout resource id also serves as the view type. convert
 * passes the bean to the row view for drawing. The optional listener is held in the constructor
 * and reached only through onItemBound, so a null listener makes binding skip the callback.
 */
package com.zentezo.heiye.square.trend.topic.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemView.SquareTrendTopicListItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class SquareTrendTopicListItemProvider(private val clickListener: ((bean: SquareTrendTopicListItemBean, position: Int) -> Unit)?) :
    ItemProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SquareTrendTopicListItemBean
    }

    /**
     * The same layout id is both the layout that gets inflated and the key for the view type.
     */
    override fun getLayoutRes() = getViewType()

    override fun getViewType(): Int {
        return R.layout.square_trend_topic_wrapper_item_view_topic_list
    }

    override fun create(view: View, parent: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    // Notifies the listener each time an item has been bound
    override fun onItemBound(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, helper, data, position)
        // The cast depends on matchesItem letting only SquareTrendTopicListItemBean through to
        // this provider.
        clickListener?.invoke(data as SquareTrendTopicListItemBean, position)
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        with(helper.itemView) {
            // If the inflated root is not a SquareTrendTopicListItemView, the row is left undrawn
            // and nothing fails.
            if (this is SquareTrendTopicListItemView) {
                bind(data as SquareTrendTopicListItemBean)
            }
        }
    }

    /**
     * Typed holder returned by create. It only wraps the inflated view.
     */
    class ViewHolder(val view: View) : LzViewHolder<SquareTrendTopicListItemBean>(view)
}
