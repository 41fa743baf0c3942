/*
 * Implements the card loop strategy contract, capping the count at three and basing the render
 * decision on the number of expired items.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop3To2Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * Same as minOf(size, 3). The render check below counts over the whole list: 0, 2, 3 or more
     * expired items give true, and exactly 1 expired item gives false.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = if (data.size <= 3) data.size else 3

    // 过期数据不少于2条或没有过期数据时需要渲染
    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>) = data.count { it.isExpireData }  >= 2 || data.count { it.isExpireData }  == 0

    companion object
}
