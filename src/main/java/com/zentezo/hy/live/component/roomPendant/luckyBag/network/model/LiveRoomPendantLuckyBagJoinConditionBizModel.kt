/*
 * Maps a LuckyBagJoinCondition into a model whose isComplete flag is derived from completeState on
 * every read rather than stored.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.LuckyBagJoinCondition

// 幸运包参与条件
class LiveRoomPendantLuckyBagJoinConditionBizModel {

    // 完成状态
    var completeState: Int = 0

    // 描述
    var description: String = ""

    // 类型
    var type: Int = 0

    // 完成状态为2时表示已完成
    val isComplete: Boolean
        get() = 2 == completeState

    companion object {
        /**
         * conditionDesc is renamed to description. A null completeState becomes 0, so isComplete
         * is false unless the server sent 2.
         */
        fun from(condition: LuckyBagJoinCondition): LiveRoomPendantLuckyBagJoinConditionBizModel {
            val bizModel = LiveRoomPendantLuckyBagJoinConditionBizModel()
            bizModel.completeState = condition.completeState ?: 0
            bizModel.description = condition.conditionDesc ?: ""
            bizModel.type = condition.type ?: 0
            return bizModel
        }
    }

}
