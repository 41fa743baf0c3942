/*
 * Converts a nullable HomeHorizontalLiveCardInteractD into a model holding its own list of the
 * member avatar strings. Null input returns null rather than an empty model.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardInteractD

class HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel {
    /**
     * Created on first access. It is filled only by from, so a null source list leaves it empty.
     */
    val memberAvatarList: MutableList<String> by lazy {
        mutableListOf()
    }

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel"

        fun from(data: HomeHorizontalLiveCardInteractD?): HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel? {
            if (data == null) return null

            return HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel().apply {
                data.memberAvatarList?.forEach {
                    this.memberAvatarList.add(it)
                }
            }
        }
    }
}
