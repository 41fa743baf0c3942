package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelInteractProductBizModel

/**
 * Callbacks for exposure and clicks of interact product items, with their adapter position.
 */
interface OnLiveGiftInteractItemActionListener {
    fun onItemExpose(position: Int, item: LiveRoomGiftGiftPanelInteractProductBizModel)
    fun onClickItem(context: Context, view: View, item: LiveRoomGiftGiftPanelInteractProductBizModel, position: Int)
}
