/*
 * Wraps the singer info of the protocol's B interaction block. from() returns null for null input
 * instead of an empty model.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractB

class HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel {
    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel"

        fun from(data: HomeHorizontalLiveCardInteractB?): HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel? {
            if (data == null) return null
            val model =
                HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel()
            // The source field is singerInfo while the stored field is singleInfo; both hold the
            // same converted value.
            model.singleInfo = HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel.from(data.singerInfo)
            return model
        }
    }
    var singleInfo: HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel? = null
}
