/*
 * Binds member-info models into normal-seat row views for a multi-type list adapter. matchesItem
 * accepts any member model, and getLayoutRes and getViewType both return the normal-seat layout
 * id. convert forwards to bindItem.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserMemberInfoBizModel
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemView.LiveRoomInfoOnlineUserNormalSeatItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * 普通列表item提供者
 */
class LiveRoomInfoOnlineUserNormalSeatItemProvider : ViewHolderProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomInfoOnlineUserMemberInfoBizModel
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // The holder is cast with as, so a DevViewHolder that is not an LzViewHolder throws
        // ClassCastException here.
        bindItem(context, holder as LzViewHolder<*>, item, position)
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_info_online_user_view_normal_seat
    }


    override fun getViewType(): Int {
        return R.layout.live_room_info_online_user_view_normal_seat
    }

    fun bindItem(context: Context, holder: LzViewHolder<*>, item: ItemBean, position: Int) {
        val view = holder.itemView
        // Binding happens only when both the inflated view and the item have the expected types;
        // otherwise the view is left as it was.
        if (view is LiveRoomInfoOnlineUserNormalSeatItemView && item is LiveRoomInfoOnlineUserMemberInfoBizModel) {
            view.bindMemberInfo(item)
        }
    }
}
