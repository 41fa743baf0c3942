/*
 * Holds one gift decoration product for the panel. The companion's from copies each field of the
 * asset protocol's LiveGiftDecoration one to one and turns the effectRoomOwner number into a flag.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model

import fm.lizhi.hy.asset.protocol.LiveGiftDecoration

/**
 * A gift decoration product of the gift panel.
 */
class LiveRoomGiftGiftPanelDecorationGiftBizModel {
    var productId: Long = 0L
    var type: Int = 0
    var name: String? = null
    var value: Long = 0L
    var cover: String? = null
    var introductionImgURL: String? = null
    var introductionAction: String? = null
    var cornerImageURL: String? = null
    var tag: String? = null
    var offlineTime: String? = null

    /** Whether the decoration takes effect for the room owner (the server's 1). */
    var isEffectRoomOwner: Boolean = false

    companion object {
        /**
         * Absent fields keep the defaults.
         */
        @JvmStatic
        fun from(decoration: LiveGiftDecoration): LiveRoomGiftGiftPanelDecorationGiftBizModel {
            return LiveRoomGiftGiftPanelDecorationGiftBizModel().apply {
                // Null numbers become 0, while null strings are copied as null.
                productId = decoration.productId ?: 0L
                type = decoration.type ?: 0
                name = decoration.name
                value = decoration.value ?: 0L
                cover = decoration.cover
                introductionImgURL = decoration.introductionImgURL
                introductionAction = decoration.introductionAction
                cornerImageURL = decoration.cornerImageURL
                tag = decoration.tag
                offlineTime = decoration.offlineTime
                // Only exactly 1 gives true; null, 0 or any other number gives false.
                isEffectRoomOwner = decoration.effectRoomOwner == 1
            }
        }
    }
}
