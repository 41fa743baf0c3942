/*
 * Reports the birthday effect element's exposure as an app-view-screen event through
 * SpiderLanvoTixManager, using an option built with SpiderLanvoTixOption.Builder and turned into
 * its jsonObject. The one instance is created on the first get() and reused after that, and
 * callers see it only through the contract type.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.lanvoTix

import com.zentezo.hy.live.component.roomGift.effectGift.lanvoTix.contract.LiveRoomGiftEffectGiftLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LiveRoomGiftEffectGiftLanvoTixService : LiveRoomGiftEffectGiftLanvoTixContract {
    override fun reportRoomGiftEffectGiftVIPGreetingCardEffectElementExposure(
        liveId: Long,
        isBirthdayUser: Boolean,
    ) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("EE2026092102")
                .setTitle("直播间")
                .setElementName("生日特效")
                .setPageType("room")
                .setPageBusinessId(liveId.toString())
                .setElementBusinessType(if(isBirthdayUser)"1" else "0")
                .jsonObject
        )
    }

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still create only
         * one instance.
         */
        private val instanceLazy = lazy { LiveRoomGiftEffectGiftLanvoTixService() }

        private fun getInstance(): LiveRoomGiftEffectGiftLanvoTixContract {
            return instanceLazy.value
        }

        fun get(): LiveRoomGiftEffectGiftLanvoTixContract {
            return getInstance()
        }
    }
}
