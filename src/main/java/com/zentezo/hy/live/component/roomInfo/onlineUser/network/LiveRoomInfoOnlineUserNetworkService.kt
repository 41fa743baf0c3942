/*
 * Sends the online room user list request through a client that is created once and reused. The
 * reply is mapped by RoomUserListCallback and handed to the caller's callback. No other state is
 * kept, so each call is an independent request.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.contract.LiveRoomInfoOnlineUserNetworkContract
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserResponseBizModel
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRoomUserList

/**
 * 在线用户网络请求服务
 */
class LiveRoomInfoOnlineUserNetworkService : LiveRoomInfoOnlineUserNetworkContract {

    companion object {}

    /**
     * Built on the first request, then reused for every later call made on this instance.
     */
    private val liveServiceClient by lazy {
        LiveServiceClient()
                .withConfig()
    }

    override fun requestRoomUserList(
        liveId: Long,
        njId: Long,
        performanceId: String,
        type: Int,
        callback: ((LiveRoomInfoOnlineUserResponseBizModel?) -> Unit)?
    ) {
        // The request takes njId before liveId, the reverse of this method's parameters, so
        // swapping them would mix up the two ids.
        liveServiceClient.roomUserList(
            RequestRoomUserList(njId, liveId, performanceId, type),
            RoomUserListCallback(callback)
        )
    }
}
