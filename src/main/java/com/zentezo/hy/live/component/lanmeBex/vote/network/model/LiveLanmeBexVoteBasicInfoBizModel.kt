/*
 * Holds the basic vote data taken from the protocol LiveVoteBasicInfo. Every numeric field
 * defaults to zero, and the action strings stay nullable.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.live.protocol.LiveVoteBasicInfo

/**
 * "voteId": long,                              //投票id
 * "liveId": long,                              //live id
 * "closeVotePermissionType": int,              //关闭投票权限
 * "ruleAction": string,                        //规则action
 * "supporterRankAction":string                 //守护排行榜action
 */
class LiveLanmeBexVoteBasicInfoBizModel {

    var voteId: Long = 0L // 标识投票id

    var liveId: Long = 0L // 投票发生的live id

    var closeVotePermissionType: Int = 0 // 关闭投票权限

    var ruleAction: String? = null // 规则action

    var supporterRankAction: String? = null // 用户守护排行榜action

    companion object {
        /**
         * Returns null for a null input, so callers can keep an absent block as null. Otherwise
         * every field is copied once.
         */
        fun from(
            basicInfo: LiveVoteBasicInfo?,
        ): LiveLanmeBexVoteBasicInfoBizModel? {
            if (basicInfo == null) {
                return null
            }
            return LiveLanmeBexVoteBasicInfoBizModel().apply {
                // Missing numbers collapse to zero. A response without voteId reads the same as
                // voteId 0.
                voteId = basicInfo.voteId ?: 0L
                liveId = basicInfo.liveId ?: 0L
                closeVotePermissionType = basicInfo.closeVotePermissionType ?: 0
                // The action strings are copied as they are, including null.
                ruleAction = basicInfo.ruleAction
                supporterRankAction = basicInfo.supporterRankAction
            }
        }
    }

}
