/*
 * Declares two callback-style fetches for the hot-rank feed: the list of rank entries, and the
 * rank content for one liveId, each result handed to a nullable onSuccess.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.contract

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankContentInfoBizModel

interface HomeRoomRankNetworkContract {
    fun getHotRankInfo(onSuccess: ((List<HomeRoomFeedHotRankBizModel>) -> Unit)?)
    fun getHotRankContent(
        liveId: Long,
        onSuccess: ((HomeRoomRankContentInfoBizModel) -> Unit)?
    )
}
