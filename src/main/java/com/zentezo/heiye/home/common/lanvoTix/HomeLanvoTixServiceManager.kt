/*
 * Process-wide holder for the home module's tracking services: get returns one lazily built
 * manager, which creates RoomPageLanvoTix and MessagePageLanvoTix only on first request and then
 * hands the same object back on every later call.
 */
package com.zentezo.heiye.home.common.lanvoTix

import app.home.lanvotix.MessagePageLanvoTix
import app.home.lanvotix.RoomPageLanvoTix
import com.zentezo.heiye.home.mainPage.buried.contract.HomeIMessagePageLanvoTixContract
import com.zentezo.heiye.home.mainPage.buried.contract.HomeIRoomPageLanvoTixContract

class HomeLanvoTixServiceManager private constructor() {

    companion object {
        /**
         * Kotlin's by lazy uses synchronized initialization by default, so concurrent first calls
         * still build only one manager.
         */
        private val instance by lazy {
            HomeLanvoTixServiceManager()
        }

        @JvmStatic
        fun get(): HomeLanvoTixServiceManager {
            return instance
        }
    }

    val roomPageService: Lazy<HomeIRoomPageLanvoTixContract> = lazy {
        RoomPageLanvoTix()
    }

    val messagePageService: Lazy<HomeIMessagePageLanvoTixContract> = lazy {
        MessagePageLanvoTix()
    }

    fun getMessagePageContract(): HomeIMessagePageLanvoTixContract {
        return messagePageService.value
    }

    fun getRoomPageContract(): HomeIRoomPageLanvoTixContract {
        return roomPageService.value
    }
}
