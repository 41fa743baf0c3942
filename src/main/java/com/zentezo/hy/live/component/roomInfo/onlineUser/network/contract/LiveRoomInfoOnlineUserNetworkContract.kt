/*
 * Declares how the online user list is fetched: request ids plus an optional callback that takes a
 * mapped response or null.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network.contract

import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserResponseBizModel

interface LiveRoomInfoOnlineUserNetworkContract {

    /**
     * 房间用户列表请求
     */
    fun requestRoomUserList(
        liveId: Long,
        njId: Long,

        performanceId: String,
        type: Int,
        callback: ((LiveRoomInfoOnlineUserResponseBizModel?) -> Unit)?
    )
}
