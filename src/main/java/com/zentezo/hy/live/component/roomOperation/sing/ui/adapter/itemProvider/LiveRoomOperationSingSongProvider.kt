/*
 * Shows LiveRoomOperationSingSongInfoBizModel rows in LiveRoomOperationSingSongItemView. The owner
 * sets a Long-taking callback with setOperationCallback, and every convert copies it onto the
 * bound view, so a later change reaches a view only when it is bound again.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingSongItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomOperationSingSongProvider : ViewHolderProvider() {
    /**
     * Passed through to each view unchanged; the provider never calls it itself.
     */
    private var operationCallback: ((Long) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.live_room_operation_sing_view_song_info

    override fun getViewType(): Int = R.layout.live_room_operation_sing_view_song_info

    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomOperationSingSongInfoBizModel

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // Unlike the other providers, this one also passes the adapter position to the view's
        // render call. The callback is assigned on each bind because recycled views may have been
        // bound elsewhere.
        if (item is LiveRoomOperationSingSongInfoBizModel) {
            (holder.itemView as? LiveRoomOperationSingSongItemView)
                ?.renderSongItem(
                    position,
                    item
                )
            (holder.itemView as? LiveRoomOperationSingSongItemView)?.operationCallback =
                operationCallback
        }
    }

    fun setOperationCallback(callback: ((Long) -> Unit)?) {
        operationCallback = callback
    }

    companion object {}

}
