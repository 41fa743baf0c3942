/*
 * Extends the shared header match-card bean with a nullable function card model, which stays null
 * until it is assigned.
 */
package com.zentezo.heiye.home.room.feed.matchCard.bean

import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedFunctionCardBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainHeaderMatchCardBasicBean

class HomeRoomFeedFunctionCardBean : HomeRoomMainHeaderMatchCardBasicBean() {
    var functionCard: HomeRoomFeedFunctionCardBizModel? = null
}
