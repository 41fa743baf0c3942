/*
 * Sends activity-scene requests to a network service that is created lazily on first use and
 * reused for every later call.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomInfo.activityScene.network.LiveRoomInfoActivitySceneNetworkService

class LiveRoomInfoActivitySceneRepository {
    /**
     * Kotlin's default lazy is synchronized, so this block, tracer calls included, runs only once,
     * on the first access to value.
     */
    private val activitySceneService = lazy {
        MethodTracer.i(3072);
        MethodTracer.i(3071);
        LiveRoomInfoActivitySceneNetworkService().apply {
            MethodTracer.o(3071);
            MethodTracer.o(3072);
        }
    }

    /**
     * 请求活动召唤
     */
    fun requestActivitySceneInfo(liveId:Long, callBack: (Any) -> Unit) {
        MethodTracer.i(3074);
        // The callback receives Any, so the caller must check the type of what comes back.
        getActivitySceneService().getActivitySceneInfo(liveId, callBack)
        MethodTracer.o(3074);
    }

    fun getActivitySceneService() : LiveRoomInfoActivitySceneNetworkService {
        MethodTracer.i(3073);
        return activitySceneService.value.apply {
            MethodTracer.o(3073);
        }
    }

    companion object
}
