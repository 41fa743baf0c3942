/*
 * Supplies the rows of a rocket launch list. It claims only MineProfileRocketLaunchInfoBizModel
 * items and binds each one to its row when that row's root view is a
 * MineProfileRocketLaunchItemView. When onItemBound is called, it opens the item's action and
 * reports an event for the profile owner. userId is fixed at construction and is used only for
 * that report.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoBizModel
import com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.widget.MineProfileRocketLaunchItemView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * userId is passed unchanged to the click report and plays no part in binding.
 */
class MineProfileRocketLaunchItemProvider(private val userId: Long) :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(28130)
        return (item is MineProfileRocketLaunchInfoBizModel).apply {
            MethodTracer.o(28130)
        }
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(28133)
        // The casts assume matchesItem routed only info models here; any other item or holder type
        // would throw ClassCastException.
        bindItemView(
            context,
            holder as LzViewHolder<*>,
            item as MineProfileRocketLaunchInfoBizModel,
            position
        )
        MethodTracer.o(28133)
    }

    override fun getViewType(): Int {
        return R.layout.mine_profile_rocket_launch_item_provider
    }

    /**
     * Delegates to handleItemClick, which calls the base onItemBound first, so the base behaviour
     * still runs before the action is opened.
     */
    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(28134)
        handleItemClick(context, holder as LzViewHolder<*>, item as MineProfileRocketLaunchInfoBizModel, position)
        MethodTracer.o(28134)
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_rocket_launch_item_provider
    }

    /**
     * 填充数据
     *
     * @param context 上下文
     * @param helper LzViewHolder
     * @param data 数据实体
     * @param position 当前下标
     */
    fun bindItemView(
        context: Context,
        helper: LzViewHolder<*>,
        data: MineProfileRocketLaunchInfoBizModel,
        position: Int
    ) {
        MethodTracer.i(28131)
        helper.itemView.run {
            // A row whose root view is any other type is left unbound, without error.
            if (this is MineProfileRocketLaunchItemView) {
                bindData(data)
            }
        }
        MethodTracer.o(28131)
    }

    /**
     * 处理item点击事件
     *
     * @param context 上下文
     * @param helper LzViewHolder
     * @param data 数据实体
     * @param position 当前下标
     */
    fun handleItemClick(
        context: Context,
        helper: LzViewHolder<*>,
        data: MineProfileRocketLaunchInfoBizModel,
        position: Int
    ) {
        MethodTracer.i(28132)
        super.onItemBound(context, helper, data, position)

        // The item's own action is opened, not the response-level one, and the report below
        // follows it, keyed by the profile owner's id rather than by the item.
        data.action.goAction(context)

        // 点击埋点
        MineProfileMainLanvoTixService.get()
            .reportMineProfileRocketLaunchItemAppClick(userId)
        MethodTracer.o(28132)
    }

    companion object
}
