/*
 * Turns one home card list response into a single model holding every feed section the page may
 * show. The from factory fills each section from its matching response group. Absent groups mostly
 * stay null, so consumers must null-check each section on its own. It also carries the paging flag
 * and performance id for the caller.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.feed.contestRank.network.model.HomeRoomFeedContestRankGroupBizModel
import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardGroupBizModel
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardNewGroupBizModel
import com.zentezo.heiye.home.room.feed.placeHolder.network.model.HomeRoomFeedPlaceHolderBizModel
import com.zentezo.heiye.home.room.feed.recommend.network.model.HomeRoomFeedRecommendCardPanelBizModel
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeCardList

class HomeRoomMainFeedCardBizModel {

    var isLastPage = false

    var performanceId: String? = null

    var recommendCardPanelBean: HomeRoomFeedRecommendCardPanelBizModel? = null

    // 赛事排名组件 biz model
    var contestRankDetailBean: HomeRoomFeedContestRankGroupBizModel? = null

    var matchCardGroup: HomeRoomFeedMatchCardGroupBizModel? = null

    var feedCardGroupBean: HomeRoomMainFeedCardGroupBizModel? = null

    var newMatchCardGroup: HomeRoomFeedMatchCardNewGroupBizModel? = null

    var matchBannerGroup: HomeRoomFeedMatchBannerGroupBizModel? = null

    var placeHolderData: HomeRoomFeedPlaceHolderBizModel? = null

    var topFixedCardGroup: HomeRoomFeedTopFixedCardGroupBizModel? = null

    companion object {

        fun from(response: ResponseGetHomeCardList): HomeRoomMainFeedCardBizModel {
            return HomeRoomMainFeedCardBizModel().also {
                // The response encodes the last page as the value 2; any other value, such as 0 or
                // 1, counts as more pages remaining.
                it.isLastPage = (response.isLastPage == 2)
                it.performanceId = response.performanceId
                // Stays null when either the recommend group or its room list is missing, so the
                // panel factory only ever receives a present list.
                it.recommendCardPanelBean = response.recommendGroup?.roomList?.let { roomList ->
                    HomeRoomFeedRecommendCardPanelBizModel.from(roomList)
                }
                it.contestRankDetailBean = response.contestGroup?.let { group ->
                    HomeRoomFeedContestRankGroupBizModel.from(group)
                }
                // Unlike the guarded groups, the match group, top fixed group and empty data are
                // passed in without a null check, so their null handling rests with each factory.
                it.matchCardGroup = HomeRoomFeedMatchCardGroupBizModel.from(response.matchGroup)
                it.feedCardGroupBean = response.cardGroup?.let { group ->
                    HomeRoomMainFeedCardGroupBizModel.from(group)
                }
                it.newMatchCardGroup = response.matchCardGroup?.let { group ->
                    HomeRoomFeedMatchCardNewGroupBizModel.from(group)
                }
                it.matchBannerGroup = response.matchBannerGroup?.let { group ->
                    HomeRoomFeedMatchBannerGroupBizModel.from(group)
                }
                it.topFixedCardGroup = HomeRoomFeedTopFixedCardGroupBizModel.from(response.topFixedCradGroup)
                it.placeHolderData = HomeRoomFeedPlaceHolderBizModel.from(response.emptyData)
            }
        }

    }
}
