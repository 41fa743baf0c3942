/*
 * Binds the gift-wall empty-state row in a multi-type list. The provider claims any
 * MineProfileCollectGiftWallEmptyItemBean and inflates its own layout. In convert it hands the
 * bean to the MineProfileCollectGiftWallGiftListEmptyItemView found by id inside that layout.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGiftWallEmptyItemBean
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallGiftListEmptyItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

class MineProfileCollectGiftWallEmptyItemProvider:ViewHolderProvider(){
    /**
     * The layout id also serves as the view type, so two providers that share a layout would
     * report the same type.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_collect_gift_wall_empty_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return  item is MineProfileCollectGiftWallEmptyItemBean
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_collect_gift_wall_empty_item_provider
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int,
    ) {
        // Both casts are unchecked, so a holder or bean of any other type throws
        // ClassCastException instead of being skipped.
        bindEmptyItemView(context, holder as LzViewHolder<*>, itemBean as MineProfileCollectGiftWallEmptyItemBean, position)
    }

    fun bindEmptyItemView(
        context: Context,
        holder: LzViewHolder<*>,
        data: MineProfileCollectGiftWallEmptyItemBean,
        position: Int,
    ) {
        holder.getView<MineProfileCollectGiftWallGiftListEmptyItemView>(R.id.giftListEmptyItemView).bindData(data)
    }

    companion object
}
