/*
 * Copies the game fields of a nullable HomeHorizontalLiveCardInteractG into a model, and null
 * input returns null. A missing status type becomes 0, while the string fields keep any nulls from
 * the source.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractG

class HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel {
    /**
     * 0 is both the default and the value used when the source status type is null.
     */
    var gameStatusType: Int = 0
    var gameStatusBackgroundColor: String? = null
    var gameIconURL: String? = null
    var gameName: String? = null
    var gameNameTextColor: String? = null
    var gameDesc: String? = null

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel"

        fun from(data: HomeHorizontalLiveCardInteractG?): HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel? {
            if (data == null) return null

            return HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel().apply {
                gameStatusType = data.gameStatusType?:0
                // Source and model names differ here. backgroundColor feeds
                // gameStatusBackgroundColor, and below, gameNameColor feeds gameNameTextColor.
                gameStatusBackgroundColor = data.backgroundColor
                gameName = data.gameName
                gameNameTextColor = data.gameNameColor
                gameDesc = data.gameDesc
                gameIconURL = data.gameIconURL
            }
        }
    }
}
