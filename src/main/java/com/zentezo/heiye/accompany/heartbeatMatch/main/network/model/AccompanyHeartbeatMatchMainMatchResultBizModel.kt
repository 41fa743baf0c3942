/*
 * Holds the outcome of a heartbeat match request. It combines the response with the avatar and
 * user ID that the caller already knows.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.network.model

import fm.lizhi.hy.social.protocol.service.ResponseMatchHeartBeatMatchAnchor

class AccompanyHeartbeatMatchMainMatchResultBizModel {
    /** 是否匹配成功 */
    var matchSuccess: Boolean = false

    /** 匹配到的用户ID */
    var targetUserId: Long = 0

    /** 目标用户的头像 */
    var targetAvatar: String = ""

    /** 匹配成功的 action scheme */
    var matchSuccessAction: String = ""

    /** 主播状态 */
    var anchorStatus: Int = -1

    companion object {
        /**
         * Always sets matchSuccess to true. targetAvatar and targetUserId come from the arguments,
         * not from the response.
         */
        fun from(response: ResponseMatchHeartBeatMatchAnchor, targetAvatar: String, uid: Long): AccompanyHeartbeatMatchMainMatchResultBizModel {
            return AccompanyHeartbeatMatchMainMatchResultBizModel().apply {
                this.matchSuccess = true
                this.matchSuccessAction = response.action ?: ""
                this.targetAvatar = targetAvatar
                this.targetUserId = uid
                // A missing status falls back to -1, which matches the property default.
                this.anchorStatus = response.anchorStatus ?: -1
            }
        }
    }
}
