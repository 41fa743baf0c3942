/*
 * Reports a live-room user event by putting liveId and tgtUid into a JSON string and sending it as
 * UserAppEvent(2, json) through the common service.
 */
package com.zentezo.hy.common.utils

import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent

import org.json.JSONException
import org.json.JSONObject

/**
 * 直播事件上报工具
 *
 */
object LiveEventReporter {

    @JvmStatic
    fun reportLiveUserEvent(liveId: String, tgtUid: String) {
        val json = JSONObject().apply {
                try {
                    put("liveId", liveId)
                    put("tgtUid", tgtUid)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
        }.toString()
        CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(UserAppEvent(2, json))
    }
}
