/*
 * Declares how sing-room polling data is fetched for a live id, delivering the response to an
 * optional callback.
 */
package com.zentezo.hy.live.service.roomSing.network.contract

import com.zentezo.hy.live.service.roomSing.bean.response.MelnoRixRoomLoopingResponse

/**
 * 唱歌房轮询网络接口
 */
interface LiveISingNetworkService {

    fun fetchMelnoRixRoomPolling(liveId: Long, callback: ((data: MelnoRixRoomLoopingResponse) -> Unit)?)
}
