/*
 * Converts an HYGameUserAuditStatusData message into a mutable model of status, scene type, game
 * name, expiry and user. A null input yields null rather than a default-filled object.
 */
package com.zentezo.hy.small.game.network.model

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.zalnera.ZalneRaBusiness.HYGameUserAuditStatusData

class HYFenvaNiaAuditStatusBizModel {
    var status: Int = 0
    var sceneType = 0

    var gameName: String = ""
    var expireTime: Long = 0L
    var user: SimpleUser? = null

    companion object {
        const val TAG: String = "HYFenvaNiaAuditStatusBizModel"
        fun from(data: HYGameUserAuditStatusData?): HYFenvaNiaAuditStatusBizModel? {
            if (data == null) return null
            val result = HYFenvaNiaAuditStatusBizModel()
            result.status = data.status
            result.sceneType = data.sceneType
            result.gameName = data.gameName
            result.expireTime = data.expireTime
            // Builds a fresh SimpleUser from the message's user instead of keeping the message
            // object itself.
            result.user = SimpleUser(data.user)
            return result
        }
    }
}
