/*
 * Builds one page of lucky bag winners from the audience response and pairs it with the lucky bag
 * id the caller passes in, because that id is not read from the response. Each audience entry is
 * converted by the item model's from factory.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetLuckyBagAudience

// 幸运包观众获奖响应体
class LiveRoomPendantLuckyBagAudienceResultBizModel {

    // 幸运包id
    var luckyBagId: Long = 0

    // 唯一标识
    var performanceId: String = ""

    // 获奖者个数
    var winnersCount: Int = 0

    // 获奖者信息列表
    var audienceList: List<LiveRoomPendantLuckyBagAudienceItemBizModel> = emptyList()

    // 是否是最后一页
    var isLast: Boolean = false


    companion object {
        const val TAG = "LiveRoomPendantLuckyBagAudienceResponseBizModel"
        fun from(luckyBagId: Long, response: ResponseGetLuckyBagAudience): LiveRoomPendantLuckyBagAudienceResultBizModel {
            val bizModel = LiveRoomPendantLuckyBagAudienceResultBizModel()
            bizModel.luckyBagId = luckyBagId
            bizModel.performanceId = response.performanceId ?: ""
            bizModel.winnersCount = response.winnersCount ?: 0
            bizModel.isLast = response.isLast ?: false
            // When the list is null, the field keeps its empty default, so callers can iterate
            // over it without a null check.
            response.luckyBagAudienceList?.let {
                bizModel.audienceList = it.map { luckyBagAudience ->
                    LiveRoomPendantLuckyBagAudienceItemBizModel.from(luckyBagAudience)
                }
            }
            return bizModel
        }
    }

}
