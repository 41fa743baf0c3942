package com.zentezo.hy.live.component.roomOperation.fenvaNia.network.contract

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaGameListItemBizModel

/**
 * Both calls report through a nullable callback, and the game list result may itself be null, so
 * callers must handle a missing list as well as an empty one.
 */
interface LiveRoomOperationFenvaNiaNetworkContract {

    /**
     * @param liveId 直播间id
     * @param callback 结果回调
     */
    fun getGameList(
        liveId: Long,
        callback: CommonArchitectureNetworkCallbackContract<List<LiveRoomOperationFenvaNiaGameListItemBizModel>>?
    )

    /**
     * 想要玩玩法
     * @param liveId 直播间
     * @param gameType 想要玩的玩法
     * @param callback 结果回调
     */
    fun wantToPlayGame(
        liveId: Long,
        gameType: Int,
        gameConfigId: Long,
        callback: CommonArchitectureNetworkCallbackContract<Boolean>?
    )
}
