package com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.contract

import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel

/**
 * 我的主页的最近访问直播房间数据模型 接口
 */
interface MineHomeRecentlyVisitedRoomNetworkContract {

    /**
     * 获取最近访问直播房间的推荐列表模型
     */
    suspend fun fetchRecentlyVisitedRoomList(): List<MineHomeRecentlyVisitedRoomBizModel>?
}
