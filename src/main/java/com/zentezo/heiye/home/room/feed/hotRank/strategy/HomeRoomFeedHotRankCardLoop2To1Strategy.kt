/*
 * Implements the card loop strategy contract, capping the count at two and basing the render
 * decision only on how many items are expired.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop2To1Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * Same as minOf(size, 2): 1 item gives 1 and 5 items give 2. The render check below counts
     * expired items across the whole list, so 3 expired gives true.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = if (data.size <= 2) data.size else 2

    // 过期数据不少于2条时需要渲染
    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>) = data.count { it.isExpireData } >= 2

    companion object
}
