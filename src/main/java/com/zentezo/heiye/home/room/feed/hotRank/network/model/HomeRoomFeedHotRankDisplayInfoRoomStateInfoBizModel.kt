/*
 * Holds the state icon URL and description lines for a hot-rank display item, built from
 * RoomStateInfo. from copies the icon and the non-null descriptions. equals and hashCode cover
 * both fields, and list order counts.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.RoomStateInfo

class HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel {
    var iconURL: String? = null
    var descContents: MutableList<String> = ArrayList()

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(31052)
        if (this === other) {
            MethodTracer.o(31052)
            return true
        }
        if (HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel::class.java != other?.javaClass) {
            MethodTracer.o(31052)
            return false
        }

        other as HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel

        if (iconURL != other.iconURL) {
            MethodTracer.o(31052)
            return false
        }
        if (descContents != other.descContents) {
            MethodTracer.o(31052)
            return false
        }

        MethodTracer.o(31052)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(31053)
        var result = 0
        result = 31 * result + (iconURL?.hashCode() ?: 0)
        // A null icon with an empty list gives 31 * 0 + 1 = 1, the hash of an empty list.
        result = 31 * result + descContents.hashCode()
        MethodTracer.o(31053)
        return result
    }

    companion object {
        /**
         * Always returns a model; null data leaves iconURL null and descContents empty.
         */
        fun from(data: RoomStateInfo?): HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel? {
            MethodTracer.i(31050)
            val model = HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel()
            if (data != null) {
                model.iconURL = data.iconURL
                // filterNotNull drops null entries and keeps the order, so the list holds only
                // strings.
                data.descContents?.filterNotNull()?.forEach {
                    model.descContents.add(it)
                }
            }
            MethodTracer.o(31050)
            return model
        }
    }
}
