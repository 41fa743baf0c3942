/*
 * Implements the card loop strategy contract with a count equal to the list size and a render flag
 * that is never set, whatever the data holds.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop1To1Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * Every item counts with no cap, so an empty list gives 0 and 7 items give 7.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = data.size

    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean {
        return false
    }

    companion object
}
