/*
 * Supplies the multi-type adapter with the rows for @-mentioned users: it claims any
 * SquareTrendPublishAtUserItemBean, reports one layout resource as both view type and layout, and
 * wraps each inflated view in the nested ViewHolder. When the adapter calls convert, the holder
 * and item are cast and passed to bindView, which hands the bean to the row view. onItemBound goes
 * through dispatchClick, which runs the base ItemProvider handling and then the optional
 * onItemClick callback. The casts depend on matchesItem and create having already routed this item
 * type and holder to this provider.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishAtUserItemBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemView.SquareTrendPublishMentionItemView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * @className SquareTrendPublishMentionItemProvider
 *
 * 发动态 @ 人 item provider
 *
 */
class SquareTrendPublishMentionItemProvider(
    private val onItemClick: ((SquareTrendPublishAtUserItemBean, Int) -> Unit)?
) : ItemProvider() {

    /**
     * Only the runtime type decides the match. Position is ignored, so every @-user bean in the
     * list gets this row.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(37649)
        val matches = item is SquareTrendPublishAtUserItemBean
        MethodTracer.o(37649)
        return matches
    }

    /**
     * getLayoutRes returns this same id, so the view type and the inflated layout are always the
     * same value.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_publish_wrapper_item_view_mention
    }

    override fun getLayoutRes(): Int {
        MethodTracer.i(37650)
        val layoutRes = getViewType()
        MethodTracer.o(37650)
        return layoutRes
    }

    /**
     * The bean is bound only when the row's root view is a SquareTrendPublishMentionItemView. With
     * any other root view the row is left unbound and no error is raised.
     */
    open fun bindView(context: Context, helper: ViewHolder, data: SquareTrendPublishAtUserItemBean, position: Int) {
        MethodTracer.i(37651)
        val itemView = helper.itemView
        if(itemView is SquareTrendPublishMentionItemView) {
            itemView.bindItem(data)
        }
        MethodTracer.o(37651)
    }

    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(37653)
        val holder = createViewHolder(itemView, parent)
        MethodTracer.o(37653)
        return holder
    }

    open fun createViewHolder(view: View, parent: ViewGroup): SquareTrendPublishMentionItemProvider.ViewHolder {
        MethodTracer.i(37648)
        val holder = SquareTrendPublishMentionItemProvider.ViewHolder(view)
        MethodTracer.o(37648)
        return holder
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(37654)
        // Both casts throw ClassCastException if the holder was not built by createViewHolder or
        // the item is not an @-user bean.
        bindView(context, holder as SquareTrendPublishMentionItemProvider.ViewHolder, item as SquareTrendPublishAtUserItemBean, position)
        MethodTracer.o(37654)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(37655)
        dispatchClick(context, holder as ViewHolder, item as SquareTrendPublishAtUserItemBean, position)
        MethodTracer.o(37655)
    }

    open fun dispatchClick(context: Context, helper: ViewHolder, data: SquareTrendPublishAtUserItemBean, position: Int) {
        MethodTracer.i(37652)
        // Base handling always runs first. With a null onItemClick nothing more happens, and
        // otherwise the callback gets the bean and this row's position.
        super.onItemBound(context, helper, data, position)
        onItemClick?.invoke(data, position)
        MethodTracer.o(37652)
    }

    /**
     * Holder for the row's root view, typed to the @-user bean so the base holder works with that
     * bean type.
     */
    class ViewHolder(val rootView: View) : LzViewHolder<SquareTrendPublishAtUserItemBean>(rootView)

    companion object
}
