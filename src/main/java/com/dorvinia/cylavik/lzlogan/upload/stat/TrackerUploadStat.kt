/*
 * Forwards upload start, success and failure statistics to a tracker object through reflection.
 * Each public callback maps to a fixed event name. A shared helper wraps the property map in a
 * JSONObject and invokes the supplied method on the supplied instance.
 */
package com.dorvinia.cylavik.lzlogan.upload.stat

import com.dorvinia.cylavik.lzlogan.Logz
import org.json.JSONObject
import java.lang.reflect.Method

internal class TrackerUploadStat(
    private val trackerInstance: Any,
    private val trackMethod: Method
) : UploadStat {

    companion object {
        private const val TAG = "LoganTask"
    }

    override fun onUploadStart(properties: HashMap<String, Any?>) {
        trackEvent("EVENT_INFRA_LOGZ_UPLOAD_START", properties)
    }

    override fun onUploadSuccess(properties: HashMap<String, Any?>) {
        trackEvent("EVENT_INFRA_LOGZ_UPLOAD_SUCCESS", properties)
    }

    override fun onUploadFail(properties: HashMap<String, Any?>) {
        trackEvent("EVENT_INFRA_LOGZ_UPLOAD_FAIL", properties)
    }

    private fun trackEvent(eventName: String?, properties: HashMap<String, Any?>) {
        try {
            // The method receives the event name and the JSON-wrapped properties; an exception
            // here is logged rather than passed back to the upload caller.
            trackMethod.invoke(trackerInstance, eventName, JSONObject(properties))
            Logz.tag(TAG).d("TrackerUploadStat: stat via LZTracker success - $eventName, $properties")
        } catch (e: Exception) {
            Logz.tag(TAG).e("TrackerUploadStat: stat via LZTracker failed - $eventName")
            Logz.tag(TAG).e(e)
        }
    }
}
