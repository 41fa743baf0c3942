/*
 * Wraps the feed's card item list, turning each network item into a HomeRoomMainFeedCardItemBean
 * in the same order.
 */
package com.zentezo.heiye.home.room.main.bean

import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardGroupBizModel

class HomeRoomMainFeedCardGroupBean {
    var homeCardItemList: List<HomeRoomMainFeedCardItemBean>? = null

    companion object {
        fun from(homeCardGroup: HomeRoomMainFeedCardGroupBizModel): HomeRoomMainFeedCardGroupBean {
            val cardGroupBean = HomeRoomMainFeedCardGroupBean()
            // A null source list stays null; an empty one maps to an empty list.
            cardGroupBean.homeCardItemList = homeCardGroup.homeCardItemList?.let { list ->
                list.map {
                    HomeRoomMainFeedCardItemBean.from(it)
                }
            }
            return cardGroupBean
        }
    }
}
