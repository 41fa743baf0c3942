/*
 * Provides the group footer row. It matches BuddyFooter items, uses the footer layout id as both
 * layout and view type, and builds its own ItemViewHolder through both creation entry points.
 * Binding sets nothing on the view. When onItemBound is called, the base behaviour runs and then
 * the item and its position are passed to the constructor's callback, so the owner of the list
 * decides what the footer does.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.BuddyFooter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * The callback receives the footer item and its adapter position each time onItemBound runs for
 * it.
 */
class AccompanyBuddyMainFooterProvider(private val callBack: (data: ItemBean, position: Int) -> Unit) :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(33916)
        return (item is BuddyFooter).apply {
            MethodTracer.o(33916)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_group_footer
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_item_group_footer
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(33920)
        bindFooter(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(33920)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(33921)
        onFooterClick(context, holder as LzViewHolder<*>, data, position)
        MethodTracer.o(33921)
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        MethodTracer.i(33915)
        return ItemViewHolder(view).apply {
            MethodTracer.o(33915)
        }
    }

    /**
     * create delegates to createViewHolder, so both entry points produce an ItemViewHolder.
     */
    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(33919)
        return createViewHolder(view, parent).apply {
            MethodTracer.o(33919)
        }
    }

    fun bindFooter(context: Context, holder: LzViewHolder<*>, item: ItemBean, position: Int) {
        // Nothing is bound here; the footer shows only what its layout defines.
        MethodTracer.i(33917)
        MethodTracer.o(33917)
    }

    fun onFooterClick(context: Context, holder: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(33918)
        // The base onItemBound runs before the callback, so the callback sees the row after the
        // base handling.
        super.onItemBound(context, holder, data, position)
        callBack.invoke(data, position)
        MethodTracer.o(33918)
    }


   /**
    * As an inner class, the holder keeps a reference to this provider; onRecycled adds only
    * tracing around the base call.
    */
   inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {
        override fun onRecycled() {
            MethodTracer.i(33914)
            super.onRecycled()
            MethodTracer.o(33914)
        }
    }
}
