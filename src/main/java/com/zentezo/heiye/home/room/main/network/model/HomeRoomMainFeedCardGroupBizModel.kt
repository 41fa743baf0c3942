/*
 * Wraps a home card group, mapping each card in its list to an item model in the same order.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.HomeCardGroup

class HomeRoomMainFeedCardGroupBizModel {

    // 卡片列表数据
    var homeCardItemList: List<HomeRoomMainFeedCardItemBizModel>? = null

    companion object {

        fun from(homeCardGroup: HomeCardGroup): HomeRoomMainFeedCardGroupBizModel {
            return HomeRoomMainFeedCardGroupBizModel().also {
                // A null card list leaves the result null rather than empty.
                it.homeCardItemList = homeCardGroup.cardList?.map { item ->
                    HomeRoomMainFeedCardItemBizModel.from(item)
                }
            }
        }
    }
}
