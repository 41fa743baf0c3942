/*
 * Supplies one row kind for a multi-type adapter: a menu item drawn in the bottom grid style.
 * create wraps the inflated view in a MyMenuGridViewHolder, and convert hands the bean to that
 * holder for drawing. onItemBound runs the base behaviour and then reports the item and its
 * position to the optional callback. The casts in convert and onItemBound depend on create having
 * built that holder, so the holder type and the bean type must stay in step.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import menu.ItemTypeRegistry

/**
 * menuType is fixed at construction and decides whether this provider matches anything at all;
 * clickListener may be null, and then nothing is reported.
 */
class MineHomeBottomGridMenuProvider(
    private val menuType: Int,
    private val clickListener: ((UserMinePageMenuItemBean, Int) -> Unit)?,
) : ItemProvider() {

    override fun getViewType() = R.layout.user_item_view_mine_page_bottom_second_menu_grid_style


    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        return createHolder(itemView, parent)
    }

    override fun getLayoutRes() = R.layout.user_item_view_mine_page_bottom_second_menu_grid_style

    /**
     * The second test reads only the constructor's menuType, not the item, so a provider built
     * with any other type matches no item.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return (item is UserMinePageMenuItemBean) && this.menuType == ItemTypeRegistry.SECOND_MENU_GRID
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int,
    ) {
        // A holder that is not a MyMenuGridViewHolder, or an item that is not a menu item bean,
        // makes this cast throw.
        handleMenuItemClick(context,holder as MyMenuGridViewHolder,item as UserMinePageMenuItemBean,position)
    }

    fun handleMenuItemClick(
        context: Context,
        holder: MyMenuGridViewHolder,
        userMinePageMenuItemBean: UserMinePageMenuItemBean,
        position: Int,
    ) {
        super.onItemBound(context, holder, userMinePageMenuItemBean, position)
        this.clickListener?.invoke(userMinePageMenuItemBean, position)
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindMenuItem(context, holder as MyMenuGridViewHolder, item as UserMinePageMenuItemBean, position)
    }

    fun bindMenuItem(
        context: Context,
        holder: MyMenuGridViewHolder,
        userMinePageMenuItemBean: UserMinePageMenuItemBean,
        position: Int,
    ) {
       holder.bindMenuItem(userMinePageMenuItemBean)
    }

    fun createHolder(itemView: View, parent: ViewGroup): MyMenuGridViewHolder {
        return MyMenuGridViewHolder(itemView)
    }
}
