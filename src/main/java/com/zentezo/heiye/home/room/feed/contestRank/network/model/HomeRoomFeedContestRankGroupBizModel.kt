/*
 * Wraps one server card group as a list of contest card display models. Each card is converted
 * through the detail model's from, in the server's order.
 */
package com.zentezo.heiye.home.room.feed.contestRank.network.model

import fm.lizhi.hy.live.protocol.HomeContestCardGroup

// 赛事榜单分组实体类
class HomeRoomFeedContestRankGroupBizModel {
    /**
     * Stays null when the group had no card list at all.
     */
    var contestRankList: List<HomeRoomFeedContestRankDetailBizModel>? = null

    companion object {
        fun from(contestCardGroup: HomeContestCardGroup): HomeRoomFeedContestRankGroupBizModel {
            val bizModel = HomeRoomFeedContestRankGroupBizModel()
            var detailBizModels: MutableList<HomeRoomFeedContestRankDetailBizModel>? = null
            // A null card list leaves the result null, while an empty card list gives an empty
            // list, so callers must handle both.
            contestCardGroup.cardList?.let { items ->
                val tempModels = ArrayList<HomeRoomFeedContestRankDetailBizModel>(10)
                items.forEach {
                    tempModels.add(HomeRoomFeedContestRankDetailBizModel.from(it))
                }
                detailBizModels = tempModels
            }
            bizModel.contestRankList = detailBizModels

            return bizModel
        }
    }
}
