/*
 * Declares the two network operations for voting: fetching vote info and casting a vote on an
 * option. Both report results through an optional callback.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.contract

import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel

interface LiveLanmeBexVoteNetworkContract {

    /**
     * 获取投票信息
     */
    fun getVoteInfo(
        voteId: Long,
        liveId: Long,
        performanceId: String?,
        callback: ((infoBizModel: LiveLanmeBexVoteInfoBizModel?) -> Unit)?
    )

    /**
     * 投票
     */
    fun voteTopic(
        voteId: Long,
        optionId: Long,
        callback: ((rcode: Int) -> Unit)?
    )

}
