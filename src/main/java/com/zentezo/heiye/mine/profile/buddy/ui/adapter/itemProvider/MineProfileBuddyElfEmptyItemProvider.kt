/*
 * Supplies the empty-state row for the elf section: it matches only MineProfileBuddyElfEmptyBean
 * items and inflates its layout, using that layout id as the view type too.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.bean.MineProfileBuddyElfEmptyBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 *
 * @description 精灵空态ItemProvider
 *
 */
class MineProfileBuddyElfEmptyItemProvider : ViewHolderProvider() {

    /**
     * Same id as getLayoutRes, so view type and layout stay paired.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_buddy_elf_empty_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_buddy_elf_empty_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileBuddyElfEmptyBean
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        // The bean cast cannot fail for items routed here by matchesItem; bindView is empty, so
        // the row shows its layout exactly as inflated.
        bindView(context, holder as LzViewHolder<*>, bean as MineProfileBuddyElfEmptyBean, position)
    }

    open fun bindView(
        context: Context,
        holder: LzViewHolder<*>,
        bean: MineProfileBuddyElfEmptyBean,
        position: Int
    ) {
    }

    companion object
}
