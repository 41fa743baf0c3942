/*
 * Sends click and exposure events for home-feed live cards to AnalyticsReporter through one lazily
 * created instance. Callers get that instance as the contract interface. get() and getInstance()
 * both return the same lazy value, so the service is built on first use. Both report methods pass
 * fixed "首页-房间" and "home" values, replace an empty pageBusinessType with "entertainment", and
 * forward extra as newRoomState.
 */
package com.zentezo.heiye.home.room.feed.liveCard.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.liveCard.lanvoTix.contract.HomeRoomFeedLiveCardLanvoTixContract
import app.analytics2.AnalyticsReporter

class HomeRoomFeedLiveCardLanvoTixService : HomeRoomFeedLiveCardLanvoTixContract {
    companion object {
        /**
         * Kotlin's default synchronized lazy builds at most one service, even when the first calls
         * come from several threads.
         */
        private val lazyInstance = lazy {
            MethodTracer.i(31512)
            val service = HomeRoomFeedLiveCardLanvoTixService()
            MethodTracer.o(31512)
            service
        }

        private fun getInstance(): HomeRoomFeedLiveCardLanvoTixContract {
            MethodTracer.i(31514)
            val value = lazyInstance.value
            MethodTracer.o(31514)
            return value
        }

        /**
         * JvmStatic lets Java callers call get() on the class directly instead of through
         * Companion.
         */
        @JvmStatic
        fun get(): HomeRoomFeedLiveCardLanvoTixContract {
            MethodTracer.i(31515)
            val instance = getInstance()
            MethodTracer.o(31515)
            return instance
        }
    }


    /**
     * Arguments are passed by position, so a change to trackContentClick's parameter order would
     * silently swap values. The constant 1 and the order liveId, tabName, liveRoomName belong to
     * this call only.
     */
    override fun reportLiveCardContentClick(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        contentType: String,
        rocketState: String,
        roomState: String,
        roomLevel: String,
        reportJson: String,
        roomFrame: String,
        extra: String?,
        pageBusinessType: String,
    ) {
        MethodTracer.i(31516)
        AnalyticsReporter.trackContentClick(
            "首页-房间",
            "home",
            pageBusinessType.ifEmpty { "entertainment" },
            liveId, tabName, liveRoomName,
            position.toString(),
            contentType,
            1,
            roomState,
            rocketState,
            roomLevel,
            reportJson,
            roomFrame,
            newRoomState = extra
        )
        MethodTracer.o(31516)
    }

    override fun reportLiveCardContentExposure(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        contentType: String,
        rocketState: String,
        roomState: String,
        roomLevel: String,
        reportJson: String,
        roomFrame: String,
        extra: String?,
        pageBusinessType: String,
    ) {
        MethodTracer.i(31517)
        // The exposure call orders its arguments differently from the click call. Empty strings
        // fill two positions, and tabName comes after the position, so check each signature
        // separately when editing.
        AnalyticsReporter.trackContentExposure(
            "首页-房间",
            "home",
            pageBusinessType.ifEmpty { "entertainment" },
            "",
            liveId,
            "",
            liveRoomName,
            "$position",
            tabName,
            contentType,
            reportJson,
            roomState,
            rocketState,
            roomLevel,
            roomFrame,
            newRoomState = extra
        )
        MethodTracer.o(31517)
    }
}
