/*
 * Implements the card loop strategy contract exactly as the 1To1 variant does: the count is the
 * list size and rendering is never requested.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop3To0Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * No cap applies: an empty list gives 0 and 7 items give 7.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = data.size

    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean {
        return false
    }

    companion object
}
