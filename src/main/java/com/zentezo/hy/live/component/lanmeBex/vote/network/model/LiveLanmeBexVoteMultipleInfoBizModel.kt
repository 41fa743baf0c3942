/*
 * Builds the UI model for a room's multiple-choice vote from the protocol LiveVoteMultipleInfo,
 * and hands the gift, each player and each increment entry to their own from converters. A null
 * input gives null, and a missing total becomes 0. from does not fill doubleVotesProgress, so it
 * stays 0f until something sets it.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import fm.lizhi.hy.live.protocol.LiveVoteMultipleInfo

/**
 * 房间多选投票数据
 *
 */
class LiveLanmeBexVoteMultipleInfoBizModel {
    /** 礼物信息 */
    var giftInfo: LiveLanmeBexVoteGiftProductBizModel? = null
    /** 宣言 */
    var announcement: String? = null
    /** 总票数 */
    var totalVotes: Long = 0L
    /** 双倍票 进度值 */
    var doubleVotesProgress: Float = 0f
    /** 玩家列表 */
    var playerList: List<LiveLanmeBexVotePlayerInfoBizModel>? = null
    /** 增量信息列表 */
    var incrementInfoList: List<LiveLanmeBexVoteMultipleIncrementInfoBizModel>? = null


    companion object {

        fun from(multipleInfo: LiveVoteMultipleInfo?): LiveLanmeBexVoteMultipleInfoBizModel? {
            return multipleInfo?.let { from ->
                LiveLanmeBexVoteMultipleInfoBizModel().apply {

                    giftInfo = LiveLanmeBexVoteGiftProductBizModel.from(from.giftInfo)

                    this.announcement = from.announcement

                    this.totalVotes = from.totalVotes ?: 0L
                    // Players keep the server's order, and a null list stays null rather than
                    // becoming empty.
                    playerList = from.playerList?.map {
                        LiveLanmeBexVotePlayerInfoBizModel.from(it)
                    }

                    this.incrementInfoList = from.incrementInfoList?.map {
                        LiveLanmeBexVoteMultipleIncrementInfoBizModel.from(it)
                    }
                }
            }
        }
    }
}
