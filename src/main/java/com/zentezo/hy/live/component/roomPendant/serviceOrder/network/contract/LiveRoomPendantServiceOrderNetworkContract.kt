/*
 * Declares the one request a service order network layer must offer: fetch orders by live id
 * through an optional callback.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.network.contract

import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel

/**
 *    desc  : 直播间挂件 服务订单 网络服务协议
 */
interface LiveRoomPendantServiceOrderNetworkContract {
    fun getServiceOrderInfo(
        liveId: Long,
        callback: ((List<LiveRoomPendantServiceOrderBizModel>) -> Unit)?
    )
}
