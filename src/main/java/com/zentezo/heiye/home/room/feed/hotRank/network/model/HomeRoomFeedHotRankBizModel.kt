/*
 * Builds a mutable model of one hot-rank entry from the HomeMatchHotRank protocol object through
 * from. That method copies the scalars, turns missing ids into 0, and converts the activity info
 * and each display-info item through their own from methods. equals and hashCode cover every
 * field, including the nested models and the list contents, so two entries match only when all of
 * these match. Each method calls MethodTracer.i with its own number on entry and MethodTracer.o
 * with that same number before every return.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HomeMatchHotRank

class HomeRoomFeedHotRankBizModel {
    var backgroundURL: String? = null
    var rankURL: String? = null
    var liveId: Long = 0
    var roomOwnerId: Long = 0
    var coverURL: String? = null
    var coverEffectURL: String? = null
    var activityInfo: HomeRoomFeedHotRankRoomActivityInfoBizModel? = null
    var coverAction: String? = null
    /**
     * Starts empty and from only appends to it, so a null protocol list leaves it empty rather
     * than null.
     */
    var roomDisplayInfoList: MutableList<HomeRoomFeedHotRankDisplayInfoBizModel> = ArrayList()

    /**
     * from never sets this, so a converted entry has false here. Because equals and hashCode
     * include it, two otherwise identical entries stop matching once it is flipped.
     */
    var isExpireData = false

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(31038)
        if (this === other) {
            MethodTracer.o(31038)
            return true
        }
        // Requires an exact class match, so a null argument or a subclass instance yields false.
        if (HomeRoomFeedHotRankBizModel::class.java != other?.javaClass) {
            MethodTracer.o(31038)
            return false
        }

        other as HomeRoomFeedHotRankBizModel

        if (backgroundURL != other.backgroundURL) {
            MethodTracer.o(31038)
            return false
        }
        if (rankURL != other.rankURL) {
            MethodTracer.o(31038)
            return false
        }
        if (liveId != other.liveId) {
            MethodTracer.o(31038)
            return false
        }
        if (roomOwnerId != other.roomOwnerId) {
            MethodTracer.o(31038)
            return false
        }
        if (coverURL != other.coverURL) {
            MethodTracer.o(31038)
            return false
        }
        if (coverEffectURL != other.coverEffectURL) {
            MethodTracer.o(31038)
            return false
        }
        if (activityInfo != other.activityInfo) {
            MethodTracer.o(31038)
            return false
        }
        if (coverAction != other.coverAction) {
            MethodTracer.o(31038)
            return false
        }
        // Compares the lists element by element in order, using the display-info model's equals.
        if (roomDisplayInfoList != other.roomDisplayInfoList) {
            MethodTracer.o(31038)
            return false
        }
        if(isExpireData != other.isExpireData){
            MethodTracer.o(31038)
            return false
        }
        MethodTracer.o(31038)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(31039)
        // For a default model, the eight fields before the list all add 0. The empty list then
        // gives 31 * 0 + 1 = 1, and false (hash 1237) gives 31 * 1 + 1237 = 1268.
        var result = 0
        result = 31 * result + (backgroundURL?.hashCode() ?: 0)
        result = 31 * result + (rankURL?.hashCode() ?: 0)
        result = 31 * result + liveId.hashCode()
        result = 31 * result + roomOwnerId.hashCode()
        result = 31 * result + (coverURL?.hashCode() ?: 0)
        result = 31 * result + (coverEffectURL?.hashCode() ?: 0)
        result = 31 * result + (activityInfo?.hashCode() ?: 0)
        result = 31 * result + (coverAction?.hashCode() ?: 0)
        result = 31 * result + roomDisplayInfoList.hashCode()
        result = 31 * result + isExpireData.hashCode()
        MethodTracer.o(31039)
        return result
    }

    companion object {
        fun from(data: HomeMatchHotRank): HomeRoomFeedHotRankBizModel {
            MethodTracer.i(31036)
            val model = HomeRoomFeedHotRankBizModel()
            model.backgroundURL = data.backgroundURL
            model.rankURL = data.rankURL
            // A null liveId or roomOwnerId becomes 0, so after conversion an absent id and an id
            // of 0 cannot be told apart.
            model.liveId = data.liveId?:0L
            model.roomOwnerId = data.roomOwnerId ?: 0L
            model.coverURL = data.coverURL
            model.coverEffectURL = data.coverEffectURL
            model.activityInfo =
                HomeRoomFeedHotRankRoomActivityInfoBizModel.from(data.activityInfo)
            model.coverAction = data.coverAction
            data.roomDisplayInfoList?.forEach {
                model.roomDisplayInfoList.add(HomeRoomFeedHotRankDisplayInfoBizModel.from(it))
            }
            MethodTracer.o(31036)
            return model
        }
    }
}
