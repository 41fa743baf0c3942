/*
 * Wraps the task info request's result for a plain lambda: on success the response is turned into
 * a business model paired with the luckyBagId kept from construction, so the model names the bag
 * that was requested.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagBizModel
import fm.lizhi.hy.live.protocol.service.ResponseGetLuckyBagTaskInfo

/**
 * 幸运袋任务信息回调
 */
class LiveRoomPendantLuckyBagTaskInfoCallback constructor(
    private val callBack: (LiveRoomPendantLuckyBagBizModel) -> Unit,
    val luckyBagId: Long,
) : CommonIDLMethodCallback<ResponseGetLuckyBagTaskInfo> {

    override fun onResultSuccess(result: ResponseGetLuckyBagTaskInfo) {
        callBack.invoke(LiveRoomPendantLuckyBagBizModel.from(luckyBagId, result))
    }

    /**
     * Nothing reaches callBack here, so callers get no result for a failed request.
     */
    override fun onResultFail(code: Int, msg: String) {
        // failures are ignored
    }

}
