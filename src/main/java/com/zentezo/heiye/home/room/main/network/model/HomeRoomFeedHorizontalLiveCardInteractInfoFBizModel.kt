/*
 * Builds a model from a nullable HomeHorizontalLiveCardInteractF, with null input returning null.
 * Null avatar URL and content become empty strings, and the cert label is passed to
 * HomeRoomFeedLabelInfoBizModel.from.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractF

class HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel {
    var avatarUrl: String = ""
        set(value) {
            field = value
        }
    /**
     * Despite its name, this holds a label model rather than a URL string. It is set from
     * HomeRoomFeedLabelInfoBizModel.from.
     */
    var certLabelUrl: HomeRoomFeedLabelInfoBizModel? = null
    var content: String = ""
        set(value) {
            field = value
        }

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel"

        fun from(data: HomeHorizontalLiveCardInteractF?): HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel? {
            if (data == null) return null

            return HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel().apply {
                avatarUrl = data.avatarURL ?: ""
                certLabelUrl = HomeRoomFeedLabelInfoBizModel.from(data.certLabelInfo)
                content = data.content ?: ""
            }
        }
    }
}
