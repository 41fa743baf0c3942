/*
 * Sends user app events to the server in one protobuf request and keeps an in-memory list of event
 * indexes that should not be sent again. report drops indexes already in reportCache and skips the
 * network entirely if none remain. Otherwise it sends through PBRxTask, converts the reply builder
 * into a built response, and delivers it on the main thread to ReportObserver. When cacheReport is
 * true, ReportObserver caches every passed event's index once a response arrives, and
 * clearReportCache makes those indexes sendable again.
 */
package com.zentezo.hy.common.buried.contract.impl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.common.buried.contract.CommonIServerLanvoTixContract
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserAppEventReport
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserAppEventReport
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider

class CommonServerLanvoTixService() : CommonIServerLanvoTixContract {
    /**
     * Holds each index at most once, because putReportCache checks for it before adding.
     */
    val reportCache = ArrayList<Int>()
    override fun clearReportCache(eventIds: Array<Int>) {
        MethodTracer.i(41542)
        try {
            // On a list of Int this removes the element, not a position, and ids that are absent
            // are simply ignored.
            eventIds.forEach {
                reportCache.remove(it)
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.o(41542)
    }

    override fun hasReportCache(eventIndex: Int): Boolean {
        MethodTracer.i(41543)
        return reportCache.contains(eventIndex)
            .apply {
                MethodTracer.o(41543)
            }
    }

    override fun putReportCache(eventIndex: Int) {
        MethodTracer.i(41541)
        if (!reportCache.contains(eventIndex)) {
            reportCache.add(eventIndex)
        }
        MethodTracer.o(41541)
    }

    override fun report(event: UserAppEvent) {
        MethodTracer.i(41544)
        // Caching is off here, so this event is never added to the cache, though it is still
        // skipped if already cached.
        report(arrayOf(event), false)
        MethodTracer.o(41544)
    }

    override fun report(
        event: UserAppEvent,
        cacheReport: Boolean
    ) {
        MethodTracer.i(41545)
        report(arrayOf(event), cacheReport)
        MethodTracer.o(41545)
    }

    /**
     * For example, given indexes 3 and 5 with 3 cached, the request carries only 5. If cacheReport
     * is true, both are then put, and 3 is not duplicated.
     */
    override fun report(
        events: Array<UserAppEvent>,
        cacheReport: Boolean
    ) {
        MethodTracer.i(41546)
        RequestPPUserAppEventReport.newBuilder()
            .apply {
                setHead(RequestHeaderBuilder.buildHead())
                // events already reported and cached are left out of the request
                for (event in events) {
                    if (!hasReportCache(event.eventIndex)) {
                        addEvents(event.build())
                    }
                }
            }.run {
                // Covers an empty array or all events cached: it returns before any request and
                // closes the trace so entry and exit stay paired. No observer is made, so nothing
                // is cached.
                if (eventsCount <= 0) {
                    MethodTracer.o(41546)
                    return
                }
                PBRxTask(
                    this,
                    ResponsePPUserAppEventReport.newBuilder()
                ).apply {
                    setOP(12310)
                }
            }.observe()
            .map { pbResp ->
                MethodTracer.i(41547)
                // Turns the response builder emitted by the task into a built message. If the cast
                // fails, the error reaches the observer's onError instead.
                MethodTracer.i(41537)
                MethodTracer.i(41536)
                (pbResp as ResponsePPUserAppEventReport.Builder).build()
                    .apply {
                        MethodTracer.o(41536)
                        MethodTracer.o(41537)
                        MethodTracer.o(41547)
                    }
            }.observeOn(
                SchedulerProvider.mainThread()
            ).subscribe(
                ReportObserver(
                    cacheReport,
                    events,
                    this
                )
            )
        MethodTracer.o(41546)
    }

    /**
     * Runs on the main thread and applies caching and logging once the server replies.
     */
    class ReportObserver(
        private val cacheReport: Boolean,
        private val events: Array<UserAppEvent>,
        private val service: CommonServerLanvoTixService
    ) : BaseSubscriber<Any>() {

        override fun onSuccess(t: Any) {
            MethodTracer.i(41540)
            handleResponse(t as ResponsePPUserAppEventReport)
            MethodTracer.o(41540)
        }

        fun handleResponse(reponse: ResponsePPUserAppEventReport) {
            MethodTracer.i(41538)
            // Caching depends only on a reply arriving, not on rcode, and covers events that were
            // filtered out of the request too.
            if (cacheReport) {
                for (event in events)
                    service.putReportCache(event.eventIndex)
            }
            // Logging happens only when rcode is present and zero. Any other rcode leaves just the
            // cache update above.
            if (reponse.hasRcode() && reponse.rcode == 0) {
                for (event in events)
                    Logz.d(
                        "post eventId: %s,ext: %s",
                        event.eventIndex,
                        event.extraJson
                    )
            }
            MethodTracer.o(41538)
        }

        override fun onError(throwable: Throwable) {
            MethodTracer.i(41539)
            // This handler adds nothing to the cache, so the same events can be reported again
            // later.
            super.onError(throwable)
            MethodTracer.o(41539)
        }
    }
}
