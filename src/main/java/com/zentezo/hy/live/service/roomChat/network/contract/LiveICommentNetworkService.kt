/*
 * Declares the comment network calls, each keyed by a performance id string and answered through a
 * callback. The emotion list callback may receive a null response, and the GaldaRio effects come
 * back through a scene block.
 */
package com.zentezo.hy.live.service.roomChat.network.contract

import com.zentezo.hy.live.component.common.contract.LiveIReqSceneBlock
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import app.response2.IntervalListResponse

interface LiveICommentNetworkService {

    fun fetchEmotionList(performanceId: String, callback: (response: IntervalListResponse?) -> Unit)

    fun fetchLiveGaldaRioEffect(
        performanceId: String,
        callback: LiveIReqSceneBlock<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects?>
    )
}
