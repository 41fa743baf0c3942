/*
 * Declares the network operations the small-gift effect component depends on: a one-shot comments
 * fetch and a polled float-screen fetch that carries radar version info. Both report only through
 * nullable callbacks, and only the float-screen call has a failure callback.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.network.contract

import app.radar.RadarPollRequestInfo
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenResponseBizModel
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

interface LiveRoomGiftSmallGiftNetworkContract {

    fun fetchLiveBroadcastComments(
        innerLiveId: Long,
        innerPerformanceId: String?,
        callback: ((responseLiveBroadcastComments: LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments) -> Unit)?
    )

    fun fetchLiveFloatScreen(
        liveID: Long,
        performanceID: String?,
        type: Int,
        requestInfo: RadarPollRequestInfo,
        onSuccess: ((responseBiz: LiveRoomGiftSmallGiftFloatScreenResponseBizModel)-> Unit)?,
        onFail: ((code: Int, toast: String) -> Unit)?
    )

    companion object {
        const val TAG = "LiveRoomGiftSmallGiftFloatScreenContract"
    }
}
