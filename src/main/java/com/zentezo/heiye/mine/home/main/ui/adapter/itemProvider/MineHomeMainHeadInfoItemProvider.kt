/*
 * Renders the head-info row of a multi-type list and routes its taps to user pages. matchesItem
 * claims any UserMinePageMenuHeadInfoBean. create hands back the nested ViewHolder. convert casts
 * the holder and item to those types and delegates to bindHeadInfo, which passes the bean to the
 * row's root view and wires three click callbacks to the user module service. Every method pairs
 * MethodTracer.i and MethodTracer.o with the same id around its body.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuHeadInfoBean
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainHeadInfoItemView
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * 用户个人主页头部信息
 */
class MineHomeMainHeadInfoItemProvider : ItemProvider() {


    override fun getLayoutRes(): Int {
        return R.layout.user_view_mine_page_head_info
    }

    /**
     * The layout id doubles as the view type, so this row type stays distinct only while no other
     * provider in the same adapter returns this layout id.
     */
    override fun getViewType(): Int {
        return R.layout.user_view_mine_page_head_info
    }

    /**
     * Matching uses the item's type alone; position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(25963)
        val digest = item is UserMinePageMenuHeadInfoBean
        MethodTracer.o(25963)
        return digest
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(25966)
        // Both casts depend on create returning ViewHolder and on matchesItem only accepting
        // UserMinePageMenuHeadInfoBean; any other pairing throws ClassCastException.
        bindHeadInfo(context, holder as ViewHolder, item as UserMinePageMenuHeadInfoBean, position)
        MethodTracer.o(25966)
    }

    fun bindHeadInfo(
        context: Context,
        holder: ViewHolder,
        item: UserMinePageMenuHeadInfoBean,
        position: Int
    ) {
        MethodTracer.i(25964)
        // The root view of user_view_mine_page_head_info must be a MineHomeMainHeadInfoItemView,
        // or this cast fails.
        val userMinePageHeadView = holder.itemView as MineHomeMainHeadInfoItemView
        userMinePageHeadView.bindHeadInfo(item)
        userMinePageHeadView.setOnClickToUserHomePage {
            // When the bean has no user, the tap does nothing; otherwise it passes the nested
            // user's userId and an empty string.
            item.user?.let {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(it.user.userId, "")
            }
        }
        // The follow and fan taps open the same page and differ only in the integer passed, 2
        // versus 3.
        userMinePageHeadView.setOnClickToFollowPaege {
            ModuleServiceUtil.UserService.userModuleService.startFollowAndFansPage(context, 2)
        }
        userMinePageHeadView.setOnClickToFanPaege {
            ModuleServiceUtil.UserService.userModuleService.startFollowAndFansPage(context, 3)
        }
        MethodTracer.o(25964)
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(25965)
        // Delegates to createViewHolder so the holder later seen by convert is this provider's
        // ViewHolder type.
        val viewHolder = createViewHolder(view, parent)
        MethodTracer.o(25965)
        return viewHolder
    }

    fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        MethodTracer.i(25962)
        val viewHolder = ViewHolder(view)
        MethodTracer.o(25962)
        return viewHolder
    }


    /**
     * Adds no members; its only role is to give convert a concrete holder type to cast to.
     */
    class ViewHolder(view: View) : LzViewHolder<UserMinePageMenuHeadInfoBean>(view) {
    }

}
