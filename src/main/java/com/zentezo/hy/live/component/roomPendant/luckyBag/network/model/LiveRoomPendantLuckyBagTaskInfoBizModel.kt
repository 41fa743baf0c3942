/*
 * Converts a protocol LuckyBagTaskInfo into a plain model holding its action, join conditions and
 * award info. Each call to from builds a fresh instance, and a null protocol action becomes an
 * empty string.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.LuckyBagTaskInfo

/**
 * 福袋任务信息
 * @property conditionList List<LiveRoomPendantLuckyBagJoinConditionBizModel>?
 * @property action String
 * @property luckyBagAwardInfo LiveRoomPendantLuckyBagAwardInfoBizModel?
 */
class LiveRoomPendantLuckyBagTaskInfoBizModel {
    var conditionList: List<LiveRoomPendantLuckyBagJoinConditionBizModel>? = null
    var action: String = ""
    var luckyBagAwardInfo: LiveRoomPendantLuckyBagAwardInfoBizModel? = null

    companion object {
        /**
         * 转换为当前 Model
         * @param luckyBagTaskInfo LuckyBagTaskInfo
         */
        fun from(luckyBagTaskInfo: LuckyBagTaskInfo): LiveRoomPendantLuckyBagTaskInfoBizModel {
            return LiveRoomPendantLuckyBagTaskInfoBizModel().apply {
                action = luckyBagTaskInfo.action.orEmpty()
                // A null protocol list stays null rather than becoming empty, so callers must tell
                // a missing list from an empty one. Each element is converted by the condition
                // model's own from.
                conditionList = luckyBagTaskInfo.conditionList?.map {
                    LiveRoomPendantLuckyBagJoinConditionBizModel.from(it)
                }
                // Award info is converted only when present; otherwise the field keeps its null
                // default.
                luckyBagAwardInfo = luckyBagTaskInfo.luckyBagAwardInfo?.let {
                    LiveRoomPendantLuckyBagAwardInfoBizModel.from(it)
                }
            }
        }
    }
}
