/*
 * Wraps the cards of one recommendation panel, converting each protocol room into a card in list
 * order.
 */
package com.zentezo.heiye.home.room.feed.recommend.network.model

import fm.lizhi.hy.live.protocol.OfficalRecommendRoom

class HomeRoomFeedRecommendCardPanelBizModel {


    var recommendCardBeanList = arrayListOf<HomeRoomFeedRecommendCardBizModel>()

    companion object {

        fun from(cardList: List<OfficalRecommendRoom>?): HomeRoomFeedRecommendCardPanelBizModel {

            return HomeRoomFeedRecommendCardPanelBizModel().apply {
                // A null list leaves the panel empty; map runs only for the side effect of
                // appending, one card per room.
                cardList?.map {
                    recommendCardBeanList.add(HomeRoomFeedRecommendCardBizModel.from(it))
                }
            }
        }

    }
}
