/*
 * Shows one second-level menu entry in the top area of the mine page. matchesItem claims every
 * UserMinePageMenuItemBean, convert binds that bean's icon (through LZImageLoader) and name into
 * the row, and onItemClick passes the bean to MineHomeMainMenuItemClickManager. Each overridden
 * method is wrapped in MethodTracer enter and exit calls, each with its own id. The companion
 * object holds a network service that is built lazily and shared by all instances.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.manager.MineHomeMainMenuItemClickManager
import com.zentezo.heiye.mine.home.main.network.MineHomeMainNetworkService
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.dorvinia.cylavik.library.LZImageLoader
import ui.adapter.ViewHolderProvider

/**
 * 我的页面:顶部区域,二级菜单项
 */
class MineHomeMainTopAreaSecondMenuItemProvider :
    ViewHolderProvider() {
    companion object {

        /**
         * Because it sits in the companion object, the service is built on first access and then
         * reused by every instance; the tracer calls wrap only that first construction.
         */
        val mMineHomeMainNetworkService: MineHomeMainNetworkService by lazy {
            MethodTracer.methodEnter(42579)
            val service = MineHomeMainNetworkService()
            MethodTracer.methodExit(42579)
            service
        }
    }

    override fun getLayoutRes(): Int = R.layout.user_item_view_mine_page_top_area_second_menu

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.methodEnter(42691)
        // Every UserMinePageMenuItemBean matches; position is ignored.
        val result = item is UserMinePageMenuItemBean
        MethodTracer.methodExit(42691)
        return result
    }

    override fun getViewType(): Int {
        MethodTracer.methodEnter(42692)
        // The layout resource id doubles as the view type, so it stays distinct only while no
        // other provider uses the same layout.
        val viewType = getLayoutRes()
        MethodTracer.methodExit(42692)
        return viewType
    }

    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.methodEnter(42693)
        // This cast throws for any other ItemBean, so it relies on matchesItem having routed only
        // UserMinePageMenuItemBean here.
        val data = item as UserMinePageMenuItemBean
        val menuItemIconIv = helper.itemView.findViewById<AppCompatImageView>(R.id.ivMenuItemIcon)
        val menuItemNameTv: TextView = helper.itemView.findViewById<AppCompatTextView>(R.id.tvMenuItemName)

        LZImageLoader.getInstance().displayImage(data.icon,menuItemIconIv)
        menuItemNameTv.text = data.name
        MethodTracer.methodExit(42693)
    }

    override fun onItemClick(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.methodEnter(42694)
        // The base click handling runs before the manager acts on the item.
        super.onItemClick(context, helper, item, position)
        MineHomeMainMenuItemClickManager.instance.onClick(context, item as UserMinePageMenuItemBean)
        MethodTracer.methodExit(42694)
    }
}
