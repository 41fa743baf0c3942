/*
 * Forwards lucky bag requests from the view model to one lazily built network contract: the draw
 * result by performance and bag, the task info by live, bag and scene, and a follow action. Each
 * method passes its arguments and callback through unchanged, so results arrive whenever the
 * network service calls back.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.mvvm.repository

import com.zentezo.hy.live.component.roomPendant.luckyBag.network.LiveRoomPendantLuckyBagNetworkService
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.contract.LiveRoomPendantLuckyBagNetworkContract
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceResultBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagBizModel
import base.BaseViewModel2

/**
 *
 * desc   : 直播间挂件幸运礼物模块
 */

class LiveRoomPendantLuckyBagRepository : BaseViewModel2() {

    /**
     * 网络请求
     */
    private val mNetworkContract: LiveRoomPendantLuckyBagNetworkContract by lazy {
        // Built on first use, so creating the repository does no network setup, and all three
        // methods share this one instance.
        LiveRoomPendantLuckyBagNetworkService()
    }


    /**
     * 获取幸运礼物抽奖接口
     */
    fun fetchLuckyBagAudience2(
        performanceId: String,
        luckyBagId: Long,
        callBack: (messageInfo: LiveRoomPendantLuckyBagAudienceResultBizModel) -> Unit,
    ) {
        // Nothing is cached or checked here, and the callback is handed straight through.
        mNetworkContract.fetchLuckyBagAudience(performanceId, luckyBagId, callBack)
    }

    /**
     * 获取幸运礼物任务信息
     */
    fun fetchLuckyBagTaskInfo2(
        liveId: Long,
        luckyBagId: Long,
        sceneType: Int,
        callBack: (LiveRoomPendantLuckyBagBizModel) -> Unit,
    ) {
        mNetworkContract.fetchLuckyBagTaskInfo(liveId, luckyBagId, sceneType,callBack)
    }

    /**
     * 关注
     */
    fun followUser2(
        liveId: Long,
        userId: Long,
        operation: Int,
        callBack: ((isSuitFollowGuide: Boolean) -> Unit)?,
    ) {
        // The callback is nullable and passed on as is, so a caller may send the follow without
        // waiting for a result.
        mNetworkContract.followUser(liveId, userId, operation, callBack)
    }

}
