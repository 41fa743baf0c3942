/*
 * Binds LiveRoomOperationSingSingerSeatBizModel rows to a CommonMicSeatStateAvatarView, passing
 * the model's portrait, seat and selected flag. It has no callback, so any selection logic lives
 * outside this provider.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.common.roomStateAvatar.ui.widget.CommonMicSeatStateAvatarView
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSingerSeatBizModel
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomOperationSingSingerAvatarProvider : ViewHolderProvider() {

    override fun getLayoutRes(): Int = R.layout.live_room_operation_sing_view_singer_avatar

    override fun getViewType(): Int = R.layout.live_room_operation_sing_view_singer_avatar

    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomOperationSingSingerSeatBizModel


    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // Items of any other type return early. If the holder's view is not a
        // CommonMicSeatStateAvatarView, the safe call skips bind, so the recycled view keeps its
        // old portrait and seat.
        val model = item as? LiveRoomOperationSingSingerSeatBizModel ?: return
        (holder.itemView as? CommonMicSeatStateAvatarView)?.bind(
            model.portrait,
            model.seat,
            model.isSelected
        )
    }

    companion object {}
}
