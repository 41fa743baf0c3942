/*
 * Holds one player row of the vote list, built from the protocol LiveVotePlayerInfo, and lets an
 * existing row take another row's data in place. from fills only the user, the supporters and the
 * votes, with missing votes as 0. Progress, rank action and the fade flag keep their defaults
 * until set later.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.LiveVotePlayerInfo

class LiveLanmeBexVotePlayerInfoBizModel : ItemBean {

    /**  选手用户信息 */
    var playerUserInfo: BasicUserInfo? = null

    /**  助威用户信息列表 */
    var supporterList: List<BasicUserInfo>? = null

    var votes: Long = 0L

    var needFadeIn: Boolean = false

    var votesProgress: Float = 0f

    var supporterRankAction: String? = null

    companion object {

        fun from(info: LiveVotePlayerInfo): LiveLanmeBexVotePlayerInfoBizModel {
            // run returns this, so the block's last line hands back the filled model.
            return LiveLanmeBexVotePlayerInfoBizModel().run {
                playerUserInfo = BasicUserInfo.from(info.playerUserInfo)
                supporterList = info.supporterList?.map { BasicUserInfo.from(it) }
                votes = info.votes ?: 0L
                this
            }
        }


        /**
         *  拷贝另外一个数据
         */
        fun copy(oldItem: LiveLanmeBexVotePlayerInfoBizModel, newItem: LiveLanmeBexVotePlayerInfoBizModel) {
            // Writes into oldItem instead of making a new object, so the same instance stays
            // wherever it is held. needFadeIn is not copied and keeps its old value.
            oldItem.run {
                playerUserInfo = newItem.playerUserInfo
                supporterList = newItem.supporterList
                votes = newItem.votes
                votesProgress = newItem.votesProgress
                supporterRankAction = newItem.supporterRankAction
            }
        }
    }
}
