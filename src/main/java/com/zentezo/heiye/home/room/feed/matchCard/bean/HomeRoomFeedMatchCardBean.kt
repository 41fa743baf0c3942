/*
 * Extends the shared header match-card bean with a nullable match card model, which stays null
 * until it is assigned.
 */
package com.zentezo.heiye.home.room.feed.matchCard.bean

import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainHeaderMatchCardBasicBean

class HomeRoomFeedMatchCardBean : HomeRoomMainHeaderMatchCardBasicBean() {
    var matchCard: HomeRoomFeedMatchCardBizModel? = null
}
