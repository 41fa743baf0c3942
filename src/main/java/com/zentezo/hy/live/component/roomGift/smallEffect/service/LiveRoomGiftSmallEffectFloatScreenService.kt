package com.zentezo.hy.live.component.roomGift.smallEffect.service

import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveFloatScreenRespData
import com.zentezo.hy.live.component.roomGift.smallEffect.service.contract.LiveRoomGiftSmallEffectFloatScreenContract
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

/**
 * The room's float screen data for the presenter: polling and version pushes of the all-room and
 * in-room float screens, through the live float screen provider.
 */
class LiveRoomGiftSmallEffectFloatScreenService {

    companion object {}

    private val provider: LiveRoomGiftSmallEffectFloatScreenContract by lazy { LiveRoomGiftSmallEffectLiveFloatScreenProvider() }

    /**
     * Receives every batch of float screen data the polls or pushes bring.
     */
    fun setOnDataReceivedListener(listener: ((LiveFloatScreenRespData) -> Unit)?) {
        provider.setRequestCallback(listener)
    }

    /**
     * Requests are made for this room; set it before startPolling.
     */
    fun setLiveId(liveId: Long) {
        provider.liveID = liveId
    }

    fun startPolling() {
        provider.startPolling()
    }

    fun stopPolling() {
        provider.stopPolling()
    }

    fun resume() {
        provider.resumePolling()
    }

    fun pause() {
        provider.pausePolling()
    }

    fun clear() {
        provider.clear()
    }

    fun destroy() {
        provider.onDestroy()
    }

    /**
     * A pushed data version: the provider of the pushed scene fetches the new data.
     */
    fun onDataVersionUpdate(data: PushPollingDataVersionInfo) {
        provider.updatePush(data)
    }
}
