/*
 * Converts a nullable RoomActivityInfo into a holder of icon URL, title and description, keeping
 * any null field values from the source. Unlike the sibling models, it defines value equality over
 * all three fields, and hashCode uses the same fields so that equal instances hash alike.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.RoomActivityInfo

class HomeRoomFeedHotRankRoomActivityInfoBizModel {

    var iconUrl: String? = null //房间活动信息的图标
    var title: String? = null   //房间活动信息的标题
    var desc: String? = null //房间活动信息的描述信息

    companion object {
        /**
         * Returns null instead of an empty model when the input is null, so callers must handle a
         * missing activity.
         */
        fun from(data: RoomActivityInfo?): HomeRoomFeedHotRankRoomActivityInfoBizModel? {
            MethodTracer.i(31054)
            if (data != null) {
                val bizModel = HomeRoomFeedHotRankRoomActivityInfoBizModel()
                bizModel.iconUrl = data.iconUrl
                bizModel.title = data.title
                bizModel.desc = data.desc
                MethodTracer.o(31054)
                return bizModel
            }
            MethodTracer.o(31054)
            return null
        }
    }
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(31055)
        if (this === other) {
            MethodTracer.o(31055)
            return true
        }
        // Comparing runtime classes rather than using is means an instance of a subclass never
        // equals an instance of this class.
        if (javaClass != other?.javaClass) {
            MethodTracer.o(31055)
            return false
        }

        other as HomeRoomFeedHotRankRoomActivityInfoBizModel

        if (iconUrl != other.iconUrl) {
            MethodTracer.o(31055)
            return false
        }
        if (title != other.title) {
            MethodTracer.o(31055)
            return false
        }
        if (desc != other.desc) {
            MethodTracer.o(31055)
            return false
        }
        MethodTracer.o(31055)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(31056)
        // Uses a multiply-by-31 combination in which a null field contributes 0, so a model with
        // all three fields null hashes to 0.
        var result = iconUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        MethodTracer.o(31056)
        return result
    }
}
