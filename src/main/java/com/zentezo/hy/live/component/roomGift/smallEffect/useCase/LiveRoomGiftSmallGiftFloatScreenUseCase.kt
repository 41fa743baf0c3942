/*
 * Forwards a request for live-room float-screen data to a network contract that is created on
 * first use. The success and failure callbacks go straight through, so results reach the caller
 * from the network layer, not from this class.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.useCase

import app.radar.RadarPollRequestInfo
import com.zentezo.hy.live.component.roomGift.smallEffect.network.LiveRoomGiftSmallGiftNetworkService
import com.zentezo.hy.live.component.roomGift.smallEffect.network.contract.LiveRoomGiftSmallGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenResponseBizModel

/**
 * 小礼物事件Usecase
 */
class LiveRoomGiftSmallGiftFloatScreenUseCase {

    companion object {
        const val maxQueueSize = 8
    }

    /**
     * The getter is renamed because the property's default JVM getter, getNetworkService(), would
     * clash with the function of the same name declared below.
     */
    @get:JvmName("networkServiceLazy")
    private val networkService: LiveRoomGiftSmallGiftNetworkContract by lazy { LiveRoomGiftSmallGiftNetworkService() }

    /**
     * 请求直播间浮屏信息
     */
    fun requestLiveFloatScreen(
        liveID: Long,
        performanceID: String?,
        type: Int,
        requestInfo: RadarPollRequestInfo,
        success: ((LiveRoomGiftSmallGiftFloatScreenResponseBizModel) -> Unit)?,
        failed: ((code: Int, toast: String) -> Unit)?
    ) {
        // Goes through getNetworkService() rather than the field, so both paths share the one
        // lazily built instance.
        getNetworkService().fetchLiveFloatScreen(
            liveID,
            performanceID,
            type,
            requestInfo,
            success,
            failed
        )
    }

    /**
     * 获取网络
     */
    fun getNetworkService(): LiveRoomGiftSmallGiftNetworkContract = networkService
}
