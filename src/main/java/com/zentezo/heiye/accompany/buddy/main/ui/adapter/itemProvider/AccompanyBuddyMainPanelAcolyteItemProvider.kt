/*
 * Shows AccompanyBuddMainBuddyInfo items in the panel layout through AccompanyBuddyMainAcolyteItem
 * and reports taps to the callBack given at construction. create hands back the inner
 * ItemViewHolder, whose onItemClick passes the holder's data and adapterPosition to callBack.
 * Binding only copies the bean into the view when the inflated view has that type, and onItemBound
 * adds nothing beyond the base behavior.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainAcolyteItem
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class AccompanyBuddyMainPanelAcolyteItemProvider(val callBack: (ItemBean, Int) -> Unit) : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        // Matches every AccompanyBuddMainBuddyInfo whatever its style, unlike the relation-card
        // provider, which also checks for ITEM_RELATION_BUDDY; both therefore accept a
        // relation-buddy item.
        return item is AccompanyBuddMainBuddyInfo
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_view_item_layout
    }

    override fun isRecyclable(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_view_item_layout
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        return ItemViewHolder(view)
    }

    override fun create(
        itemView: View,
        parent: ViewGroup,
    ): BaseViewHolder {
        // Routing through createViewHolder makes the holder an ItemViewHolder, which the click
        // path relies on.
        return createViewHolder(itemView, parent)
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int,
    ) {
        bindItem(context, holder as LzViewHolder<*>, item, position)
    }

    fun bindItem(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int,
    ) {
        val itemView = helper.itemView
        if (itemView is AccompanyBuddyMainAcolyteItem) {
            itemView.setData(data as AccompanyBuddMainBuddyInfo)
        }
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        handleClick(context, holder as LzViewHolder<*>, bean, position)
    }

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean?>(view) {

        override fun onItemClick() {
            super.onItemClick()
            // A holder with no bound data ignores the tap; the position is read at click time, not
            // captured at bind time.
            data?.let {
                callBack.invoke(it, adapterPosition)
            }
        }
    }

    fun handleClick(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int,
    ) {
        super.onItemBound(context, helper, data, position)
    }
}
