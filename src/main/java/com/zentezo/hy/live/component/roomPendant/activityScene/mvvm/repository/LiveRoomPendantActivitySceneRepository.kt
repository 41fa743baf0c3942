/*
 * Passes an activity scene lookup by id to a lazily created network service and forwards the
 * caller's optional callback unchanged, so the result comes back through that callback instead of
 * a return value.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.mvvm.repository

import com.zentezo.hy.live.component.roomPendant.activityScene.network.LiveRoomPendantActivitySceneNetworkService
import com.zentezo.hy.live.component.roomPendant.activityScene.network.model.LiveRoomPendantActivitySceneInfoBizModel

/**
 * 活动场景数据仓库
 */
class LiveRoomPendantActivitySceneRepository {
    companion object {}

    private val activitySceneService by lazy {
        LiveRoomPendantActivitySceneNetworkService()
    }

    fun getNetworkService(): LiveRoomPendantActivitySceneNetworkService =
        activitySceneService


    /**
     * 获取活动场景信息
     *
     * @param function 回调
     */
    fun getActivitySceneInfo(sceneId: Long, function: ((LiveRoomPendantActivitySceneInfoBizModel) -> Unit)?) {
        // A null callback is passed through, and the network layer then discards the result.
        getNetworkService().getActivitySceneInfo(sceneId, function)
    }


}
