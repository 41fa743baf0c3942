package com.zentezo.heiye.home.room.feed.contestRank.bean

import com.zentezo.heiye.home.room.feed.contestRank.network.model.HomeRoomFeedContestRankGroupBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

/**
 * Holds a contest ranking card for the home feed, which reports itself as single line but not full
 * width. Its from() factory builds the card from the network model.
 */
class HomeRoomFeedContestRankGroupBean : HomeRoomMainBaseCardBean() {
    /**
     * 榜单列表
     */
    var contestRankList: List<HomeRoomFeedContestRankDetailBean>? = null

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }

    companion object {
        fun from(contestCardGroup: HomeRoomFeedContestRankGroupBizModel): HomeRoomFeedContestRankGroupBean {
            val bean = HomeRoomFeedContestRankGroupBean()
            // Each model entry is converted through HomeRoomFeedContestRankDetailBean.from. A null
            // model list leaves contestRankList null rather than empty.
            bean.contestRankList = contestCardGroup.contestRankList?.map {
                HomeRoomFeedContestRankDetailBean.from(it)
            }
            return bean
        }
    }
}
