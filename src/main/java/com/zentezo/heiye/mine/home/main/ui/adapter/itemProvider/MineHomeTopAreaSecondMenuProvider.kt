/*
 * Draws a single top-area menu entry as an icon and a name, and routes its bound event to the
 * shared click manager. convert casts the holder and the bean and looks up both views again on
 * every bind. onItemBound first runs the base behaviour and then passes the context and the bean
 * to MineHomeMainMenuItemClickManager. The layout id doubles as the view type.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.manager.MineHomeMainMenuItemClickManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.library.LZImageLoader
import ui.adapter.ViewHolderProvider

class MineHomeTopAreaSecondMenuProvider : ViewHolderProvider() {


    override fun getViewType() = R.layout.user_item_view_mine_page_top_area_second_menu

    override fun getLayoutRes() = getViewType()
    /**
     * Any UserMinePageMenuItemBean matches, whatever its menu type, and the position plays no
     * part.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserMinePageMenuItemBean
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int,
    ) {
        handleMenuItemClick(context, holder as LzViewHolder<*>, item as UserMinePageMenuItemBean, position)
    }


    fun handleMenuItemClick(
        context: Context,
        holder: LzViewHolder<*>,
        userMinePageMenuItemBean: UserMinePageMenuItemBean,
        position: Int,
    ) {
        // Only the base call receives the position; the click manager gets just the context and
        // the bean.
        super.onItemBound(context, holder, userMinePageMenuItemBean, position)
        MineHomeMainMenuItemClickManager.get().onClick(
            context,
            userMinePageMenuItemBean
        )
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindMenuItem(context, holder as LzViewHolder<*>, item as UserMinePageMenuItemBean, position)
    }

    fun bindMenuItem(
        context: Context,
        holder: LzViewHolder<*>,
        userMinePageMenuItemBean: UserMinePageMenuItemBean,
        position: Int,
    ) {
        // The views are looked up on each bind rather than cached, so a layout without
        // tvMenuItemName makes the name assignment below throw.
        val iconIV = holder.itemView.findViewById<AppCompatImageView>(R.id.ivMenuItemIcon)
        val nameTV = holder.itemView.findViewById<AppCompatTextView>(R.id.tvMenuItemName)
        LZImageLoader.getInstance().displayImage(userMinePageMenuItemBean.icon, iconIV)
        nameTV.text = userMinePageMenuItemBean.name
    }
}
