/*
 * Declares how the mall entrance configuration is fetched: an optional callback receives a
 * possibly null model, and a Future is returned for the request, plus a log tag constant.
 */
package com.zentezo.hy.live.component.roomOperation.main.network.contract

import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainMallEntranceConfigBizModel
import com.zentezo.itnet.lthrift.service.Future

interface LiveRoomOperationMainMallEntranceConfigContract {

    /**
     * 拉取商城配置
     */
    fun fetchMallEntranceConfig(
        liveId: Long,
        gameRoomId: Long,
        callback: ((LiveRoomOperationMainMallEntranceConfigBizModel?) -> Unit)?
    ): Future

    companion object {
        const val TAG = "LiveRoomOperationMainMallEntranceConfigContract"
    }
}
