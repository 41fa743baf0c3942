/*
 * Converts a LuckyBagResult that may be null into a model with the bag and live ids, a win or lose
 * code from LiveRoomPendantLuckyBagResultStatus, the win details, and whether any winning audience
 * exists.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.LuckyBagResult

/**
 * 获取幸运包结果接口bizmodel
 */
class LiveRoomPendantLuckyBagResultBizModel {

    // 幸运包key
    var luckyBagId: Long = 0L
    // 直播id
    var liveId: Long = 0L
    // 中奖/未中奖 0未知，1已中奖，2未中奖
    var winningResult: Int = LiveRoomPendantLuckyBagResultStatus.LUCKY_BAG_RESULT_UNKNOWN
    // 幸运包中奖数据
    var luckyBagWinInfo: LiveRoomPendantLuckyBagWinInfoBizModel? = null
    //是否有获奖观众存在
    var isExistAudience: Boolean = true

    companion object {
        const val TAG = "LiveRoomPendantLuckyBagResultBizModel"
        fun from(result: LuckyBagResult?): LiveRoomPendantLuckyBagResultBizModel {
            val bizModel = LiveRoomPendantLuckyBagResultBizModel()
            // A null result yields a model with both ids at 0, the result UNKNOWN, no win info and
            // isExistAudience true.
            result?.let {
                bizModel.winningResult = it.winningResult ?: LiveRoomPendantLuckyBagResultStatus.LUCKY_BAG_RESULT_UNKNOWN
                bizModel.liveId = it.liveId ?: 0L
                bizModel.luckyBagId = it.luckyBagId ?: 0L
                // A missing flag defaults to true, which matches the field's own default, so
                // winners are assumed to be present.
                bizModel.isExistAudience = it.isExistAudience ?: true
                bizModel.luckyBagWinInfo = LiveRoomPendantLuckyBagWinInfoBizModel.from(it.luckyBagWinInfo)
            }
            return bizModel
        }
    }

}
