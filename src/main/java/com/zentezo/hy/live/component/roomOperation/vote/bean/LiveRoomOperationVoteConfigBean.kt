/*
 * Two factories copy either a vote duration or a vote condition into the same id and text pair.
 * Neither sets isPlaceHolder, so it stays false.
 */
package com.zentezo.hy.live.component.roomOperation.vote.bean

import fm.lizhi.hy.live.protocol.LiveVoteConfigCondition
import fm.lizhi.hy.live.protocol.LiveVoteConfigDuration

/**
 * 话题投票配置条件信息数据体
 */
class LiveRoomOperationVoteConfigBean {
    var id:Long = 0
    var text:String = ""

    /**
     * 是否占位符
     */
    var isPlaceHolder:Boolean = false

    companion object {
        /**
         * 通过 LiveVoteConfigDuration 实体 转换数据体
         *
         * @param duration 话题投票时长配置信息实体
         *
         * @return LiveRoomOperationVoteConfigBean
         */
        fun from(duration: LiveVoteConfigDuration): LiveRoomOperationVoteConfigBean {
            return LiveRoomOperationVoteConfigBean().apply {
                // A null durationId becomes 0 and a null title becomes an empty string, so neither
                // field is left null.
                id = duration.durationId ?: 0
                text = duration.durationTitle ?: ""
            }
        }

        /**
         * 通过 LiveVoteConfigCondition 实体 转换数据体
         *
         * @param condition 话题投票条件配置信息实体
         *
         * @return LiveRoomOperationVoteConfigBean
         */
        fun from(condition: LiveVoteConfigCondition): LiveRoomOperationVoteConfigBean {
            return LiveRoomOperationVoteConfigBean().apply {
                // Handles nulls the same way as the duration factory: a missing id gives 0 and a
                // missing title gives empty text.
                id = condition.conditionId ?: 0
                text = condition.conditionTitle ?: ""
            }
        }
    }
}
