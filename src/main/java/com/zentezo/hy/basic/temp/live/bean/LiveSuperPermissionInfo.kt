/*
 * Carries a user's super permission type and operation time, built either from a user record or
 * from an edit-permission response.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.zentezo.zalnera.ZalneRaBusiness
import fm.lizhi.hy.live.protocol.service.ResponseEditSuperPermission

class LiveSuperPermissionInfo {
    var type = 0
    var operationTime = 0L
    var userId = 0L

    companion object {
        /**
         * userId stays 0 here; only the response overload sets it.
         */
        fun from(liveUser: ZalneRaBusiness.zalneRaUser): LiveSuperPermissionInfo {
            val superPermissionInfo = LiveSuperPermissionInfo()
            superPermissionInfo.type = liveUser.superPermissionInfo.type
            superPermissionInfo.operationTime = liveUser.superPermissionInfo.operationTime
            return superPermissionInfo
        }

        fun from(userId: Long, response: ResponseEditSuperPermission?): LiveSuperPermissionInfo {
            val superPermissionInfo = LiveSuperPermissionInfo()
            superPermissionInfo.userId = userId
            // A null response or missing permission info gives type 0 and time 0, matching the
            // field defaults.
            superPermissionInfo.type = response?.superPermissionInfo?.type ?: 0
            superPermissionInfo.operationTime = response?.superPermissionInfo?.operationTime ?: 0L
            return superPermissionInfo
        }
    }
}
