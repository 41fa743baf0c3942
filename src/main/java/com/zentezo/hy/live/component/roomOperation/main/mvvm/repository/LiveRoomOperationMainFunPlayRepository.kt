/*
 * Fetches the fun-play entry list for a live room through a lazily created network service and
 * hands the service's result to the caller's callback as is.
 */
package com.zentezo.hy.live.component.roomOperation.main.mvvm.repository

import com.zentezo.hy.live.component.roomOperation.main.network.LiveRoomOperationMainFunPlayNetworkService
import com.zentezo.hy.live.component.roomOperation.main.network.contract.LiveRoomOperationMainFunPlayNetworkContract
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel

class LiveRoomOperationMainFunPlayRepository {
    /**
     * Built on first access, so the service object exists only once a request is made.
     */
    private val mFunPlayNetworkService = lazy {
        LiveRoomOperationMainFunPlayNetworkService()
    }

    fun getFunPlayNetworkService(): LiveRoomOperationMainFunPlayNetworkContract {
        return mFunPlayNetworkService.value
    }

    /**
     * 获取趣玩入口列表
     */
    fun getFunPlayList(liveId: Long, callBack: (List<LiveRoomOperationMainFunBizModel>?) -> Unit) {
        // The fixed value 5 is sent as the second argument. The result arrives later through the
        // callback, not as a return value.
        getFunPlayNetworkService().getFunPlayList(
            liveId,
            5,
            callBack
        )
    }
}
