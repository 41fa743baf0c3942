/*
 * Builds JSON bodies that address this device by its id and posts them through BasePushServer's
 * postRequest to one of two paths: one sends a notification, the other fetches notifications. Both
 * methods fill the same seven keys, with hostApp always empty and targetType fixed to deviceId.
 * Push results are only logged, while a fetched body is parsed into PushNotification objects and
 * handed to the caller's lambda.
 */
package com.dorvinia.cylavik.liveinteractive.itnetpush

import com.google.gson.Gson
import com.dorvinia.cylavik.lzlogan.Logz
import device.DeviceInfo
import org.json.JSONObject

class PushCompensationDispatcherServer : BasePushServer() {
    private val logTag = "PushCompensationDispatcherServer"
    private val notificationGetPath = "/get/notification"
    private val notificationPushPath = "/push/notification"

    /**
     * The default target is read from DeviceInfo at each call, so a caller can address another id
     * instead.
     */
    fun sendPushNotification(
        appId: String,
        target: String? = DeviceInfo.getDeviceId(),
        type: String,
        ts: String,
        extend: String,
    ) {
        val params = JSONObject()
        params.put("appId", appId)
        params.put("hostApp", "")
        params.put("target", target)
        params.put("targetType", "deviceId")
        params.put("type", type)
        params.put("ts", ts)
        params.put("extend", extend)
        Logz.tag(logTag)
            .d("pushNotification start. appId=$appId, type=$type, ts=${ts}， extend=${extend}")
        // Source is not passed here, so postRequest's own default applies, and callback must be
        // named.
        postRequest(params, notificationPushPath, callback = object : PushResultCallback {
            override fun onResultSuccess(response: String) {
                Logz.tag(logTag)
                    .i("push success. type=${type}, extend=${extend}")
            }

            override fun onResultFailure(code: Int, errMsg: String?) {
                Logz.tag(logTag)
                    .e("push fail. err=${code}, errMsg=${errMsg}, type=${type}, extend=${extend}")
            }
        })
    }

    fun requestNotification(
        appId: String,
        type: Int,
        ts: String,
        extend: String,
        source: String,
        callback: (List<PushNotification>) -> Unit = {}
    ) {
        val params = JSONObject()
        params.put("appId", appId)
        params.put("hostApp", "")
        params.put("target", DeviceInfo.getDeviceId())
        params.put("targetType", "deviceId")
        // Here type is an Int, not a String, so it goes into the body as a JSON number.
        params.put("type", type)
        params.put("ts", ts)
        params.put("extend", extend)
        Logz.tag(logTag)
            .d("requestNotification start. appId=$appId, type=$type, ts=${ts}， extend=${extend}")
        postRequest(params, notificationGetPath, source, object : PushResultCallback {
            override fun onResultSuccess(scene: String) {
                try {
                    Logz.tag(logTag)
                        .i("onResultSuccess.  scene=${scene}")
                    // The body must be a JSON array. If it is malformed, the exception is caught
                    // below and callback never runs.
                    val result = Gson().fromJson(scene, Array<PushNotification>::class.java)
                    val list = result.toList()
                    callback(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On failure the callback is not invoked.
            override fun onResultFailure(code: Int, errMsg: String?) {
            }

        })
    }
}
