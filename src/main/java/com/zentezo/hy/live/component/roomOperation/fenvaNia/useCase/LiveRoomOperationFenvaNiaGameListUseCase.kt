/*
 * Sends the two mini-game requests for a live room: fetching the game list and asking to play a
 * game. Both go through one lazily created network service, and each passes the live id from
 * LivePlayerHelper as the user id. Neither method returns a result; the caller's callback, which
 * may be null, is handed to the service.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.useCase

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.LiveRoomOperationFenvaNiaNetworkService
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaGameListItemBizModel

class LiveRoomOperationFenvaNiaGameListUseCase {
    companion object

    /**
     * Built on the first request and then reused by this instance; each new use case instance
     * creates its own service.
     */
    val mLiveRoomOperationFenvaNiaNetworkService by lazy {
        LiveRoomOperationFenvaNiaNetworkService()
    }

    /**
     * 获取【小游戏】游戏列表
     */
    fun requestGameList(callback: CommonArchitectureNetworkCallbackContract<List<LiveRoomOperationFenvaNiaGameListItemBizModel>>?) {
        mLiveRoomOperationFenvaNiaNetworkService.getGameList(
            getUserId(),
            callback,
        )
    }

    /**
     * 发送想玩游戏请求
     */
    fun requestPlayGame(
        gameId: Int,
        fromRoomId: Long,
        callback: CommonArchitectureNetworkCallbackContract<Boolean>?,
    ) {
        // gameId and fromRoomId are forwarded unchanged with no checks, so a zero or negative id
        // reaches the service as is.
        mLiveRoomOperationFenvaNiaNetworkService.wantToPlayGame(
            getUserId(),
            gameId,
            fromRoomId,
            callback,
        )
    }

    /**
     * 获取当前用户ID
     */
    fun getUserId(): Long {
        // Both requests send this value as their user id: the live id held by LivePlayerHelper for the
        // current room.
        return LivePlayerHelper.getInstance().getLiveId()
    }
}
