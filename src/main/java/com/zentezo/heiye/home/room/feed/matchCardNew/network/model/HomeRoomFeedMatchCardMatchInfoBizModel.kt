/*
 * Wraps the match identifier from the protocol's match-card info; from returns a model with a null
 * matchId when given null input, never a null model.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import fm.lizhi.hy.live.protocol.HomeMatchCardMatchInfo

@Suppress("MemberVisibilityCanBePrivate")
/** 匹配卡片的业务数据模型 */
class HomeRoomFeedMatchCardMatchInfoBizModel {

    /** 缘分ID */
    var matchId: String? = null

    companion object {
        const val TAG = "HomeRoomFeedMatchCardMatchInfoBizModel"

        fun from(data: HomeMatchCardMatchInfo?): HomeRoomFeedMatchCardMatchInfoBizModel {
            return HomeRoomFeedMatchCardMatchInfoBizModel().apply {
                data?.let {
                    this.matchId = it.matchId
                }
            }
        }
    }
}
