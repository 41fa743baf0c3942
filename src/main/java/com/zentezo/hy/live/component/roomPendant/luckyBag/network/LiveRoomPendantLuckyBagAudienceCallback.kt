/*
 * Bridges the lucky bag audience request to a plain lambda: the luckyBagId stored at construction
 * is combined with the response, so the built model carries the bag that was asked for.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceResultBizModel
import fm.lizhi.hy.live.protocol.service.ResponseGetLuckyBagAudience

/**
 * 获取幸运袋用户回调
 */
class LiveRoomPendantLuckyBagAudienceCallback constructor(
    private val callBack: (LiveRoomPendantLuckyBagAudienceResultBizModel) -> Unit,
    val luckyBagId: Long,
) : CommonIDLMethodCallback<ResponseGetLuckyBagAudience> {

    override fun onResultSuccess(result: ResponseGetLuckyBagAudience) {
        callBack.invoke(LiveRoomPendantLuckyBagAudienceResultBizModel.from(luckyBagId, result))
    }

    /**
     * Callers waiting on callBack therefore receive nothing when the request fails.
     */
    override fun onResultFail(code: Int, msg: String) {
        // failures are ignored
    }

}
