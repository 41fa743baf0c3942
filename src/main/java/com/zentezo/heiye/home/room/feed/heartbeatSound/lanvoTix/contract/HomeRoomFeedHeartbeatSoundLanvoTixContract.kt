package com.zentezo.heiye.home.room.feed.heartbeatSound.lanvoTix.contract

/**
 * Analytics hooks of this page: each method reports one click, exposure or view event.
 */
interface HomeRoomFeedHeartbeatSoundLanvoTixContract {

    fun reportHeartbeatVoiceContentExposure(liveId: String, tabName: String, liveRoomName: String, position: Int, contentType: String)

    fun reportHeartbeatVoiceContentClick(liveId: String, tabName: String, liveRoomName: String, position: Int, contentType: String)

    fun reportVoiceStateAppClick(playState: String, tagName: String, userId: String)
}
