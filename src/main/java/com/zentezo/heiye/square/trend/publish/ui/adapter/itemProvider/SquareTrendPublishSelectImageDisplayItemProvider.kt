/*
 * Supplies the multi-type adapter with the rows that show the chosen images: it claims
 * SquareTrendPublishSelectImageDisplayItemBean items, reports one layout id as both view type and
 * layout, and wraps inflated views in the nested ViewHolder. convert casts the holder and item and
 * passes them to bindView, which gives the row view the provider's fixed displayType and the bean,
 * then wires its delete button to onDeleteClick. onItemBound routes through dispatchItemClick,
 * which runs the base ItemProvider handling and then onItemClick. Both callbacks are optional, and
 * each receives the bean together with a position.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSelectImageDisplayItemBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemView.SquareTrendPublishSelectImageDisplayItemView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * @className SquareTrendPublishSelectImageDisplayItemProvider
 *
 * 发动态的图片选择 item provider
 *
 */
class SquareTrendPublishSelectImageDisplayItemProvider(
    private val displayType: Int,
    private val onItemClick: ((SquareTrendPublishSelectImageDisplayItemBean, Int) -> Unit)?,
    private val onDeleteClick: ((SquareTrendPublishSelectImageDisplayItemBean, Int) -> Unit)?
): ItemProvider() {

    /**
     * Matching is by type alone, so every image display bean uses this provider whatever its
     * position.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(37659)
        val matches = item is SquareTrendPublishSelectImageDisplayItemBean
        MethodTracer.o(37659)
        return matches
    }

    /**
     * getLayoutRes echoes this id, so the view type and the layout resource never differ.
     */
    override fun getViewType(): Int {
        return R.layout.square_trend_publish_wrapper_item_view_select_image_display
    }

    override fun getLayoutRes(): Int {
        MethodTracer.i(37660)
        val layoutRes = getViewType()
        MethodTracer.o(37660)
        return layoutRes
    }

    /**
     * The safe cast skips all binding, including the delete listener, when the root view is not a
     * SquareTrendPublishSelectImageDisplayItemView.
     */
    open fun bindView(context: Context, helper: ViewHolder, data: SquareTrendPublishSelectImageDisplayItemBean, position: Int) {
        MethodTracer.i(37661)
        (helper.itemView as? SquareTrendPublishSelectImageDisplayItemView)?.run {
            // displayType is fixed when the provider is built, so every image row in this adapter
            // gets the same value.
            bindItem(displayType, data)
            // The listener is set again on every bind and replaces the one set before. The
            // position passed on is the one captured during this bind, and the bean is whatever
            // the view hands to the listener.
            setOnDeleteClickListener {
                onDeleteClick?.invoke(it, position)
            }
        }
        MethodTracer.o(37661)
    }

    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(37663)
        val holder = createViewHolder(itemView, parent)
        MethodTracer.o(37663)
        return holder
    }

    open fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        MethodTracer.i(37658)
        val holder = ViewHolder(view)
        MethodTracer.o(37658)
        return holder
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(37664)
        // The casts throw ClassCastException if the holder did not come from createViewHolder or
        // the item is not an image display bean.
        bindView(context, holder as ViewHolder, item as SquareTrendPublishSelectImageDisplayItemBean, position)
        MethodTracer.o(37664)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(37665)
        dispatchItemClick(context, holder as ViewHolder, item as SquareTrendPublishSelectImageDisplayItemBean, position)
        MethodTracer.o(37665)
    }

    open fun dispatchItemClick(context: Context, helper: ViewHolder, data: SquareTrendPublishSelectImageDisplayItemBean, position: Int) {
        MethodTracer.i(37662)
        // The base handling runs before the callback. A null onItemClick leaves only the base
        // handling.
        super.onItemBound(context, helper, data, position)
        onItemClick?.invoke(data, position)
        MethodTracer.o(37662)
    }

    /**
     * Holder for the image row's root view, typed to the image display bean.
     */
    class ViewHolder(val rootView: View) : LzViewHolder<SquareTrendPublishSelectImageDisplayItemBean>(rootView)

    companion object
}
