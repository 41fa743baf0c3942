/*
 * Converts the protocol's interaction info for a horizontal live card into a model that holds a
 * numeric type and seven optional blocks. from() returns null for null input and sets a null type
 * to 0. It converts each block through that block's own from(), so any block may be null.
 * newRoomState turns the type into a letter label.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractInfo

class HomeRoomFeedHorizontalLiveCardInteractInfoBizModel {
    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoBizModel"

        fun from(data: HomeHorizontalLiveCardInteractInfo?): HomeRoomFeedHorizontalLiveCardInteractInfoBizModel? {
            if (data == null) return null
            val model =
                HomeRoomFeedHorizontalLiveCardInteractInfoBizModel()
            // A null type becomes 0, which newRoomState maps to an empty string.
            model.type = data.type ?: 0
            model.aInfo = HomeRoomFeedHorizontalLiveCardInteractInfoABizModel.from(data.aInfo)
            model.bInfo = HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel.from(data.bInfo)
            model.cInfo = HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel.from(data.cInfo)
            model.dInfo = HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel.from(data.dInfo)
            model.eInfo = HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel.from(data.eInfo)
            model.fInfo = HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel.from(data.fInfo)
            model.gInfo = HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel.from(data.gInfo)
            return model
        }
    }
    /**
     *  1：A：活动推广， 2:B：唱友档案，3：C：开播提醒
     */
    var type: Int = 0

    var aInfo:HomeRoomFeedHorizontalLiveCardInteractInfoABizModel? = null

    var bInfo: HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel? = null

    var cInfo: HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel? = null

    var dInfo: HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel? = null

    var eInfo: HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel? = null

    var fInfo: HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel? = null

    var gInfo: HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel? = null

    /**
     * Recomputed from type on each read: for example, type 3 gives "C", and type 0 or 8 gives an
     * empty string.
     */
    val newRoomState:String
        get() = when(type){
            1-> "A"
            2-> "B"
            3-> "C"
            4-> "D"
            5-> "E"
            6-> "F"
            7-> "G"
            else -> ""
        }
}
