/*
 * Copies a user's noble action, level and status from the protocol. A null source gives an empty
 * action and a level and status of 0.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network.model

import fm.lizhi.hy.live.protocol.UserNobleInfo

class LiveRoomInfoOnlineUserNobleInfoBizModel {
    var nobleAction: String = ""
    var nobleLevel: Int = 0
    var nobleStatus: Int = 0

    companion object {
        public fun from(nobel: UserNobleInfo?): LiveRoomInfoOnlineUserNobleInfoBizModel {
            val model = LiveRoomInfoOnlineUserNobleInfoBizModel()
            model.nobleAction = nobel?.nobleAction ?: ""
            model.nobleLevel = nobel?.nobleLevel ?: 0
            model.nobleStatus = nobel?.nobleStatus ?: 0
            return model
        }
    }
}
