/*
 * Binds a menu group row at the top of the page by handing the group's item list to its custom row
 * view; the layout id serves as both the view type and the layout to inflate.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuGroupBean
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainTopAreaSecondMenuItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import menu.ItemTypeRegistry
import ui.adapter.ViewHolderProvider

class MineHomeTopAreaFirstMenuProvider : ViewHolderProvider() {
    override fun getViewType() = R.layout.user_view_mine_page_top_area_first_menu


    override fun getLayoutRes() = getViewType()
    override fun matchesItem(item: Any, position: Int): Boolean {
        // Only a UserMinePageMenuGroupBean whose type equals FIRST_MENU_OPTION matches; any other
        // item reaches the comparison as null.
        return (item as? UserMinePageMenuGroupBean)?.type == ItemTypeRegistry.FIRST_MENU_OPTION
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindMenuGroup(context, holder as LzViewHolder<*>, item as UserMinePageMenuGroupBean, position)
    }

    /**
     * If the row view is not a MineHomeMainTopAreaSecondMenuItemView, the safe cast yields null
     * and the row stays unbound without an error.
     */
    fun bindMenuGroup(
        context: Context,
        holder: LzViewHolder<*>,
        item: UserMinePageMenuGroupBean,
        position: Int,
    ) {
        (holder.itemView as? MineHomeMainTopAreaSecondMenuItemView)?.setItems(item.items)
    }
}
