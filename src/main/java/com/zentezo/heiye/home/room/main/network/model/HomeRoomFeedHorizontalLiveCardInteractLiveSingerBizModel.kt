/*
 * Maps a nullable LiveSinger into a model with the singer id, name and portrait; null input
 * returns null.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.LiveSinger

class HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel {
    /**
     * The 0 default holds only for instances not built by from. from copies the source singerId
     * with no fallback, unlike the ids in the card item model.
     */
    var singerId: Long? = 0
    var singerName: String? = null
    var singerPortrait: String? = null

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel"

        fun from(data: LiveSinger?): HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel? {
            if (data == null) return null

            return HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel().apply {
                singerId = data?.singerId
                singerName = data?.singerName
                singerPortrait = data?.singerPortrait
            }
        }
    }
}
