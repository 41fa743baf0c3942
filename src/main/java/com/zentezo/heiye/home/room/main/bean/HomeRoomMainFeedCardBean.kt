/*
 * Builds a UI-side feed item from the network feed model through the from factory, field by field.
 * Four sections are converted into their own bean types through their from factories, four are
 * kept as the network model objects, and the last-page flag and performanceId are copied as is.
 * Any section missing in the response stays null on the bean.
 */
package com.zentezo.heiye.home.room.main.bean

import com.zentezo.heiye.home.room.feed.contestRank.bean.HomeRoomFeedContestRankGroupBean
import com.zentezo.heiye.home.room.feed.matchCard.bean.HomeRoomFeedMatchCardGroupBean
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardNewGroupBizModel
import com.zentezo.heiye.home.room.feed.placeHolder.network.model.HomeRoomFeedPlaceHolderBizModel
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardPanelBean
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerGroupBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardGroupBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class HomeRoomMainFeedCardBean: ItemBean {
    var isLastPage: Boolean = false
    var performanceId: String? = null
    var recommendCardPanelBean: HomeRoomFeedRecommendCardPanelBean? = null
    var contestRankDetailBean: HomeRoomFeedContestRankGroupBean? = null
    var matchCardGroup: HomeRoomFeedMatchCardGroupBean? = null
    var feedCardGroupBean: HomeRoomMainFeedCardGroupBean? = null
    var newMatchCardGroup: HomeRoomFeedMatchCardNewGroupBizModel? = null
    var matchBannerGroup: HomeRoomFeedMatchBannerGroupBizModel? = null
    var topFixedCardGroup: HomeRoomFeedTopFixedCardGroupBizModel? = null
    var placeHolderData: HomeRoomFeedPlaceHolderBizModel? = null

    companion object {
        fun from(response: HomeRoomMainFeedCardBizModel): HomeRoomMainFeedCardBean {
            val bean = HomeRoomMainFeedCardBean()
            bean.isLastPage = response.isLastPage
            bean.performanceId = response.performanceId
            // The recommend panel is set only when both the panel and its recommendCardBeanList
            // are non-null; a panel with a null list leaves the field null.
            response.recommendCardPanelBean?.let {
                it.recommendCardBeanList?.let { it1 ->
                    bean.recommendCardPanelBean = HomeRoomFeedRecommendCardPanelBean.from(
                        it1
                    )
                }
            }
            bean.contestRankDetailBean = response.contestRankDetailBean?.let {
                HomeRoomFeedContestRankGroupBean.from(it)
            }
            // Assigned only when present, which leaves the default null otherwise, the same
            // outcome as the let-assignments around it.
            response.matchCardGroup?.let {
                bean.matchCardGroup = HomeRoomFeedMatchCardGroupBean.from(it)
            }
            bean.feedCardGroupBean = response.feedCardGroupBean?.let {
                HomeRoomMainFeedCardGroupBean.from(it)
            }
            // These four assignments share the response's model objects rather than converting
            // them, so changes made through either side show in both.
            bean.newMatchCardGroup = response.newMatchCardGroup
            bean.matchBannerGroup = response.matchBannerGroup
            bean.topFixedCardGroup = response.topFixedCardGroup
            bean.placeHolderData = response.placeHolderData
            return bean
        }
    }
}
