/*
 * Fetches vote info through the repository and, before handing the model to the callback, fills in
 * the display fields of the multi-player section: the two-player PK bar ratio, each player's
 * progress share and each player's supporter rank action. A null model returns early, so the
 * callback is skipped and nothing is computed. The fields are written onto the model that was
 * received, so the callback sees the filled-in values.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.useCase

import com.zentezo.hy.live.component.lanmeBex.vote.mvvm.repository.LiveLanmeBexVoteRepository
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel

/**
 * 数据请求封装类
 */
class LiveLanmeBexVoteInfoUseCase(
    @Suppress("PropertyName") private val repository: LiveLanmeBexVoteRepository
) {

    /**
     * 获取投票信息
     */
    fun getVoteInfo(
        roomId: Long,
        voteId: Long,
        source: String?,
        callback: ((model: LiveLanmeBexVoteInfoBizModel) -> Unit)?
    ) {
        repository.requestVoteInfo(roomId,voteId,source) { liveLanmeBexVoteInfoBizModel ->
            // The network service calls back only with a model; the contract's type allows null.
            liveLanmeBexVoteInfoBizModel ?: return@requestVoteInfo
            val voteInfoBean = liveLanmeBexVoteInfoBizModel.voteType
            val multiVote = liveLanmeBexVoteInfoBizModel.multipleInfo
            if (multiVote != null) {
                // 1 为双人 pk 投票
                if (voteInfoBean == 1) {
                    val left = multiVote.playerList?.getOrNull(0)
                    val right = multiVote.playerList?.getOrNull(1)
                    if (left != null && right != null) {
                        // 票数都为 0的情况下，强制使得pk条的比例为百分之五十
                        if (left.votes == 0L && right.votes == 0L) {
                            multiVote.doubleVotesProgress = 0.5f
                        } else {
                            // The left share is taken against totalVotes, not against left plus
                            // right; for example, left.votes 30 with totalVotes 120 gives 0.25.
                            multiVote.doubleVotesProgress = (left.votes.toFloat() / multiVote.totalVotes)
                        }
                    }
                }
                // Each player gets the same action from basicInfo, or null when basicInfo is
                // absent.
                for (player in multiVote.playerList.orEmpty()) {
                    player.supporterRankAction = liveLanmeBexVoteInfoBizModel.basicInfo?.supporterRankAction
                }
                for (vo in multiVote.playerList.orEmpty()) {
                    // Float division by a zero total would give NaN or Infinity, so a zero total
                    // shows every bar as empty.
                    if (multiVote.totalVotes == 0L) {
                        vo.votesProgress = 0f
                    } else {
                        // Example: 45 votes out of a total of 180 gives 0.25.
                        vo.votesProgress = (vo.votes.toFloat() / multiVote.totalVotes)
                    }
                }
            }
            callback?.invoke(liveLanmeBexVoteInfoBizModel)
        }
    }

}
