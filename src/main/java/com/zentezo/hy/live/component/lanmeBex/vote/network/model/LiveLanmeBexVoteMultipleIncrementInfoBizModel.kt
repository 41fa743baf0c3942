/*
 * Holds how many votes one user added, copied from LiveVoteMultipleIncrementInfo.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.live.protocol.LiveVoteMultipleIncrementInfo

/**
 * "userId": long,                  //用户id
 * "incrementVotes": long,          //新增的votes
 */
class LiveLanmeBexVoteMultipleIncrementInfoBizModel {
   var userId: Long = 0L

   var incrementVotes: Long = 0L

    companion object{
        /**
         * The input must not be null. Unlike the other models, there is no null return here.
         */
        fun from(info: LiveVoteMultipleIncrementInfo): LiveLanmeBexVoteMultipleIncrementInfoBizModel {
            return LiveLanmeBexVoteMultipleIncrementInfoBizModel().apply {
                // A missing userId or incrementVotes becomes 0L.
                userId = info.userId ?: 0L
                incrementVotes = info.incrementVotes ?: 0L
            }
        }
    }
}
