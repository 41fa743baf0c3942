/*
 * Holder for a group of menu items whose itemView is expected to be a MyMenuGroupView; convert
 * binds the group into that view and forwards item clicks to the listener given at construction.
 */
package com.zentezo.heiye.home.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.heiye.home.bean.MenuItem
import com.zentezo.heiye.home.bean.UserInfoMenuGroup
import com.zentezo.heiye.home.ui.view.MyMenuGroupView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class MyMenuGroupGridHolder(
    view: View,
    itemClickListener: ((MenuItem, Int) -> Unit)?
) : LzViewHolder<UserInfoMenuGroup>(view) {

    private var onMenuItemClickListener: ((MenuItem, Int) -> Unit)? = itemClickListener

    override fun convert(
        context: Context,
        provider: ItemProvider<UserInfoMenuGroup, DevViewHolder<ItemBean>>,
        data: UserInfoMenuGroup,
        position: Int
    ) {
        super.convert(context, provider, data, position)
        // When itemView is another view type, nothing beyond super.convert runs.
        if (itemView is MyMenuGroupView) {
            // A group with a null or empty menuList gets View.GONE and init is skipped; otherwise
            // init receives the group and its title.
            if (data.menuList != null && !data.menuList.isNullOrEmpty()) {
                (itemView as MyMenuGroupView).visibility = View.VISIBLE
                (itemView as MyMenuGroupView).init(data, data.title)
            } else {
                (itemView as MyMenuGroupView).visibility = View.GONE
            }
            (itemView as MyMenuGroupView).setOnItemClickListener { menuItem, menuItemPosition ->
                onMenuItemClickListener?.invoke(menuItem, menuItemPosition)
            }
        }
    }

}
