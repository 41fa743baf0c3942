/*
 * Implements the card loop strategy contract, capping the count at three and always requesting
 * rendering, regardless of the data.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop3To3Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * Same as minOf(size, 3): an empty list gives 0, 2 items give 2 and 6 items give 3.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = if (data.size <= 3) data.size else 3

    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean {
        return true
    }

    companion object
}
