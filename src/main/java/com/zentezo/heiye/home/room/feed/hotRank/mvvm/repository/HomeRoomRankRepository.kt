/*
 * Thin repository that hands hot-rank requests to one lazily built HomeRoomRankNetworkService and
 * passes the caller's callback straight through without touching the results. Every access to the
 * service goes through getNetworkService, so each request runs inside a MethodTracer wrapper.
 */
package com.zentezo.heiye.home.room.feed.hotRank.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.hotRank.network.HomeRoomRankNetworkService
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankContentInfoBizModel

class HomeRoomRankRepository {

    companion object {}

    /**
     * Built on first use, then reused by every call on this repository instance.
     */
    @get:JvmName("networkServiceLazy")
    private val networkService : HomeRoomRankNetworkService by lazy { HomeRoomRankNetworkService() }

    fun getNetworkService() = MethodTracer.generateMethodSentinelForAssign(31003) {
        networkService
    }

    fun getHotRankContent2(liveId: Long, function: ((HomeRoomRankContentInfoBizModel) -> Unit)?) = MethodTracer.generateMethodSentinelForAssign(31004) {
        getNetworkService().getHotRankContent(liveId, function)
    }

    fun getHotRankInfo2(function: ((List<HomeRoomFeedHotRankBizModel>) -> Unit)?) = MethodTracer.generateMethodSentinelForAssign(31006) {
        getNetworkService().getHotRankInfo(function)
    }
}
