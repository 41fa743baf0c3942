/*
 * Shows one LiveRoomOperationSingInfoBizModel row of a multi-type list in a
 * LiveRoomOperationSingBeingItemView. The owner sets a callback with setOperationCallback, and
 * each convert copies the current callback onto the view it binds. A callback set after rows are
 * on screen reaches those rows only when they are bound again.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingBeingItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomOperationSingBeingProvider : ViewHolderProvider() {

    /**
     * Stored here and copied onto each view at bind time; setting null clears the view's callback
     * on its next bind.
     */
    private var operationCallback: ((Int, LiveRoomOperationSingInfoBizModel) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.live_room_operation_sing_view_sing_being

    /**
     * The layout id is reused as the view type, so each layout gets its own view type.
     */
    override fun getViewType(): Int = R.layout.live_room_operation_sing_view_sing_being

    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomOperationSingInfoBizModel

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // If the holder's view is not a LiveRoomOperationSingBeingItemView, both safe casts yield
        // null and the row is neither rendered nor given the callback.
        if (item is LiveRoomOperationSingInfoBizModel) {
            (holder.itemView as? LiveRoomOperationSingBeingItemView)?.renderData(item)
            (holder.itemView as? LiveRoomOperationSingBeingItemView)?.operationCallback = operationCallback
        }
    }

    fun setOperationCallback(callback: ((Int, LiveRoomOperationSingInfoBizModel) -> Unit)?) {
        operationCallback = callback
    }

    companion object {}
}
