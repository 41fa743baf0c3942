/*
 * Provides the group header row. It matches AccompanyBuddMainBuddyHeader items and uses the header
 * layout id as both layout and view type. Both creation entry points build its own ItemViewHolder.
 * convert hands the item to the row's AccompanyBuddyMainHeaderView through setData. onItemBound
 * runs the base behaviour and then passes the item and its position to the constructor's callback,
 * which leaves the header's effect to the list's owner.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyHeader
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainHeaderView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * The callback receives the header item and its adapter position each time onItemBound runs for
 * it.
 */
class AccompanyBuddyMainHeaderProvider(private val callBack: (data: ItemBean, position: Int) -> Unit) :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(33924)
        // apply only runs the tracer exit; the type check result is returned unchanged.
        return (item is AccompanyBuddMainBuddyHeader).apply {
            MethodTracer.o(33924)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_group_header
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_item_group_header
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(33928)
        bindHeader(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(33928)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(33929)
        onHeaderClick(context, holder as LzViewHolder<*>, data, position)
        MethodTracer.o(33929)
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        MethodTracer.i(33923)
        return ItemViewHolder(view).apply {
            MethodTracer.o(33923)
        }
    }

    /**
     * create delegates to createViewHolder, so both entry points produce an ItemViewHolder.
     */
    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(33927)
        return createViewHolder(view, parent).apply {
            MethodTracer.o(33927)
        }
    }

    fun bindHeader(context: Context, holder: LzViewHolder<*>, item: ItemBean, position: Int) {
        MethodTracer.i(33925)
        // If the row view is not an AccompanyBuddyMainHeaderView, nothing is set. The item is cast
        // without a check and relies on matchesItem having admitted only header items.
        if (holder.itemView is AccompanyBuddyMainHeaderView) {
            (holder.itemView as AccompanyBuddyMainHeaderView).setData(item as AccompanyBuddMainBuddyHeader)
        }
        MethodTracer.o(33925)
    }

    fun onHeaderClick(context: Context, holder: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(33926)
        // The base onItemBound runs before the callback.
        super.onItemBound(context, holder, data, position)

        callBack.invoke(data, position)
        MethodTracer.o(33926)
    }


   /**
    * As an inner class, the holder keeps a reference to this provider; onRecycled adds only
    * tracing around the base call.
    */
   inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {
        override fun onRecycled() {
            MethodTracer.i(33922)
            super.onRecycled()
            MethodTracer.o(33922)
        }
    }
}
