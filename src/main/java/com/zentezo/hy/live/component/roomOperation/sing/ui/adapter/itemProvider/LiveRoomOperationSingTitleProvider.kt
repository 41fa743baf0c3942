/*
 * Renders LiveRoomOperationSingWaitSongTitleBizModel rows as section titles in
 * LiveRoomOperationSingTitleItemView. It holds no state or callback; each bind just hands the
 * model to renderTitle.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingWaitSongTitleBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingTitleItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomOperationSingTitleProvider : ViewHolderProvider() {

    override fun getLayoutRes(): Int = R.layout.live_room_operation_sing_view_wait_song_title

    override fun getViewType(): Int = R.layout.live_room_operation_sing_view_wait_song_title

    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomOperationSingWaitSongTitleBizModel


    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // Items of other types, or holder views of another class, are skipped without rendering,
        // so a recycled view keeps whatever it last showed.
        if (item is LiveRoomOperationSingWaitSongTitleBizModel) {
            (holder.itemView as? LiveRoomOperationSingTitleItemView)?.renderTitle(item)
        }
    }

    companion object {}
}
