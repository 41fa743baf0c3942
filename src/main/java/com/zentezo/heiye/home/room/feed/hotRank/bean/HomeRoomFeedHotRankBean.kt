/*
 * Holds the list of hot-rank entry models for one home room card, built on the shared match-card
 * base bean with a fixed ratio.
 */
package com.zentezo.heiye.home.room.feed.hotRank.bean

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainHeaderMatchCardBasicBean

class HomeRoomFeedHotRankBean:HomeRoomMainHeaderMatchCardBasicBean(){

    init {
        ratio = 0.9655172f
    }

    var hotRankList: MutableList<HomeRoomFeedHotRankBizModel> = arrayListOf()

}
