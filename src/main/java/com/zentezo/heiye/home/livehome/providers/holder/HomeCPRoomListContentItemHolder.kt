/*
 * Holder for RoomListContentItem that fires its callback once the row counts as visible. A row
 * counts as visible only when DensityUtils reports it shown at a ratio of 1f, that is, fully on
 * screen. The callback receives the item view, the bound item and adapterPosition.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.View
import bean.RoomListContentItem
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import util.DensityUtils

class HomeCPRoomListContentItemHolder(
    view: View,
    val callback: ((View, RoomListContentItem, Int) -> Unit)? = null
) : LzViewHolder<RoomListContentItem>(view) {
    /**
     * item 是否可见，完全显示才算显示
     */
    override fun isItemVisible(): Boolean {
        return DensityUtils.isVisibleInRatio(itemView, 1f)
    }

    /**
     * item 可见之后显示的处理
     */
    override fun onItemVisible() {
        super.onItemVisible()
        // If no itemData is bound yet, nothing is reported even though the view is visible.
        itemData?.let {
            callback?.invoke(itemView, it, adapterPosition)
        }
    }
}
