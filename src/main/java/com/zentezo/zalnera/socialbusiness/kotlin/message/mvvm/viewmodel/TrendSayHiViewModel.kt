/*
 * Sends trend say-hi requests and user app event reports through the repository. The callbacks
 * used ignore successful responses. For an event report, an optional string map is packed into a
 * single event as JSON text.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel

import com.zalnera.common.mvvm.life.NetResultCallback

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.component.TrendSayHiComponent
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.respository.TrendSayHiRepository
import com.zalnera.common.mvvm.viewmodel.BaseViewModel

import org.json.JSONObject

class TrendSayHiViewModel : BaseViewModel<TrendSayHiRepository>(), TrendSayHiComponent.ISayHiViewModel {

    override fun getRespository(): TrendSayHiRepository = TrendSayHiRepository()

    override fun requestTrendSayHi(trendId: Long, operate: Int, source: Int) {
        // A fresh SayHiCallback is made for each call; its onSuccess is empty, so the response
        // body is not used.
        mRespository?.requestTrendSayHi(trendId, operate, source, SayHiCallback())
    }

    override fun requestUserAppEventReport(eventId: Int, map: Map<String, String>?) {
        val appEvent = ZalneRaBusiness.structPPUserAppEvent.newBuilder()
            .setEventId(eventId)
            .setExtendData(map?.let {
                val json = JSONObject()
                map.forEach { json.put(it.key, it.value) }
                json.toString()
            } ?: "")
            .build()
        // Exactly one event is sent per call, wrapped in a one-element list.
        mRespository?.requestUserAppEventReport(listOf(appEvent), UserAppEventReportCallback())
    }

    companion object {

        const val OPERATE_SAY_HI = 1

        const val OPERATE_CANCEL_SAY_HI = 2

        const val SOURCE_TREND = 1

        const val SOURCE_PROFILE = 11

        /**
         * These constants are strings, so they cannot be passed as the Int source parameter of
         * requestTrendSayHi.
         */
        const val SOURCE_FEED = "1"

        const val SOURCE_DETAIL = "2"

        const val SOURCE_CHAT = "3"

    }

    class SayHiCallback : NetResultCallback<ZalneRaBusiness.ResponsePPTrendSayHi>() {

        override fun onSuccess(data: ZalneRaBusiness.ResponsePPTrendSayHi) {}
    }

    class UserAppEventReportCallback : NetResultCallback<ZalneRaBusiness.ResponsePPUserAppEventReport>() {

        override fun onSuccess(data: ZalneRaBusiness.ResponsePPUserAppEventReport) {

        }
    }

}
