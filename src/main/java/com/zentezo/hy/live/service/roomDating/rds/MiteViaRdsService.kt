/*
 * Posts dating-room analytics events for the LiveIDatingRdsContract callbacks. Each method maps
 * its arguments into a parameter map and hands it to RDSAgent under its own event name. The
 * private constructor leaves the lazily built instance from get() as the only one, so all callers
 * share it. Each method wraps the post in a catch of Exception that only prints the stack trace,
 * so an Exception thrown while reporting is not passed back to the caller.
 */
package com.zentezo.hy.live.service.roomDating.rds

import com.zentezo.hy.live.service.roomDating.rds.contract.LiveIDatingRdsContract
import com.dorvinia.cylavik.rds.RDSAgent

class MiteViaRdsService private constructor() : LiveIDatingRdsContract {

    companion object {
        /**
         * The default synchronized lazy builds the instance once, even when get() is first called
         * from several threads at the same time.
         */
        private val lazyInstance = lazy {
            MiteViaRdsService()
        }

        private fun getInstance() = lazyInstance.value

        fun get() = getInstance()
    }

    /**
     * url and effectLayer may be null; they are put into the map as null values rather than being
     * left out of it.
     */
    override fun onMiteViaEffectPlay(type: Int, liveId: Long, effectId: Long, url: String?, effectLayer: String?, status: Int) {
        try {
            RDSAgent.postEvent("EVENT_HEIYE_LIVE_DATING_EFFECT_PLAY",
                    mapOf(
                            "type" to type,
                            "liveId" to liveId,
                            "effectId" to effectId,
                            "url" to url,
                            "effectLayer" to effectLayer,
                            "status" to status
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * rcode is posted under the key "code", not "rcode", and onMiteViaNextStep does the same.
     * Anything reading these events must look for "code".
     */
    override fun onMiteViaExtendedDuration(
            liveId: Long,
            status: Int,
            rcode: Int,
            increaseTime: Int
    ) {
        try {
            RDSAgent.postEvent("EVENT_HEIYE_LIVE_DATING_EXTENDED_DURATION",
                    mapOf(
                            "liveId" to liveId,
                            "status" to status,
                            "code" to rcode,
                            "increaseTime" to increaseTime
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMiteViaNextStep(
            liveId: Long,
            status: Int,
            rcode: Int,
            remainTime: Int
    ) {
        try {
            RDSAgent.postEvent("EVENT_HEIYE_LIVE_DATING_NEXT_STEP",
                    mapOf(
                            "liveId" to liveId,
                            "status" to status,
                            "code" to rcode,
                            "remainTime" to remainTime
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the extended-duration and next-step events, this one carries no result code, only the
     * status and the remaining time.
     */
    override fun onMiteViaStatusChange(
            liveId: Long,
            status: Int,
            remainTime: Int
    ) {
        try {
            RDSAgent.postEvent("EVENT_HEIYE_LIVE_DATING_STATUS",
                    mapOf(
                            "liveId" to liveId,
                            "status" to status,
                            "remainTime" to remainTime
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMiteViaVipSeat(
            liveId: Long,
            vipUserId: Long,
            firstGiftValue: Int
    ) {
        try {
            RDSAgent.postEvent("EVENT_HEIYE_LIVE_DATING_VIP_SEAT",
                    mapOf(
                            "liveId" to liveId,
                            "vipUserId" to vipUserId,
                            "firstGiftValue" to firstGiftValue
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
