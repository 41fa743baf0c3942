/*
 * Local copy of a recommended user's id, portrait, nickname, gender and band.
 */
package com.zentezo.heiye.mine.bean

import fm.lizhi.hy.live.protocol.RecommendUser

class UserRecommendUser {
    var userId: Long = 0
    var portrait: String? = ""
    var nickName: String? = ""
    var gender: Int = 0
    var band: String? = ""

    companion object {
        /**
         * A null source yields an instance with its defaults: userId 0, gender 0 and empty
         * strings.
         */
        fun from(recommendUser: RecommendUser?): UserRecommendUser {
            return UserRecommendUser().apply {
                recommendUser?.let {
                    this.userId = it.userId
                    this.portrait = it.portrait
                    this.nickName = it.nickName
                    this.gender = it.gender
                    this.band = it.band
                }
            }

        }
    }
}
