/*
 * Parses a topic vote config from the protocol into duration beans, condition beans and
 * option-count bounds. Null lists from the protocol become empty lists. Null bounds fall back to 2
 * and 8, the same values the fields start with, so a model built directly and one parsed from a
 * sparse config agree.
 */
package com.zentezo.hy.live.component.roomOperation.vote.network.model

import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import fm.lizhi.hy.live.protocol.LiveVoteTopicConfig

/**
 * @desc: liveTopicConfig相关配置解析结构
 */
class LiveRoomOperationVoteTopicConfigBizModel {

    var durationList: MutableList<LiveRoomOperationVoteConfigBean> = mutableListOf()
        set(value) {
            field = value
        }

    var conditionList: MutableList<LiveRoomOperationVoteConfigBean> = mutableListOf()
        set(value) {
            field = value
        }

    // 选项个数下限
    var optionCountMinLimit: Int = 2

    // 选项个数上限
    var optionCountMaxLimit: Int = 8

    companion object {
        fun form(liveVoteTopicConfig: LiveVoteTopicConfig): LiveRoomOperationVoteTopicConfigBizModel {
            val configBizModel = LiveRoomOperationVoteTopicConfigBizModel()
            // 持续时间配置解析
            val durationList = liveVoteTopicConfig.durationList ?: listOf()
            durationList.forEach {
                configBizModel.durationList.add(
                    LiveRoomOperationVoteConfigBean.from(it)
                )
            }

            // 投票资格配置解析
            val conditionList = liveVoteTopicConfig.conditionList ?: listOf()
            // Conditions go through the same bean parser as durations and keep the protocol order.
            conditionList.forEach {
                configBizModel.conditionList.add(
                    LiveRoomOperationVoteConfigBean.from(it)
                )
            }

            // 个数限制解析
            configBizModel.optionCountMinLimit = liveVoteTopicConfig.optionCountMinLimit ?: 2
            // For example, a config with a minimum of 3 and no maximum yields bounds of 3 to 8;
            // the bounds are stored as given, with no check between them.
            configBizModel.optionCountMaxLimit = liveVoteTopicConfig.optionCountMaxLimit ?: 8

            return configBizModel
        }
    }
}
