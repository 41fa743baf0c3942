/*
 * Converts the protocol LiveVoteStateInfo into the UI's vote state model, which holds the state,
 * the remaining time and the result action.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.live.protocol.LiveVoteStateInfo

/**
 * 公共投票信息
 * 包含当前投票状态
 *
 */
class LiveLanmeBexVoteStateInfoBizModel {
    /** 投票状态 **/
    var voteState: Int = 0
    /** 剩余时间*/
    var remainTime: Int = 0
    var resultAction: String? = null

    companion object {
        /**
         * 将服务端[LiveVoteStateInfo] 转换为UI需要的数据
         */
        fun from(stateInfo: LiveVoteStateInfo?): LiveLanmeBexVoteStateInfoBizModel? {
            // A null state message gives null rather than a default model.
            if (stateInfo == null) return null
            return LiveLanmeBexVoteStateInfoBizModel().apply {
                // A missing state or time falls back to 0, and resultAction stays null when
                // absent.
                voteState = stateInfo.voteState ?: 0
                remainTime = stateInfo.remainTime ?: 0
                resultAction = stateInfo.resultAction
            }
        }
    }
}
