package com.zentezo.hy.live.component.roomOperation.vote.network.contract

import com.zentezo.hy.live.component.roomOperation.vote.network.model.LiveRoomOperationVoteConfigBizModel
import fm.lizhi.hy.live.protocol.LiveVoteAnchorStartInfo
import fm.lizhi.hy.live.protocol.LiveVoteTopicStartInfo

/**
 * Results arrive only through the callback. A null callback means the response is dropped.
 */
interface LiveRoomOperationVoteNetworkContract {

    /**
     * 获取投票配置
     */
    fun getVoteConfig(
        callback: ((LiveRoomOperationVoteConfigBizModel) -> Unit)?
    )

    /**
     * 发起投票: only the start info of the chosen subject type is filled, the other may be null.
     * The callback gets the result code, the server message and the time the request took.
     */
    fun startVote(
        live_id: Long,
        voteType: Int,
        anchorInfo: LiveVoteAnchorStartInfo?,
        topicInfo: LiveVoteTopicStartInfo?,
        callback: ((Int, String?, Long) -> Unit)?
    )

    /**
     * 关闭投票
     */
    fun closeVote(
        voteId: Long,
        callback: ((Int, String?) -> Unit)?
    )
}
