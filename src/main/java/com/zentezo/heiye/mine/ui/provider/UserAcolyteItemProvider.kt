/*
 * Supplies list rows for BuddyInfo items in a multi-type adapter. matchesItem claims only
 * BuddyInfo items, create makes an ItemViewHolder for them, and convert hands the item to the row
 * view when that view is a UserAcolyteItem. A tapped row calls the constructor's callBack with its
 * bound item and adapter position. Each method wraps its work in MethodTracer.i and MethodTracer.o
 * calls that share one id.
 */
package com.zentezo.heiye.mine.ui.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.ui.view.UserAcolyteItem
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 我的信徒的视图
 *
 */
class UserAcolyteItemProvider(val callBack: (ItemBean, Int) -> Unit) : ViewHolderProvider() {
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(28793)
        // Only BuddyInfo instances match, so bindData can safely cast the data to BuddyInfo.
        val isBuddyInfo = item is BuddyInfo
        MethodTracer.o(28793)
        return isBuddyInfo
    }

    /**
     * getViewType returns the same layout id as getLayoutRes, so the layout id also serves as the
     * view type.
     */
    override fun getViewType(): Int {
        return R.layout.user_view_item_layout
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(28796)
        // create goes through createViewHolder, so both ways of building a holder give an
        // ItemViewHolder.
        val holder = createViewHolder(view, parent)
        MethodTracer.o(28796)
        return holder
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        MethodTracer.i(28792)
        val holder = ItemViewHolder(view)
        MethodTracer.o(28792)
        return holder
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(28797)
        // Holders made here are ItemViewHolder, which is an LzViewHolder, so the cast holds for
        // them.
        bindData(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(28797)
    }

    open fun bindData(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int
    ) {
        MethodTracer.i(28794)
        val itemView = helper.itemView
        // A row binds only when the layout's root view is a UserAcolyteItem, and any other root is
        // left without data.
        if (itemView is UserAcolyteItem) {
            itemView.setData(data as BuddyInfo)
        }
        MethodTracer.o(28794)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(28798)
        defaultBind(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(28798)
    }

    open fun defaultBind(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(28795)
        // Passes the holder back to the base class's onItemBound, so the base binding still runs.
        super.onItemBound(context, helper as DevViewHolder, data, position)
        MethodTracer.o(28795)
    }

    override fun getLayoutRes(): Int {
        return R.layout.user_view_item_layout
    }

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {
        override fun onItemClick() {
            MethodTracer.i(28791)
            super.onItemClick()
            // If data is null the tap only runs the base click handling, and callBack gets the
            // position at the moment of the tap.
            data?.let {
                callBack(it, adapterPosition)
            }
            MethodTracer.o(28791)
        }
    }
}
