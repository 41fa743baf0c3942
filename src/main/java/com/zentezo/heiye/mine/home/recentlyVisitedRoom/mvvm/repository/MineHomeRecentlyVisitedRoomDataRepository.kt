/*
 * Supplies the recently visited live room list by passing the request to a network contract that
 * is created the first time it is used. fetchRecentlyVisitedRoomList2 is a suspend call that
 * returns the contract's result unchanged, so a null or empty list reaches the caller as it is.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.mvvm.repository

import base.BaseViewModel2
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.MineHomeRecentlyVisitedRoomNetworkService
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.contract.MineHomeRecentlyVisitedRoomNetworkContract
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel

/**
 * 我的主页的用户最近访问的直播房间推荐数据仓库
 */
class MineHomeRecentlyVisitedRoomDataRepository : BaseViewModel2() {

    /**
     * 网络请求 contract
     */
    val mRecentlyVisitedRoomNetworkContract: MineHomeRecentlyVisitedRoomNetworkContract by lazy {
        // Built on first access to the contract, so creating the repository alone builds no
        // network service.
        MineHomeRecentlyVisitedRoomNetworkService()
    }

    /**
     * 获取 - 用户最近访问的直播房间数据模型
     */
    suspend fun fetchRecentlyVisitedRoomList2(): List<MineHomeRecentlyVisitedRoomBizModel>? =
        mRecentlyVisitedRoomNetworkContract
            .fetchRecentlyVisitedRoomList()

}
