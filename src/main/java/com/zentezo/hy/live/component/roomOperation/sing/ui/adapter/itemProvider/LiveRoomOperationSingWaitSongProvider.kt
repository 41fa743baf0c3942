package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongWaitInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingWaitSongItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * Binds LiveRoomOperationSingSongWaitInfoBizModel rows. It keeps one callback shared by all of
 * them.
 */
class LiveRoomOperationSingWaitSongProvider : ViewHolderProvider() {
    private var operationCallback: ((Int, LiveRoomOperationSingSongWaitInfoBizModel) -> Unit)? =
        null

    override fun getLayoutRes(): Int = R.layout.live_room_operation_sing_view_wait_song
    override fun getViewType(): Int = R.layout.live_room_operation_sing_view_wait_song
    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomOperationSingSongWaitInfoBizModel

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // The data is rendered before the callback is attached. A root of another type gets
        // neither.
        if (item is LiveRoomOperationSingSongWaitInfoBizModel) {
            (holder.itemView as? LiveRoomOperationSingWaitSongItemView)?.renderWaitSong(item)
            (holder.itemView as? LiveRoomOperationSingWaitSongItemView)?.setOperationCallback(
                operationCallback
            )
        }
    }

    /**
     * Views already bound keep the previous callback until they are bound again.
     */
    fun setOperationCallback(callback: ((Int, LiveRoomOperationSingSongWaitInfoBizModel) -> Unit)?) {
        operationCallback = callback
    }

    companion object {}
}
