/*
 * Copies a nullable RoomActivityInfo from the rank protocol into a model with icon, background,
 * title, description and description colour. All of these stay nullable, and null input returns
 * null.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.rank.protocol.RoomActivityInfo

class HomeRoomFeedHorizontalLiveCardInteractRoomActivityInfo {
    var iconUrl: String? = null
    var backgroundURL: String? = null
    var title: String? = null
    var desc: String? = null
    var descColor: String? = null

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractRoomActivityInfo"

        fun from(data: RoomActivityInfo?): HomeRoomFeedHorizontalLiveCardInteractRoomActivityInfo? {
            if (data == null) return null

            // Each field is copied one to one with no defaults. A value missing on the source
            // stays null here, and code reading the model must handle that.
            return HomeRoomFeedHorizontalLiveCardInteractRoomActivityInfo().apply {
                this.iconUrl = data.iconUrl
                this.backgroundURL = data.backgroundURL
                this.title = data.title
                this.desc = data.desc
                this.descColor = data.descColor
            }
        }
    }
}
