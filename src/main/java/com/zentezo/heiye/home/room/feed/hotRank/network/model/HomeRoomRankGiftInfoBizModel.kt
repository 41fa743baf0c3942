/*
 * Maps a RoomGiftInfo into a gift model with content text, icon URL and count, defaulting absent
 * values to empty strings and zero so that consumers never see null.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.RoomGiftInfo

class HomeRoomRankGiftInfoBizModel {
    var giftContent: String = ""
        set(value) {
            MethodTracer.i(31067)
            field = value
            MethodTracer.o(31067)
        }

    var giftIconUrl: String = ""
        set(value) {
            MethodTracer.i(31068)
            field = value
            MethodTracer.o(31068)
        }

    /**
     * A plain field with no wrapped setter, unlike the string properties.
     */
    var giftCount: Int = 0

    companion object {
        fun from(giftInfo: RoomGiftInfo): HomeRoomRankGiftInfoBizModel {
            MethodTracer.i(31066)
            val bizModel = HomeRoomRankGiftInfoBizModel()
            bizModel.giftContent = giftInfo.giftContent.orEmpty()
            bizModel.giftIconUrl = giftInfo.giftIconUrl.orEmpty()
            // A null count becomes 0, so 0 cannot distinguish a missing count from a real zero.
            bizModel.giftCount = giftInfo.giftCount ?: 0
            MethodTracer.o(31066)
            return bizModel
        }
    }
}
