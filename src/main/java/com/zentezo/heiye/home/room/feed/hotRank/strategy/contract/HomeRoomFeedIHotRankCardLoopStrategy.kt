/*
 * Contract for hot-rank card loop strategies: implementers decide from a model list whether to
 * render, and compute a maximum count.
 */
package com.zentezo.heiye.home.room.feed.hotRank.strategy.contract

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel

interface HomeRoomFeedIHotRankCardLoopStrategy {
    companion object {
        const val MAX_ITEM_CARD = 3
    }

    fun needRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean

    fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int
}
