/*
 * Renders one menu bean per row for a multi-type adapter, using the horizontal-style layout id as
 * both its view type and its layout. It claims an item only when the item is a
 * UserMinePageMenuItemBean and its menuType differs from ItemTypeRegistry.getMenuType(). When a
 * row is bound, the adapter calls convert, which hands the bean to the custom root view's bind.
 * Afterwards, onItemBound passes the bean and position to onItemClick.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainBottomSecondMenuHorizontalStyleItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import menu.ItemTypeRegistry

class MineHomeMainBottomSecondMenuHorizontalStyleItemProvider(
    val menuType: Int,
    val onItemClick: ((UserMinePageMenuItemBean,Int) -> Unit)?
) : ItemProvider() {
    override fun getViewType(): Int {
        return R.layout.user_view_mine_page_bottom_second_menu_horizontal_style

    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        // The bean type alone is not enough: when menuType equals the registry value, this
        // provider declines and the item is left for another provider.
        return item is UserMinePageMenuItemBean && menuType != ItemTypeRegistry.getMenuType()
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        // These casts rely on create having built a ViewHolder and on matchesItem having accepted
        // the bean; any other type throws ClassCastException.
        bindItem(context, holder as ViewHolder, bean as UserMinePageMenuItemBean, position)
    }

    fun bindItem(
        context: Context,
        holder: ViewHolder,
        bean: UserMinePageMenuItemBean,
        position: Int
    ) {
        // The inflated layout's root must be MineHomeMainBottomSecondMenuHorizontalStyleItemView,
        // or this cast throws.
        holder.itemView.let {
            (it as MineHomeMainBottomSecondMenuHorizontalStyleItemView).bind(bean)
        }
    }

    fun newHolder(view: View, group: ViewGroup) = ViewHolder(view)

    override fun getLayoutRes(): Int {
       return getViewType()
    }

    class ViewHolder(view: View) : LzViewHolder<UserMinePageMenuItemBean>(view)

    override fun create(view: View, group: ViewGroup) = newHolder(view, group)
    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, holder, bean, position)
        /**
         * This runs after every bind, with the bean and its adapter position; no click listener is
         * attached here.
         */
        onItemClick?.invoke(bean as UserMinePageMenuItemBean,position)
    }
}
