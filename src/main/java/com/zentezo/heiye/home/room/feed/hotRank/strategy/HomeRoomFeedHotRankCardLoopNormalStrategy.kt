/*
 * Implements the card loop strategy contract with an uncapped count equal to the list size, and
 * decides rendering from the list size alone.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoopNormalStrategy : HomeRoomFeedIHotRankCardLoopStrategy {
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = data.size

    /**
     * Rendering needs two or more items: 0 or 1 gives false and 2 gives true. Whether items are
     * expired is never checked.
     */
    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean {
        return data.size >= 2
    }

    companion object
}
