/*
 * Holds the gift text, icon URL and count shown in a hot-rank display item, built from the
 * RoomGiftInfo protocol object. from fills the fields when data is present, equals compares all
 * three, and hashCode folds them together with the multiplier 31.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.RoomGiftInfo

class HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel {
    var giftContent: String? = null
    var giftIconUrl: String? = null
    var giftCount: Int = 0

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(31048)
        if (this === other) {
            MethodTracer.o(31048)
            return true
        }
        if (HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel::class.java != other?.javaClass) {
            MethodTracer.o(31048)
            return false
        }

        other as HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel

        if (giftContent != other.giftContent) {
            MethodTracer.o(31048)
            return false
        }
        if (giftIconUrl != other.giftIconUrl) {
            MethodTracer.o(31048)
            return false
        }
        if (giftCount != other.giftCount) {
            MethodTracer.o(31048)
            return false
        }

        MethodTracer.o(31048)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(31049)
        var result = 0
        result = 31 * result + (giftContent?.hashCode() ?: 0)
        result = 31 * result + (giftIconUrl?.hashCode() ?: 0)
        // For example, null content and null icon with a count of 3 give 0, then 0, then 3.
        result = 31 * result + giftCount
        MethodTracer.o(31049)
        return result
    }

    companion object {
        /**
         * Always returns a model even though the return type is nullable. Null data yields null
         * strings and a count of 0, so callers must check the fields rather than the reference.
         */
        fun from(data: RoomGiftInfo?): HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel? {
            MethodTracer.i(31047)
            val model = HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel()
            if (data != null) {
                model.giftContent = data.giftContent
                model.giftIconUrl = data.giftIconUrl
                model.giftCount = data.giftCount ?: 0
            }
            MethodTracer.o(31047)
            return model
        }
    }
}
