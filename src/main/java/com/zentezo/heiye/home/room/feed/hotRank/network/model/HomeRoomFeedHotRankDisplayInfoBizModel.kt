/*
 * Converts one RoomDisplayInfo protocol item into a mutable display-info model for a hot-rank
 * entry. from reads the type, comment, user list, gift info and state info, handing each nested
 * part to its own from method. equals and hashCode compare all five fields and rely on the nested
 * models' own equals and hashCode. Each method wraps its work in MethodTracer calls that share one
 * number.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicUserInfo
import fm.lizhi.hy.live.protocol.RoomDisplayInfo

class HomeRoomFeedHotRankDisplayInfoBizModel {
    var type: Int = 0
    var commentInfo: HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel? = null
    var userInfoList: MutableList<BasicUserInfo> = ArrayList()

    var giftInfo: HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel? = null
    var stateInfo: HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel? = null

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(31042)
        if (this === other) {
            MethodTracer.o(31042)
            return true
        }
        if (HomeRoomFeedHotRankDisplayInfoBizModel::class.java != other?.javaClass) {
            MethodTracer.o(31042)
            return false
        }

        other as HomeRoomFeedHotRankDisplayInfoBizModel

        if (type != other.type) {
            MethodTracer.o(31042)
            return false
        }
        if (commentInfo != other.commentInfo) {
            MethodTracer.o(31042)
            return false
        }
        if (userInfoList != other.userInfoList) {
            MethodTracer.o(31042)
            return false
        }
        if (giftInfo != other.giftInfo) {
            MethodTracer.o(31042)
            return false
        }
        if (stateInfo != other.stateInfo) {
            MethodTracer.o(31042)
            return false
        }

        MethodTracer.o(31042)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(31043)
        var result = 0
        // An Int's hashCode is the value itself. A directly constructed model with type 2 and
        // every other field null or empty goes 2, then 62, then 31 * 62 + 1 = 1923, then 59613,
        // then 1848003.
        result = 31 * result + type.hashCode()
        result = 31 * result + (commentInfo?.hashCode() ?: 0)
        result = 31 * result + userInfoList.hashCode()
        result = 31 * result + (giftInfo?.hashCode() ?: 0)
        result = 31 * result + (stateInfo?.hashCode() ?: 0)
        MethodTracer.o(31043)
        return result
    }

    companion object {
        /**
         * When a model is built here, giftInfo and stateInfo are never null, because their from
         * methods return a default model even for null input.
         */
        fun from(data: RoomDisplayInfo): HomeRoomFeedHotRankDisplayInfoBizModel {
            MethodTracer.i(31040)
            val model = HomeRoomFeedHotRankDisplayInfoBizModel()
            model.type = data.type ?: 0
            model.commentInfo = HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel.from(data.commentInfo)
            // Converts each user with BasicUserInfo.from in source order; a null list leaves
            // userInfoList empty.
            data.userInfoList?.forEach {
                model.userInfoList.add(BasicUserInfo.from(it))
            }
            model.giftInfo = HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel.from(data.giftInfo)
            model.stateInfo = HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel.from(data.stateInfo)
            MethodTracer.o(31040)
            return model
        }
    }
}
