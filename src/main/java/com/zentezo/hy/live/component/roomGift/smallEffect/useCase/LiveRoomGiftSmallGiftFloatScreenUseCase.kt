package com.zentezo.hy.live.component.roomGift.smallEffect.useCase

import app.radar.RadarPollRequestInfo
import com.zentezo.hy.live.component.roomGift.smallEffect.network.LiveRoomGiftSmallGiftNetworkService
import com.zentezo.hy.live.component.roomGift.smallEffect.network.contract.LiveRoomGiftSmallGiftNetworkContract

/**
 * 小礼物事件Usecase
 */
class LiveRoomGiftSmallGiftFloatScreenUseCase {

    companion object {
        const val maxQueueSize = 8
    }

    private val networkService: LiveRoomGiftSmallGiftNetworkContract by lazy { LiveRoomGiftSmallGiftNetworkService() }

    /**
     * 请求直播间浮屏信息
     */
    fun requestLiveFloatScreen(
        roomId: Long,
        sceneId: String?,
        page: Int,
        requestInfo: RadarPollRequestInfo,
        onResponse: ((LPLiveFloatScreenResponse) -> Unit)?,
        onError: ((code: Int, message: String?) -> Unit)?
    ) {
        getNetworkService().fetchLiveFloatScreen(
            roomId,
            sceneId,
            page,
            requestInfo,
            onResponse,
            onError
        )
    }

    /**
     * 获取网络
     */
    fun getNetworkService(): LiveRoomGiftSmallGiftNetworkContract = networkService
}
