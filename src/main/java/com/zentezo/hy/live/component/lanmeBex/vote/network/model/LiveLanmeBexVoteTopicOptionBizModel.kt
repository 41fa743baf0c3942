/*
 * Holds one topic option for list display, built from the protocol LiveVoteTopicOption. from sets
 * only the ID, title and votes, with missing numbers as 0. The topic converter fills optionIndex
 * and totalVotes afterwards. isSelected and hasVoted stay false here.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.LiveVoteTopicOption

/**
 * 话题选项数据信息
 */
class LiveLanmeBexVoteTopicOptionBizModel : ItemBean {
    /** 选项ID */
    var optionId: Long = 0L
    /** 选项排序 */
    var optionIndex: Int = 0
    /** 选项名称 */
    var optionTitle: String? = null
    /** 选项票数 */
    var votes: Long = 0L
    /** 总票数 */
    var totalVotes: Long = 0L

    /** 是否选中 */
    var isSelected: Boolean = false

    /** 是否已投票 */
    var hasVoted: Boolean = false

    companion object {
        /**
         * 将服务端[LiveVoteTopicOption] 转换为UI需要的数据
         */
        fun from(option: LiveVoteTopicOption): LiveLanmeBexVoteTopicOptionBizModel {
            return LiveLanmeBexVoteTopicOptionBizModel().apply {
                optionId = option.optionId ?: 0L
                optionTitle = option.optionName
                votes = option.votes ?: 0L
            }
        }
    }
}
