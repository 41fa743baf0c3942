/*
 * Converts the protocol's UserGiftWallGiftState into a plain model with non-null Int fields, which
 * gift-wall items keep as their giftState.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import fm.lizhi.hy.asset.protocol.UserGiftWallGiftState

class MineProfileCollectionGiftWallGiftStateBizModel {

    var state: Int = 0
    var title: String? = null
    var subTitle: String? = null
    var action: String? = null
    var availableTimes: Int = 0
    var confirmOperateAlert: String? = null

    companion object {
        const val TAG = "MineProfileCollectionGiftWallItemStateBizModel"
        /**
         * A null input returns null rather than an empty model. Null state and availableTimes fall
         * back to 0, and the strings are copied as they are.
         */
        fun from(data: UserGiftWallGiftState?): MineProfileCollectionGiftWallGiftStateBizModel? {
            if (data == null) {
                return null
            }
            return MineProfileCollectionGiftWallGiftStateBizModel().apply {
                this.state = data.state ?: 0
                this.title = data.title
                this.subTitle = data.subTitle
                this.action = data.action
                this.availableTimes = data.availableTimes ?: 0
                this.confirmOperateAlert = data.confirmOperateAlert
            }
        }
    }

}
