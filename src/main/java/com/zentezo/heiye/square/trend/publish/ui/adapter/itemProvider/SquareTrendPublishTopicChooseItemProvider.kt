/*
 * Supplies the multi-type adapter with the topic choice rows: it claims
 * SquareTrendPublishTopicChooseItemBean items, uses one layout id as both view type and layout,
 * and wraps inflated views in the nested ViewHolder. The adapter's convert call casts the holder
 * and item and passes them to bindView, which forwards the bean to the row view. onItemBound is
 * routed through dispatchClick, which runs the base ItemProvider handling and then invokes the
 * optional onItemClick with the bean and position. The casts hold only because matchesItem and
 * create select this provider for these items and holders.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishTopicChooseItemBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemView.SquareTrendPublishTopicChooseItemView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * @className SquareTrendPublishTopicChooseItemProvider
 *
 * 发动态话题选择 item provider
 *
 */
class SquareTrendPublishTopicChooseItemProvider(
    private val onItemClick: ((SquareTrendPublishTopicChooseItemBean, Int) -> Unit)?
) : ItemProvider() {

    /**
     * Only the item's type is checked. Position plays no part, so every topic choice bean is
     * claimed here.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(37667)
        val matches = item is SquareTrendPublishTopicChooseItemBean
        MethodTracer.o(37667)
        return matches
    }

    /**
     * getLayoutRes returns the same id, so the view type and the layout stay equal.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_publish_wrapper_item_view_topic_choose
    }

    override fun getLayoutRes(): Int {
        MethodTracer.i(37668)
        val layoutRes = getViewType()
        MethodTracer.o(37668)
        return layoutRes
    }

    /**
     * The bean is bound only when the root view is a SquareTrendPublishTopicChooseItemView. Any
     * other root leaves the row untouched and raises no error.
     */
    open fun bindView(context: Context, helper: ViewHolder, data: SquareTrendPublishTopicChooseItemBean, position: Int) {
        MethodTracer.i(37669)
        val itemView = helper.itemView
        if(itemView is SquareTrendPublishTopicChooseItemView) {
            itemView.bindItem(data)
        }
        MethodTracer.o(37669)
    }

    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(37671)
        val holder = createViewHolder(itemView, parent)
        MethodTracer.o(37671)
        return holder
    }

    open fun createViewHolder(view: View, parent: ViewGroup): SquareTrendPublishTopicChooseItemProvider.ViewHolder {
        MethodTracer.i(37666)
        val holder = SquareTrendPublishTopicChooseItemProvider.ViewHolder(view)
        MethodTracer.o(37666)
        return holder
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(37672)
        // Either cast throws ClassCastException if the holder was not made by createViewHolder or
        // the item is not a topic choice bean.
        bindView(context, holder as SquareTrendPublishTopicChooseItemProvider.ViewHolder, item as SquareTrendPublishTopicChooseItemBean, position)
        MethodTracer.o(37672)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(37673)
        dispatchClick(context, holder as ViewHolder, item as SquareTrendPublishTopicChooseItemBean, position)
        MethodTracer.o(37673)
    }

    open fun dispatchClick(context: Context, helper: ViewHolder, data: SquareTrendPublishTopicChooseItemBean, position: Int) {
        MethodTracer.i(37670)
        // The base handling runs first. With a null onItemClick the call ends there, and otherwise
        // the callback gets the bean and the row position.
        super.onItemBound(context, helper, data, position)
        onItemClick?.invoke(data, position)
        MethodTracer.o(37670)
    }

    /**
     * Holder for the topic row's root view, typed to the topic choice bean.
     */
    class ViewHolder(val rootView: View) : LzViewHolder<SquareTrendPublishTopicChooseItemBean>(rootView)

    companion object
}
