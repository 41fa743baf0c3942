/*
 * Reports live-room singing analytics events. Each LiveISingingRdsContract callback becomes a
 * named RDSAgent event whose parameters are a map keyed by argument name. A lazily created shared
 * instance is reached through get(), which @JvmStatic also exposes as a static method to Java
 * callers.
 */
package com.zentezo.hy.live.service.roomDating.rds

import com.zentezo.hy.live.service.roomDating.rds.contract.LiveISingingRdsContract
import com.dorvinia.cylavik.rds.RDSAgent
import kotlin.jvm.JvmStatic

/**
 * Unlike MiteViaRdsService, the constructor is public, so instances besides the one from get()
 * can be created.
 */
class LiveSingingRdsService : LiveISingingRdsContract {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * one shared instance.
         */
        private val lazyInstance = lazy {
            LiveSingingRdsService()
        }

        private fun getInstance() = lazyInstance.value

        @JvmStatic
        fun get() = getInstance()
    }

    override fun onLiveSingingChooseSongEntrance(source: Int) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_LIVE_SINGING_CHOOSE_SONG_ENTRANCE",
                mapOf(
                    "source" to source,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every argument is posted under a key equal to its parameter name. An Exception thrown while
     * posting is printed and not rethrown, so the caller gets no failure signal.
     */
    override fun onLiveSingingPayResult(
        songId: Long,
        giftId: Long,
        songName: String,
        type: Int,
        rCode: Int
    ) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_LIVE_SINGING_PAY_RESULT",
                mapOf(
                    "songId" to songId,
                    "giftId" to giftId,
                    "songName" to songName,
                    "type" to type,
                    "rCode" to rCode,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
