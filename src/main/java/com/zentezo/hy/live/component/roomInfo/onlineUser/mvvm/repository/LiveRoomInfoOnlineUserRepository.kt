/*
 * Forwards online-user list requests from the view model to a lazily created network service,
 * passing every argument through unchanged. The callback may be null, and it receives a response
 * model that may also be null. Because the callback is handed straight to the network service,
 * when and how often it runs is decided there.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.mvvm.repository

import com.zentezo.hy.live.component.roomInfo.onlineUser.network.LiveRoomInfoOnlineUserNetworkService
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserResponseBizModel

class LiveRoomInfoOnlineUserRepository {

    companion object {}

    /**
     * 网络服务
     */
    private val networkService by lazy { LiveRoomInfoOnlineUserNetworkService() }

    /**
     * 房间用户列表
     */
    fun requestRoomUserList2(liveId: Long,
                             userId: Long,
                             performanceId: String,
                             type: Int,
                             onRequestCallBack: ((LiveRoomInfoOnlineUserResponseBizModel?) -> Unit)?) {
        // The userId argument holds the njId that the view model passes in.
        networkService.requestRoomUserList(liveId,
            userId,
            performanceId,
            type, onRequestCallBack)
    }

}
