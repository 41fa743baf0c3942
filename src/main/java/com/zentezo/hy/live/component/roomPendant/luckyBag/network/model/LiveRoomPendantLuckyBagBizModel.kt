/*
 * Combines a lucky bag id supplied by the caller with the task info response. The nested task info
 * is converted through its own model's from factory, while the result is kept as the raw protocol
 * LuckyBagResult.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.LuckyBagResult
import fm.lizhi.hy.live.protocol.service.ResponseGetLuckyBagTaskInfo

// 幸运礼物红包
class LiveRoomPendantLuckyBagBizModel {

    // 红包id
    var luckBagId: Long = 0

    // 幸运包状态
    var status: Int = 0

    // 剩余倒计时
    var countDownTime: Int = 0

    // 幸运包任务信息
    var luckyBagTaskInfo: LiveRoomPendantLuckyBagTaskInfoBizModel? = null

    // 红包结果
    var luckyBagResult: LuckyBagResult? = null

    companion object {
        fun from(luckBagId: Long, taskInfo: ResponseGetLuckyBagTaskInfo): LiveRoomPendantLuckyBagBizModel {
            val bizModel = LiveRoomPendantLuckyBagBizModel()
            bizModel.luckBagId = luckBagId
            bizModel.status = taskInfo.status ?: 0
            bizModel.countDownTime = taskInfo.countDownTime ?: 0
            // This stays null when the response carries no task info, so callers must null-check
            // it.
            bizModel.luckyBagTaskInfo = taskInfo.luckyBagTaskInfo?.let {
                LiveRoomPendantLuckyBagTaskInfoBizModel.from(it)
            }
            // This is stored unconverted, and LiveRoomPendantLuckyBagResultBizModel.from accepts
            // this nullable type to convert it.
            bizModel.luckyBagResult = taskInfo.luckyBagResult
            return bizModel
        }
    }

}
