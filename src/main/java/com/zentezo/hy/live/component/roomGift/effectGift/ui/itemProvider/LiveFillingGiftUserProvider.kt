/*
 * Supplies the list rows for filling-gift users in a multi-type adapter. It claims only items that
 * are LiveFillingGiftUserBean, wraps each inflated row in ItemViewHolder, and binds by handing the
 * bean to the row view. Clicks reach the constructor callback through the inner holder, which
 * reads the provider's callBack field.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftUserBean
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFillingGiftUserItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * callBack receives the item and its adapter position on each row click; ItemViewHolder invokes
 * it, not onItemClicked.
 */
class LiveFillingGiftUserProvider(val callBack: (itemData: ItemBean, position: Int) -> Unit) : ViewHolderProvider<ItemBean, LzViewHolder<ItemBean>>() {
    override fun matchesItem(item: Any, position: Int): Boolean {
        // Each MethodTracer.i call is paired with an o call using the same id before the method
        // returns.
        MethodTracer.i(1032)
        val match = item is LiveFillingGiftUserBean
        MethodTracer.o(1032)
        return match
    }

    override fun getViewType(): Int {
        return R.layout.live_view_user_item_layout
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_item_all_gift_user_layout
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        MethodTracer.i(1031)
        val itemViewHolder = ItemViewHolder(view)
        MethodTracer.o(1031)
        return itemViewHolder
    }

    override
    fun onItemBound(context: Context,
                    holder: LzViewHolder<ItemBean>,
                    item: ItemBean,
                    position: Int) {
        MethodTracer.i(1033)
        val contentView = holder.itemView
        if (contentView is LiveFillingGiftUserItemView) {
            // The cast relies on matchesItem admitting only LiveFillingGiftUserBean; if the
            // inflated root is any other view type, nothing is bound.
            contentView.setData(item as LiveFillingGiftUserBean)
        }
        MethodTracer.o(1033)
    }

    override fun onItemClicked(context: Context,
                               holder: LzViewHolder<ItemBean>,
                               item: ItemBean,
                               position: Int) {
        MethodTracer.i(1034)
        super.onItemClicked(context, holder, item, position)
        MethodTracer.o(1034)
    }

    inner class ItemViewHolder(itemView: View) : LzViewHolder<ItemBean>(itemView) {

        override fun onItemClick() {
            MethodTracer.i(1030)
            super.onItemClick()
            // forward the bound item and its position to the provider's callback
            data?.let {
                callBack.invoke(it, adapterPosition)
            }
            MethodTracer.o(1030)
        }
    }
}
