/*
 * Converts the protocol LiveVoteTopicInfo into a topic model. Each option is converted, then
 * numbered and given the topic's total. A null input gives null, and a missing total or voted
 * option ID becomes 0.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.live.protocol.LiveVoteTopicInfo

/**
 * 话题及其选项
 */
class LiveLanmeBexVoteTopicInfoBizModel {
    /** 话题标题 */
    var topicTitle: String? = null
    /** 总票数 */
    var totalVotes: Long = 0L
    /** 话题选项列表 */
    var optionList: List<LiveLanmeBexVoteTopicOptionBizModel> = emptyList()
    /** 已投票选项ID 默认0*/
    var votedOptionId: Long = 0L

    companion object {

        /**
         * 将服务端[LiveVoteTopicInfo] 转换为UI需要的数据
         */
        fun from(topicInfo: LiveVoteTopicInfo?): LiveLanmeBexVoteTopicInfoBizModel? {
            return topicInfo?.run {
                val uiTopicInfo = LiveLanmeBexVoteTopicInfoBizModel()
                uiTopicInfo.topicTitle = this.topicTitle
                uiTopicInfo.totalVotes = this.totalVotes ?: 0L
                // A null option list becomes empty, so optionList is never null.
                uiTopicInfo.optionList = this.optionList?.map {
                    LiveLanmeBexVoteTopicOptionBizModel.from(
                        it
                    )
                } ?: emptyList()

                // Numbering starts at 1, so three options get 1, 2 and 3. Each option also gets
                // the topic's totalVotes; for example, every option gets 120 when the topic has
                // 120 votes.
                uiTopicInfo.optionList.forEachIndexed { index, liveLanmeBexVoteTopicOptionBizModel ->
                    liveLanmeBexVoteTopicOptionBizModel.optionIndex = index + 1
                    liveLanmeBexVoteTopicOptionBizModel.totalVotes = this.totalVotes ?: 0L
                }

                // A missing votedOptionId becomes 0, the same as the field's default.
                uiTopicInfo.votedOptionId = this.votedOptionId ?: 0L
                uiTopicInfo
            }
        }
    }
}
