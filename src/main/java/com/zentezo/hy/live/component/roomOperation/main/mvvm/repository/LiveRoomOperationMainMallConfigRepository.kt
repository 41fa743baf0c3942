/*
 * Fetches the mall entrance config for a live room and game room through a lazily built network
 * service. The result, which may be null, is passed to an optional callback.
 */
package com.zentezo.hy.live.component.roomOperation.main.mvvm.repository

import com.zentezo.hy.live.component.roomOperation.main.network.LiveRoomOperationMainMallEntranceConfigService
import com.zentezo.hy.live.component.roomOperation.main.network.contract.LiveRoomOperationMainMallEntranceConfigContract
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainMallEntranceConfigBizModel

/**
 * @description：直播间商城入口配置仓库
 */
class LiveRoomOperationMainMallConfigRepository {
    /**
     * Created on the first call to getNetworkService and reused for every later fetch from this
     * repository instance.
     */
    private val mNetworkService = lazy {
        LiveRoomOperationMainMallEntranceConfigService()
    }

    fun getNetworkService(): LiveRoomOperationMainMallEntranceConfigContract {
        return mNetworkService.value
    }

    /**
     * 直播间商城页入口配置
     * @param liveId 直播间id
     * @param gameRoomId 游戏房间id
     */
    fun fetchMallEntranceConfig(
        liveId: Long,
        gameRoomId: Long,
        callBack: ((LiveRoomOperationMainMallEntranceConfigBizModel?) -> Unit)?
    ) {
        // Both ids and the callback are handed on unchanged, including a null callback.
        getNetworkService().fetchMallEntranceConfig(liveId, gameRoomId, callBack)
    }

    companion object

}
