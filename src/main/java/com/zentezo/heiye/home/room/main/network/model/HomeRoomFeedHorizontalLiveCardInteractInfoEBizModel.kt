/*
 * Maps a nullable HomeHorizontalLiveCardInteractE into a model that carries only its remark; null
 * input returns null.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractE

class HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel {
    var remark: String? = null

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel"

        fun from(data: HomeHorizontalLiveCardInteractE?): HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel? {
            if (data == null) return null

            return HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel().apply {
                // The remark is copied as is, so it can be null even when the model exists.
                remark = data.remark
            }
        }
    }
}
