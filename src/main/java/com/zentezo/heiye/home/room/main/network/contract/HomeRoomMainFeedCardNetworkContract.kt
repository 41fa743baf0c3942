package com.zentezo.heiye.home.room.main.network.contract

import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract

/**
 * Implementations deliver the loaded feed cards, or the failure, through the callback.
 */
interface HomeRoomMainFeedCardNetworkContract {
    /**
     * 获取首页房间 feed 卡片列表
     */
    fun getHomeFeedCardList(
        performanceId: String,
        tabId: String,
        callback: CommonArchitectureNetworkCallContract<HomeRoomMainFeedCardBizModel>
    )
}
