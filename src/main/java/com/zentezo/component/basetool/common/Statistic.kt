package com.zentezo.component.basetool.common

import android.util.Log

/**
 * 解耦统计上报
 * The host app installs its reporter in [out]; until then events go to logcat.
 */
interface Statistic {
    fun stat(eventId: String, params: Map<String, Any?>?)

    /** Sends the event at once instead of batching it; true when the event was accepted. */
    fun statRealtime(eventId: String, params: Map<String, Any?>?): Boolean

    companion object {
        @JvmStatic
        var out: Statistic = object : Statistic {
            override fun stat(eventId: String, params: Map<String, Any?>?) {
                Log.i("Statistic", "$eventId $params")
            }

            // Logcat is not a realtime sink, so the event is logged and not counted as sent.
            override fun statRealtime(eventId: String, params: Map<String, Any?>?): Boolean {
                stat(eventId, params)
                return false
            }
        }
    }
}
