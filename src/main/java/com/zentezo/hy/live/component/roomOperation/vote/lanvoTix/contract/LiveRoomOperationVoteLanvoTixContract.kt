/*
 * Declares reporting hooks for the vote start page: a screen view, a click, and the start result
 * with its outcome fields.
 */
package com.zentezo.hy.live.component.roomOperation.vote.lanvoTix.contract

interface LiveRoomOperationVoteLanvoTixContract {

    fun reportVoteStartPageAppViewScreen(liveId: Long)

    fun reportVoteStartPageAppClick(liveId: Long)

    fun reportVoteStartResultBack(voteType: String, duration: String, voteId: Long, errCode: Int, isSuccess: Boolean)
}
