/*
 * Maps the music-club info protocol object into a mutable model, copying each field when the input
 * is non-null. A null input gives a model with default values, never null.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedMusicClubInfo

class SquareTrendFeedMusicClubDetailBizModel {
    companion object {
        private const val TAG = "SquareTrendFeedMusicClubDetailBizModel"
        fun from(data: SquareTrendFeedMusicClubInfo?):SquareTrendFeedMusicClubDetailBizModel {
            val bizModel = SquareTrendFeedMusicClubDetailBizModel()
            data?.run {
                // A missing club ID becomes 0, so 0 stands for an absent ID.
                bizModel.musicClubID = musicClubId ?: 0
                bizModel.musicClubName = musicClubName
                bizModel.musicClubAvatarURL = musicClubAvatarURL
                bizModel.musicClubLevelURL = musicClubLevelURL
                bizModel.musicClubIntro = musicClubIntro
            }
            return bizModel
        }
    }

    var musicClubID: Long = 0
    var musicClubName: String? = null
    var musicClubAvatarURL : String? = null
    var musicClubLevelURL : String? = null
    var musicClubIntro : String? = null
}
