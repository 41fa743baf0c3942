/*
 * Binds the first bottom menu card of the personal center, accepting any UserMinePageMenuGroupBean
 * whose layout equals one of the three first-menu layouts from ItemTypeRegistry. Rendering is
 * handed to the row's MineHomeMainBottomFirstMenuItemView, and item taps are forwarded to the
 * optional constructor callback.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuGroupBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainBottomFirstMenuItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import menu.ItemTypeRegistry

/**
 * 用户个人中心底部首个菜单卡片
 */
class MineHomeMainBottomFirstMenuItemProvider(
    private var onItemClickListener: ((item: UserMinePageMenuItemBean, pos: Int) -> Unit)? = null
) : ViewHolderProvider() {

    override fun getViewType(): Int {
        return R.layout.user_view_mine_page_bottom_first_menu
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(25946)
        // Items of any other type, and group beans with another layout, are left for other
        // providers.
        val r = if (item is UserMinePageMenuGroupBean) {
            item.layout == ItemTypeRegistry.firstMenuLayout()
                    || item.layout == ItemTypeRegistry.firstMenuGridLayout()
                    || item.layout == ItemTypeRegistry.firstMenuListLayout()
        } else {
            false
        }
        MethodTracer.o(25946)
        return r
    }

    override fun getLayoutRes(): Int {
        return R.layout.user_view_mine_page_bottom_first_menu
    }

    override fun convert(context: Context, helper: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(25945)
        val data = bean as UserMinePageMenuGroupBean
        val itemView = helper.itemView as MineHomeMainBottomFirstMenuItemView
        // An empty item list hides the card instead of rendering it; the click listener below is
        // still attached either way.
        if (data.items.isNotEmpty()) {
            itemView.visibility = View.VISIBLE
            itemView.renderMenuGroupData(data, data.layout)
        } else {
            itemView.visibility = View.GONE
        }
        // The listener is reattached on every bind and reads onItemClickListener at tap time, so a
        // null callback makes taps do nothing.
        itemView.setOnItemClickListener { menuItem, subPos ->
            onItemClickListener?.invoke(menuItem, subPos)
        }
        MethodTracer.o(25945)
    }
}
