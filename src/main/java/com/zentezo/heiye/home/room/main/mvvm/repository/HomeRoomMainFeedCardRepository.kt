/*
 * Forwards feed card requests for a tab to a network service that is created lazily on first use.
 * requestHomeFeedCardList passes the performance id, tab id and callback straight through, so
 * results and failures are handled by the service. This class keeps no cache or other state.
 */
package com.zentezo.heiye.home.room.main.mvvm.repository

import base.BaseViewModel2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.network.contract.HomeRoomMainFeedCardNetworkContract
import com.zentezo.heiye.home.room.main.network.HomeRoomMainFeedCardNetworkService
import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract

/**
 * 房间页主页-数据仓库
 *
 */
class HomeRoomMainFeedCardRepository : BaseViewModel2() {

    /**
     * The lazy delegate uses its default synchronized mode, so one service instance is built on
     * first access and then reused.
     */
    private val networkContract : HomeRoomMainFeedCardNetworkContract by lazy {
        MethodTracer.i(32228)
        val service = HomeRoomMainFeedCardNetworkService()
        MethodTracer.o(32228)
        service
    }

    private val getNetworkContract: HomeRoomMainFeedCardNetworkContract
        get() {
            MethodTracer.i(32230)
            val value = networkContract
            MethodTracer.o(32230)
            return value
        }

    // 请求feedCard接口
    fun requestHomeFeedCardList(performanceId: String, tabId: String, callback: CommonArchitectureNetworkCallContract<HomeRoomMainFeedCardBizModel>) {
        MethodTracer.i(32231)
        getNetworkContract.getHomeFeedCardList(performanceId, tabId, callback)
        MethodTracer.o(32231)
    }




}
