/*
 * Binds recently visited room entries in a multi-type list adapter and runs a live-room pre-enter
 * check for them. matchesItem selects this provider, convert passes the item to the custom item
 * view, and onItemBound routes to handleClick. handleClick stops on a non-positive liveId and
 * otherwise asks CommonLockRoomPreEnterCheckManager to check the room.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.adapter.itemView.MineHomeRecentlyVisitedRoomItemView
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.util.MineHomeRecentlyVisitedRoomLogUtil
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager

class MineHomeRecentlyVisitedRoomItemProvider : ViewHolderProvider() {
    val tag = "MineHomeRecentlyVisitedRoomItemProvider"
    override fun getLayoutRes() = R.layout.mine_home_recently_visited_room_item_provider

    /**
     * The view type reuses the layout id, so it stays distinct from other providers as long as
     * their layouts differ.
     */
    override fun getViewType() = R.layout.mine_home_recently_visited_room_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineHomeRecentlyVisitedRoomBizModel
    }

    /**
     * These casts expect only LzViewHolder holders and MineHomeRecentlyVisitedRoomBizModel beans;
     * any other type throws ClassCastException.
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindItemView(context, holder as LzViewHolder<*>, bean as MineHomeRecentlyVisitedRoomBizModel, position)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        handleClick(context, holder as LzViewHolder<*>, bean as MineHomeRecentlyVisitedRoomBizModel, position)
    }

    fun bindItemView(context: Context, holder: LzViewHolder<*>, data: MineHomeRecentlyVisitedRoomBizModel, position: Int) {
        with(holder.itemView) {
            // If the root view is a different type, nothing is bound and no error is raised.
            if (this is MineHomeRecentlyVisitedRoomItemView) {
                bindData(data)
            }
        }
    }

    fun handleClick(context: Context, holder: LzViewHolder<*>, data: MineHomeRecentlyVisitedRoomBizModel, position: Int) {
        // The base behaviour runs first, even when the liveId check below returns early.
        super.onItemBound(context, holder, data, position)
        if (data.liveId <= 0.toLong()) {
            MineHomeRecentlyVisitedRoomLogUtil.getLogProvider().logInfoWithArgs(tag, "onClick", "liveId < 0, 属于非法值")
            return
        }
        // The home report is reset with source "recently" only when the callback gets false; true
        // does nothing further here.
        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, data.liveId) {
            if (!it) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("recently", LiveHomeExposureSource.ComeServerSource.get(19))
            }
        }
    }
}
