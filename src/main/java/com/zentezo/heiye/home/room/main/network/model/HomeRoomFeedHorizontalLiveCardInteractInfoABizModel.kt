/*
 * Wraps the activity info of the protocol's A interaction block. from() returns null for null
 * input, so callers get no model rather than an empty one.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractA

class HomeRoomFeedHorizontalLiveCardInteractInfoABizModel {
    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoABizModel"

        fun from(data: HomeHorizontalLiveCardInteractA?): HomeRoomFeedHorizontalLiveCardInteractInfoABizModel? {
            if (data == null) return null
            val model =
                HomeRoomFeedHorizontalLiveCardInteractInfoABizModel()
            // Delegates to the activity info's own from(), which decides what a null source gives.
            model.activityInfo = HomeRoomFeedHorizontalLiveCardInteractRoomActivityInfo.from(data.activityInfo)
            return model
        }
    }
    var activityInfo: HomeRoomFeedHorizontalLiveCardInteractRoomActivityInfo? = null
}
