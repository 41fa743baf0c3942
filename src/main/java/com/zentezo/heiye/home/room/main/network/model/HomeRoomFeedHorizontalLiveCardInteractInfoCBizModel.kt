/*
 * Converts the protocol's C interaction block into a model with member avatar strings and a live
 * status. from() returns null for null input.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus
import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractC

class HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel {
    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel"

        fun from(data: HomeHorizontalLiveCardInteractC?): HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel? {
            if (data == null) return null
            val model =
                HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel()
            // Avatars are appended in source order; a null list leaves the lazy list empty.
            data.memberAvatarList?.forEach {
                model.memberAvatarList.add(it)
            }
            // Converting the live status is left to HomeRoomFeedLiveStatus.from().
            model.liveStatus = HomeRoomFeedLiveStatus.from(data.liveStatus)
            return model
        }
    }

    val memberAvatarList: MutableList<String> by lazy {
        ArrayList<String>()
    }

    var liveStatus:HomeRoomFeedLiveStatus? = null
}
