/*
 * Supplies the adapter row for a turntable type entry. Items that are a
 * LiveRoomOperationTurntableTypeInfoBizModel are matched to this provider, inflated from a single
 * layout, and bound by passing the model and the provider's liveId to the custom item view inside
 * that layout.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.ui.adapter.itemView.LiveRoomOperationTurntableTypeItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomOperationTurntableTypeItemProvider(var liveId: Long): ViewHolderProvider() {

    companion object {}

    /**
     * Returns false, which the row's own comment says makes it not clickable; taps are handled by
     * LiveRoomOperationTurntableTypeItemView through its own click listener.
     */
    override fun isItemEnabled(): Boolean { // 设置不能点击
        return false
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomOperationTurntableTypeInfoBizModel
    }

    override fun getViewType(): Int  =  R.layout.live_room_operation_turntable_type_item_provider

    override fun getLayoutRes(): Int =  R.layout.live_room_operation_turntable_type_item_provider  // 设置布局

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        // The cast depends on matchesItem having accepted only this model type, and liveId is
        // passed on so that a tap opens the operate screen for this room.
        helper.itemView.findViewById<LiveRoomOperationTurntableTypeItemView>(R.id.turntableTypeItemView)
            .bind(data as LiveRoomOperationTurntableTypeInfoBizModel, liveId)
    }

}
