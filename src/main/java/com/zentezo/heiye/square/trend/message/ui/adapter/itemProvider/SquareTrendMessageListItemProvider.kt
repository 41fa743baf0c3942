/*
 * Adapter item provider that claims SquareTrendMessageListItemBean items and binds them through a
 * SquareTrendMessageListItemView row. The layout id returned by getViewType is also used as the
 * layout resource. create builds the ViewHolder that convert and onItemBound later cast back to.
 * convert hands the bean to bindView. onItemBound runs the base binding and then invokes the
 * optional clickListener with the bean and its position.
 */
package com.zentezo.heiye.square.trend.message.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.message.ui.adapter.itemBean.SquareTrendMessageListItemBean
import com.zentezo.heiye.square.trend.message.ui.adapter.itemView.SquareTrendMessageListItemView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * clickListener may be null, in which case onItemBound only runs the base behaviour.
 */
class SquareTrendMessageListItemProvider(val clickListener: ((SquareTrendMessageListItemBean, Int) -> Unit)?) :
    ItemProvider() {
    /**
     * Matching is by runtime type only; the position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(37435)
        val match = item is SquareTrendMessageListItemBean
        MethodTracer.o(37435)
        return match
    }

    /**
     * Returns viewType, so the layout resource and the view type are always the same layout id.
     */
    override fun getLayoutRes(): Int {
        MethodTracer.i(37436)
        var res = viewType
        MethodTracer.o(37436)
        return res
    }

    override fun getViewType(): Int {
        return R.layout.square_trend_message_wrapper_item_view_message_list
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(37440)
        // These casts are unchecked: the holder must come from create and the bean must have
        // passed matchesItem, or a ClassCastException is thrown.
        bindView(
            context,
            holder as ViewHolder,
            bean as SquareTrendMessageListItemBean,
            position
        )
        MethodTracer.o(37440)
    }

    /**
     * The item view is bound only when the holder's root is a SquareTrendMessageListItemView; for
     * any other root, the call does nothing.
     */
    fun bindView(
        context: Context,
        holder: ViewHolder,
        bean: SquareTrendMessageListItemBean,
        position: Int
    ) {
        MethodTracer.i(37437)
        (holder.itemView as? SquareTrendMessageListItemView)?.bind(bean)
        MethodTracer.o(37437)
    }

    /**
     * Delegates to createViewHolder so every holder is this provider's ViewHolder, which is the
     * type convert and onItemBound cast to.
     */
    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(37439)
        var view = createViewHolder(itemView, parent)
        MethodTracer.o(37439)
        return view
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(37441)
        // Uses the same unchecked casts as convert, with the same preconditions.
        bindItemWithClick(
            context,
            holder as ViewHolder,
            bean as SquareTrendMessageListItemBean,
            position
        )
        MethodTracer.o(37441)
    }

    fun createViewHolder(itemView: View, parent: ViewGroup): ViewHolder {
        MethodTracer.i(37434)
        val view = ViewHolder(itemView)
        MethodTracer.o(37434)
        return view
    }

    fun bindItemWithClick(
        context: Context,
        holder: ViewHolder,
        bean: SquareTrendMessageListItemBean,
        position: Int
    ) {
        MethodTracer.i(37438)
        // The base onItemBound runs first, and then the listener receives the bean and position on
        // every bind.
        super.onItemBound(context, holder, bean, position)
        clickListener?.invoke(bean, position)
        MethodTracer.o(37438)
    }

    companion object

    /**
     * Typed to SquareTrendMessageListItemBean so the holder matches the beans this provider binds.
     */
    class ViewHolder(val view: View) : LzViewHolder<SquareTrendMessageListItemBean>(view)
}
