/*
 * Builds a non-null campaign model from RoomActivityInfo, reading the same three fields as the
 * nullable activity model but replacing each missing value with an empty string. No equals is
 * overridden, so instances compare by identity.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.RoomActivityInfo

class HomeRoomRankCampaignInfoBizModel {

    var iconUrl: String = ""
        set(value) {
            MethodTracer.i(31058)
            field = value
            MethodTracer.o(31058)
        }

    var title: String = ""
        set(value) {
            MethodTracer.i(31059)
            field = value
            MethodTracer.o(31059)
        }

    var desc: String = ""
        set(value) {
            MethodTracer.i(31060)
            field = value
            MethodTracer.o(31060)
        }

    companion object {
        /**
         * The input must be non-null, and any null iconUrl, title or desc becomes an empty string.
         * Each exit path repeats the closing tracer call with the entry id.
         */
        fun from(activityInfo: RoomActivityInfo): HomeRoomRankCampaignInfoBizModel {
            MethodTracer.i(31057)
            val bizModel = HomeRoomRankCampaignInfoBizModel()
            bizModel.iconUrl = activityInfo.iconUrl.orEmpty()
            bizModel.title = activityInfo.title.orEmpty()
            bizModel.desc = activityInfo.desc.orEmpty()
            MethodTracer.o(31057)
            return bizModel
        }
    }
}
