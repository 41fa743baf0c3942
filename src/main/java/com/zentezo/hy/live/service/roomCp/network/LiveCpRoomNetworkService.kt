/*
 * Sends the two CP room chat card requests through one lazily built service client: one fetches
 * card info for a type, the other sends a card from one user to another. Each call wraps the
 * caller's optional function in its matching callback class. Results reach the caller
 * asynchronously through those adapters, not as return values.
 */
package com.zentezo.hy.live.service.roomCp.network

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.component.lanmeBex.cp.utils.LiveCpRoomLogUtil
import com.zentezo.hy.live.service.roomCp.bean.response.LiveResponseCpChatCardInfo
import com.zentezo.hy.live.service.roomCp.network.contract.LiveICpRoomNetworkService
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestCpChatCardInfo
import fm.lizhi.hy.live.protocol.service.RequestCpChatCardOperate

/**
 * CP 房网络服务：请求聊天卡信息、发送聊天卡
 */
class LiveCpRoomNetworkService : LiveICpRoomNetworkService {
    //初始化client
    private val liveServiceClientLazy by lazy { LiveServiceClient().withConfig() }
    /**
     * The client is created and configured on first access, then reused by both requests.
     */
    private val liveServiceClient get() = liveServiceClientLazy

    /**
     * 获取相应的数据配置
     */
    override fun requestLaunchChatValueInfo(type: Int, function: ((contentBean: LiveResponseCpChatCardInfo?) -> Unit)?) {
        // A failed request never reaches function, because ChatValueCallback only logs errors.
        liveServiceClient.cpChatCardInfo(RequestCpChatCardInfo(type), ChatValueCallback(function))
    }

    /**
     * 发送聊天卡片
     */
    override fun sendCpRoomChatCard(
        type: Int,
        cardId: Long,
        fromUserId: Long,
        toUserId: Long,
        isOnLine: Boolean,
        function: ((contentBean: LiveBaseNetworkResponse?) -> Unit)?
    ) {
        LiveCpRoomLogUtil.get().logDebug("send chat card")
        liveServiceClient.cpChatCardOperate(
            RequestCpChatCardOperate(
                type, cardId, fromUserId, toUserId, isOnLine
            ), ChatCardCallback(function)
        )
    }
}
