package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.manager.MineHomeMainMenuItemClickManager
import com.zentezo.heiye.mine.home.main.network.MineHomeMainNetworkService
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.library.LZImageLoader
import bean.MineHomeMainTopAreaMenuItem
import provider.LzItemProvider

/**
 * 我的页面:顶部区域,二级菜单项
 */
class MineHomeMainTopAreaSecondMenuItemProvider :
    LzItemProvider<MineHomeMainTopAreaMenuItem, LzViewHolder<MineHomeMainTopAreaMenuItem>>() {
    companion object {

        /**
         * One service, created on first access and shared by every instance of this provider;
         * Kotlin's default lazy is synchronized, so threads get the same object.
         */
        val mMineHomeMainNetworkService: MineHomeMainNetworkService by lazy {
            MethodTracer.methodEnter(42579)
            val service = MineHomeMainNetworkService()
            MethodTracer.methodExit(42579)
            service
        }
    }

    override fun getLayoutId(): Int = R.layout.user_item_view_mine_page_top_area_second_menu

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.methodEnter(42691)
        // Every MineHomeMainTopAreaMenuItem matches; position is ignored.
        val result = item is MineHomeMainTopAreaMenuItem
        // The result is held first so methodExit, with the same id as methodEnter, runs before
        // returning.
        MethodTracer.methodExit(42691)
        return result
    }

    override fun getViewType(): Int {
        MethodTracer.methodEnter(42692)
        // The layout resource id doubles as the view type, so it stays unique as long as no other
        // provider reuses this layout.
        val viewType = getLayoutId()
        MethodTracer.methodExit(42692)
        return viewType
    }

    override fun convert(context: Context, helper: LzViewHolder<MineHomeMainTopAreaMenuItem>, data: MineHomeMainTopAreaMenuItem, position: Int) {
        MethodTracer.methodEnter(42693)
        val menuItemIconIv = helper.itemView.findViewById<AppCompatImageView>(R.id.ivMenuItemIcon)
        val menuItemNameTv: TextView = helper.itemView.findViewById<AppCompatTextView>(R.id.tvMenuItemName)

        LZImageLoader.getInstance().displayImage(data.iconUrl,menuItemIconIv)
        menuItemNameTv.text = data.name
        MethodTracer.methodExit(42693)
    }

    override fun onClick(context: Context, helper: LzViewHolder<MineHomeMainTopAreaMenuItem>, data: MineHomeMainTopAreaMenuItem, position: Int) {
        MethodTracer.methodEnter(42694)
        // The base click handling runs before the menu action.
        super.onClick(context, helper, data, position)
        MineHomeMainMenuItemClickManager.instance.handleMenuItemClick(context, data)
        MethodTracer.methodExit(42694)
    }
}
