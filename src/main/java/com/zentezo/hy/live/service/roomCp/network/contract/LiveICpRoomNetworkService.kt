package com.zentezo.hy.live.service.roomCp.network.contract

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomCp.bean.response.LiveResponseCpChatCardInfo

/**
 *@Description: CP房间网络服务
 */
interface LiveICpRoomNetworkService {

    /**
     * 卡片详情信息
     * @param callback 结果回调
     */
    fun requestLaunchChatValueInfo(type: Int, callback: ((LiveResponseCpChatCardInfo?) -> Unit)?)

    /**
     * 发送直播间cp卡片
     * @param cardId 卡片ID
     * @param targetUserId cp对象的用户ID
     * @param isFree 卡片是否免费发送
     * @param callback 结果回调
     */
    fun sendCpRoomChatCard(type:Int,liveId: Long, cardId: Long, targetUserId: Long,isFree: Boolean, callback: ((LiveBaseNetworkResponse?) -> Unit)?)
}
