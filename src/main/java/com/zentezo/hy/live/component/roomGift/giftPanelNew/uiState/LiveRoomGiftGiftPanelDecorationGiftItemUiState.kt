/*
 * Mutable holder for one decoration product in the gift panel. The decoration use case fills it
 * from a response item, while selection, availability and view keep their defaults.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState

import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class LiveRoomGiftGiftPanelDecorationGiftItemUiState : ItemBean {
    var productId = 0L
    var type = 0
    var name: String? = null
    var value = 0
    var cover: String? = null
    var introductionImgUrl: String? = null
    var isAvailable = false // 是否开启
    var isSelected = false
    var introductionAction: String? = null
    var cornerImageUrl: String? = null
    var tag: String? = null
    var view: View? = null
    var offlineTime: String? = null
    var isEffectRoomOwner = false
    /**
     * Returns false for every instance.
     */
    fun isSpecial(): Boolean {
        return false
    }

    companion object
}
