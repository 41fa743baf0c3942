/*
 * Holds one lit gift from the gift wall, built by from, which copies only the gift id and cover
 * from the protocol gift info.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import fm.lizhi.hy.asset.protocol.GiftWallGiftInfo

class MineProfileCollectGiftWallInfoChildBizModel {
    companion object {
        const val TAG = "MineProfileCollectGiftWallInfoChildBizModel"
        fun from(
            data: GiftWallGiftInfo
        ): MineProfileCollectGiftWallInfoChildBizModel {
            val temp = MineProfileCollectGiftWallInfoChildBizModel()
            temp.giftId = data.giftId
            temp.cover = data.cover
            return temp
        }
    }

    var giftId: Long = 0 // 礼物id
    var cover: String? = null // 礼物封面URL
}
