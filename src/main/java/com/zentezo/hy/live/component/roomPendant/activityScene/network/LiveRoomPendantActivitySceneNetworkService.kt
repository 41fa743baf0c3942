/*
 * Sends a scene info request through a lazily configured LiveServiceClient and turns the reply
 * into the business model inside a callback adapter. A successful response is converted with the
 * model's from factory. Either way, the caller receives a non-null model and is never told whether
 * the request succeeded.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomPendant.activityScene.network.contract.LiveRoomPendantActivitySceneNetworkContract
import com.zentezo.hy.live.component.roomPendant.activityScene.network.model.LiveRoomPendantActivitySceneInfoBizModel

import fm.lizhi.hy.live.protocol.service.LiveService
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetActivitySceneInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetActivitySceneInfo

/**
 * 直播间内活动场景网络服务类
 *
 * 该类实现了[LiveRoomPendantActivitySceneNetworkContract]接口，提供了获取直播间内活动场景信息的方法。
 */
class LiveRoomPendantActivitySceneNetworkService : LiveRoomPendantActivitySceneNetworkContract {
    companion object {}

    private val liveServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    fun getLiveService(): LiveService = liveServiceClient

    override fun getActivitySceneInfo(sceneId: Long, function: ((LiveRoomPendantActivitySceneInfoBizModel) -> Unit)?) {
        getLiveService().getActivitySceneInfo(
            RequestGetActivitySceneInfo(
                sceneId
            ),
            ActivitySceneInfoCallback(function)
        )
    }

    /**
     * Adapts the IDL callback interface to a plain Kotlin function. A null function turns both
     * paths into no-ops, and the failure code and message are dropped rather than passed on.
     */
    class ActivitySceneInfoCallback(
        private val function: ((LiveRoomPendantActivitySceneInfoBizModel) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseGetActivitySceneInfo> {
        // 请求失败时回调一个空的活动场景信息
        override fun onResultFail(code: Int, msg: String) {
            function?.invoke(LiveRoomPendantActivitySceneInfoBizModel())
        }

        override fun onResultSuccess(result: ResponseGetActivitySceneInfo) {
            function?.invoke(LiveRoomPendantActivitySceneInfoBizModel.from(result))
        }
    }

}
