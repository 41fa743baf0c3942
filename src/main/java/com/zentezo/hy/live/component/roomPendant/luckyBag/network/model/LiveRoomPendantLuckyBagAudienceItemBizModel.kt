/*
 * Maps one LuckyBagAudience winner entry from the protocol into a mutable list item for the
 * multi-type adapter, using the companion from factory.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.LuckyBagAudience

// 幸运包获奖者信息
class LiveRoomPendantLuckyBagAudienceItemBizModel : ItemBean {

    // 头像路径
    var userAvatarUrl: String = ""

    // 用户昵称
    var userName: String = ""

    // 获得多少倍数奖励
    var winValues: Int = 0

    companion object {
        const val TAG = "LiveRoomPendantLuckyBagAudienceItemBizModel"

        /**
         * Each nullable protocol field falls back to an empty string or 0, so the item never holds
         * null. A missing winValues is shown as 0.
         */
        fun from(audience: LuckyBagAudience): LiveRoomPendantLuckyBagAudienceItemBizModel {
            val bizModel = LiveRoomPendantLuckyBagAudienceItemBizModel()
            bizModel.userAvatarUrl = audience.userAvatarURL ?: ""
            bizModel.userName = audience.userName ?: ""
            bizModel.winValues = audience.winValues ?: 0
            return bizModel
        }
    }
}
