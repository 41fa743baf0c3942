/*
 * Fans each lifecycle, polling and callback call out to the two child providers held in a lazily
 * built map keyed by scene name. Push updates are the exception: each goes only to the child whose
 * key equals the push's sceneID. The liveID and performanceID setters copy every new value into
 * both children, so they share one room context. clear also empties the deduplication manager once
 * the children have cleared.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.service

import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveFloatScreenRespData
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager
import com.zentezo.hy.live.component.roomGift.smallEffect.service.contract.LiveRoomGiftSmallEffectFloatScreenContract
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

class LiveRoomGiftSmallEffectLiveFloatScreenProvider : LiveRoomGiftSmallEffectFloatScreenContract {
    companion object {}

    /**
     * The keys must match PushPollingDataVersionInfo.sceneID, because updatePush drops any push
     * whose sceneID matches neither key.
     */
    private val mLiveFloatScreenProviders: MutableMap<String, LiveRoomGiftSmallEffectFloatScreenContract> by lazy {
        mutableMapOf<String, LiveRoomGiftSmallEffectFloatScreenContract>(
            "LIVE_BROADCAST_ALL_ROOM" to LiveRoomGiftSmallEffectLiveAllFloatScreenProvider(),
            "LIVE_BROADCAST" to LiveRoomGiftSmallEffectLiveInnerFloatScreenProvider()
        )
    }

    /**
     * Returns the mutable map itself, so an entry a caller adds or removes changes which children
     * every fan-out reaches.
     */
    fun getLiveFloatScreenProviders(): MutableMap<String, LiveRoomGiftSmallEffectFloatScreenContract>  {
        return mLiveFloatScreenProviders
    }

    override var liveID: Long = 0
        set(value) {
            // Reading the map here forces the lazy build, so both children exist and get the value
            // from the first assignment on.
            field = value
            getLiveFloatScreenProviders().forEach {
                it.value.liveID = value
            }
        }

    override var performanceID: String? = null
        set(value) {
            field = value
            getLiveFloatScreenProviders().forEach {
                it.value.performanceID = value
            }
        }

    override fun clear() {
        getLiveFloatScreenProviders().forEach {
            it.value.clear()
        }
        // Runs only after every child has cleared, through the manager's get() instance rather
        // than through either child.
        LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager.get().clearAll()
    }

    override fun onDestroy() {
        getLiveFloatScreenProviders().forEach {
            it.value.onDestroy()
        }
    }

    override fun resumePolling() {
        getLiveFloatScreenProviders().forEach {
            it.value.resumePolling()
        }
    }

    override fun pausePolling() {
        getLiveFloatScreenProviders().forEach {
            it.value.pausePolling()
        }
    }

    override fun startPolling() {
        getLiveFloatScreenProviders().forEach {
            it.value.startPolling()
        }
    }

    override fun stopPolling() {
        getLiveFloatScreenProviders().forEach {
            it.value.stopPolling()
        }
    }

    override fun updatePush(info: PushPollingDataVersionInfo) {
        // The push is routed by sceneID, so "LIVE_BROADCAST" reaches only the in-room provider and
        // an unmatched scene does nothing.
        getLiveFloatScreenProviders()[info.sceneID]?.updatePush(info)
    }

    override fun setRequestCallback(callback: ((LiveFloatScreenRespData) -> Unit)?) {
        getLiveFloatScreenProviders().forEach {
            // Both children report through this same callback.
            it.value.setRequestCallback(callback)
        }
    }
}
