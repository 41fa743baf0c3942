/*
 * Callbacks telling a listener when a vote starts and when it ends.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.callback

interface LiveLanmeBexVoteStateCallBack {

    /**
     * 投票开始
     */
    fun voteStart()

    /**
     * 投票结束
     */
    fun voteEnd()


}
