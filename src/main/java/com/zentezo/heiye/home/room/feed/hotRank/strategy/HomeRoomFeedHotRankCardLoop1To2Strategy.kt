/*
 * Implements the card loop strategy contract with a fixed count of two and a render flag that is
 * always set, regardless of the data.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

/**
 * @see HomeRoomFeedIHotRankCardLoopStrategy
 */
class HomeRoomFeedHotRankCardLoop1To2Strategy : HomeRoomFeedIHotRankCardLoopStrategy {
    /**
     * The list is ignored: 0 items and 5 items both give 2.
     */
    override fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int = 2

    override fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean {
        return true
    }

    companion object
}
