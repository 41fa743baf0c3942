/*
 * Builds the combined vote config result from a get-vote-config response, passing each part that
 * is present to its own parser. Either field stays null when the response lacks that part, so
 * callers must null-check both.
 */
package com.zentezo.hy.live.component.roomOperation.vote.network.model

import fm.lizhi.hy.protocol.live.response.ResponseGetVoteConfig

/**
 * @desc: 投票配置获取结果结构
 */
class LiveRoomOperationVoteConfigBizModel {
    var anchorConfigBizModel: LiveRoomOperationVoteAnchorConfigBizModel? = null
    var topicConfigBizModel: LiveRoomOperationVoteTopicConfigBizModel? = null

    companion object {
        fun from(responseGetVoteConfig: ResponseGetVoteConfig): LiveRoomOperationVoteConfigBizModel {
            val configBizModel = LiveRoomOperationVoteConfigBizModel()

            // 主播配置解析
            responseGetVoteConfig.anchorConfig?.let {
                configBizModel.anchorConfigBizModel = LiveRoomOperationVoteAnchorConfigBizModel.from(it)
            }

            // 话题配置解析
            responseGetVoteConfig.topicConfig?.let {
                configBizModel.topicConfigBizModel = LiveRoomOperationVoteTopicConfigBizModel.form(it)
            }
            // Returned even when both parts were absent, giving an object with two null fields.
            return configBizModel
        }
    }
}
