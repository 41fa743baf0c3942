/*
 * Converts one protocol music-club entry into a model with an id and an avatar URL.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import fm.lizhi.hy.live.protocol.HomeMusicClub

@Suppress("MemberVisibilityCanBePrivate")
class HomeRoomFeedMatchCardMusicClubBizModel {

    /** 音乐俱乐部ID */
    var musicClubId: Long = 0L

    /** 音乐俱乐部头像 */
    var musicClubAvatar: String? = null

    companion object {
        private const val TAG = "HomeRoomFeedMatchCardMusicClubBizModel"

        fun from(info: HomeMusicClub?): HomeRoomFeedMatchCardMusicClubBizModel {
            return HomeRoomFeedMatchCardMusicClubBizModel().apply {
                // Null fields inside the input become 0 and an empty avatar string, but a null
                // input leaves the avatar null.
                info?.let {
                    musicClubId = it.musicClubId ?: 0L
                    musicClubAvatar = it.musicClubAvatar ?: ""
                }
            }
        }
    }

}
