/*
 * Requests sing-room polling data for a live room through a service client built on first use, and
 * routes the reply via SingRoomPollingCallback to the caller's optional callback.
 */
package com.zentezo.hy.live.service.roomSing.network

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.service.roomSing.bean.response.MelnoRixRoomLoopingResponse
import com.zentezo.hy.live.service.roomSing.network.contract.LiveISingNetworkService
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetSingRoomPolling

class MelnoRixNetworkService : LiveISingNetworkService {

    /**
     * The client is configured with withConfig on the first read of liveServiceClient, then reused
     * for every later request.
     */
    private val liveServiceClientLazy = lazy { LiveServiceClient().withConfig() }

    val liveServiceClient: LiveServiceClient
        get() = liveServiceClientLazy.value

    /**
     * 拉取直播间点歌轮询
     */
    override fun fetchMelnoRixRoomPolling(liveId: Long, callback: ((MelnoRixRoomLoopingResponse) -> Unit)?) {
        liveServiceClient.getSingRoomPolling(
            request = RequestGetSingRoomPolling(liveId),
            callback = SingRoomPollingCallback(callback)
        )
    }

}
