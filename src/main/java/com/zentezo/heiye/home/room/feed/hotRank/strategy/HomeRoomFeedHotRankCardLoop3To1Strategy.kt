/*
 * Implements the card loop strategy contract, capping the count at three and basing the render
 * decision only on how many items are expired.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop3To1Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * Same as minOf(size, 3): 2 items give 2 and 6 give 3. The render check counts expired items
     * in the whole list, not only the first three, so 4 expired gives false.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = if (data.size <= 3) data.size else 3

    // 过期数据恰好为3条时需要渲染
    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>) = data.count { it.isExpireData } == 3

    companion object
}
