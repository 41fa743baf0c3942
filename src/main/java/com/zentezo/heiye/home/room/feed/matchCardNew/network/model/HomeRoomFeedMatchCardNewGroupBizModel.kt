/*
 * Converts a nullable protocol HomeMatchCardGroup into a mutable business model that holds the
 * default card id and a list of item models, each built by HomeRoomFeedMatchCardItemBizModel.from.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import fm.lizhi.hy.live.protocol.HomeMatchCardGroup

/**
 * 首页推荐卡片
 */
class HomeRoomFeedMatchCardNewGroupBizModel {

    var defaultCardId: String? = null
    var cardList: MutableList<HomeRoomFeedMatchCardItemBizModel> = mutableListOf()

    companion object {

        const val TAG = "HomeRoomFeedMatchCardNewGroupBizModel"
        fun from(
            data: HomeMatchCardGroup?
        ): HomeRoomFeedMatchCardNewGroupBizModel {
            val homeRoomFeedMatchCardGroupBizModel = HomeRoomFeedMatchCardNewGroupBizModel()
            data?.let {
                homeRoomFeedMatchCardGroupBizModel.defaultCardId = it.defaultCardId
                // A null group or null cardList leaves defaultCardId null and cardList empty
                // rather than failing.
                it.cardList?.forEach { info ->
                    homeRoomFeedMatchCardGroupBizModel.cardList.add(HomeRoomFeedMatchCardItemBizModel.from(info))
                }
            }
            return homeRoomFeedMatchCardGroupBizModel
        }
    }
}
