/*
 * Assembles the full vote info model from a ResponseGetVoteInfo response. Each nested protocol
 * block is turned into its own model by that model's from method, and this class only groups the
 * results. Any nested field can end up null.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo

/**
 * "performanceId": String,                        //玩法id
 * "voteType": int,                                //投票类型
 * "basicInfo": LiveVoteBasicInfoItem,           //基础信息
 * "stateInfo": LiveVoteStateInfoItem,           //状态信息
 * "multipleInfo": LiveVoteMultipleInfoItem,     //累计量信息
 * "topicInfo": LiveVoteTopicInfoItem,           //话题信息
 */
class LiveLanmeBexVoteInfoBizModel {

    var performanceId: String? = null // 投票对应的玩法id

    var voteType: Int = 0 // 投票类型

    var basicInfo: LiveLanmeBexVoteBasicInfoBizModel? = null // 基础信息

    var stateInfo: LiveLanmeBexVoteStateInfoBizModel? = null // 状态信息

    var multipleInfo: LiveLanmeBexVoteMultipleInfoBizModel? = null // 累计量信息

    var topicInfo: LiveLanmeBexVoteTopicInfoBizModel? = null // 话题信息

    companion object {
        /**
         * The response itself must not be null. Nested parts are passed on without being checked,
         * so each part's from method must handle null. For example, a missing basicInfo yields a
         * null basicInfo field.
         */
        fun from(result: ResponseGetVoteInfo): LiveLanmeBexVoteInfoBizModel {
            return LiveLanmeBexVoteInfoBizModel().apply {
                performanceId = result.performanceId
                // A missing voteType becomes 0, which matches the field's default.
                voteType = result.voteType ?: 0
                basicInfo = LiveLanmeBexVoteBasicInfoBizModel.from(result.basicInfo)
                stateInfo = LiveLanmeBexVoteStateInfoBizModel.from(result.stateInfo)
                multipleInfo = LiveLanmeBexVoteMultipleInfoBizModel.from(result.multipleInfo)
                topicInfo = LiveLanmeBexVoteTopicInfoBizModel.from(result.topicInfo)
            }
        }
    }
}
