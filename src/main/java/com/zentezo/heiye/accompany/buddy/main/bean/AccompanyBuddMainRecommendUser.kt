/*
 * Profile holder for a recommended user, not an ItemBean, filled from a RecommendUser protocol
 * object through from.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import fm.lizhi.hy.live.protocol.RecommendUser

class AccompanyBuddMainRecommendUser {
    var userId: Long = 0
    var portrait: String? = ""
    var nickName: String? = ""

    /**
     * 用户性别
     */
    var gender: Int = 0

    var band: String? = ""

    companion object {

        /**
         * Always returns a new instance; a null input yields the defaults (userId 0, gender 0,
         * empty strings) instead of failing, so callers need no null check.
         */
        fun from(recommendUser: RecommendUser?): AccompanyBuddMainRecommendUser {
            return AccompanyBuddMainRecommendUser().apply {
                if (recommendUser != null) {
                    userId = recommendUser.userId
                    portrait = recommendUser.portrait
                    nickName = recommendUser.nickName
                    gender = recommendUser.gender
                    band = recommendUser.band
                }
            }
        }
    }
}
