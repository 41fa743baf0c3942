/*
 * Watches the activity lifecycle to record the most recently resumed activity and to handle a
 * deeplink that asks this device to identify itself. When a created activity's intent has the
 * expected host, path and a token parameter, a background coroutine sends the token and the device
 * id in a PUT request. Non-200 responses are retried. Nothing happens on creation while the
 * analytics SDK is disabled.
 */
package com.dorvinia.lizhi.tracker.sensors

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.dorvinia.cylavik.lzlogan.Logz
import deviceid.DeviceIdManager
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {
  /**
   * Shared across instances; it stays empty until the first activity resumes.
   */
  companion object {
    /**
     * 最上层的activity name
     */
    var topActivityName = ""
  }

  /**
   * deeplink 唤起 URI HOST
   */
  private val deeplinkHost = "lz.tracker"

  /**
   * deeplink 唤起 URI PATH
   */
  private val deeplinkPath = "/deviceidentify"

  /**
   * 推送设备唯一标识到后台的地址
   */
  private val pushDeviceIdUrl = "http://tracker.example/api/identify/pushDeviceId"

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (SensorsDataAPI.isSDKDisabled()) return

    // Host and path are checked separately, and a missing token skips the upload.
    activity.intent.data?.let { deepLinkUri ->
      if (deeplinkHost == deepLinkUri.host) {
        Logz.tag("SA.LZTracker").d("ActivityLifecycleHandler on create uri=$deepLinkUri")
        if (deeplinkPath == deepLinkUri.path) {
          deepLinkUri.getQueryParameter("token")?.let {
            // Runs on the IO dispatcher because the upload blocks on the network and sleeps
            // between attempts.
            GlobalScope.launch(Dispatchers.IO) {
              pushDeviceId(it, 1)
            }
          }
        }
      }
    }
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
    // Not cleared on pause, so it keeps the last resumed activity's name afterwards.
    topActivityName = activity.localClassName
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  /**
   * 上报设备标识，失败时最多重试到第 5 次
   */
  private fun pushDeviceId(token: String, count: Int) {
    // The first call passes count 1, so attempts 1 through 5 run, at most five requests in total.
    if (count > 5) {
      return
    }
    Logz.tag("SA.LZTracker").d("pushDeviceId $count")
    try {
      val encodedToken = URLEncoder.encode(token, "UTF-8")
      val encodedDeviceId = URLEncoder.encode(DeviceIdManager.deviceId.toString(), "UTF-8")
      val url = URL("$pushDeviceIdUrl?token=$encodedToken&deviceId=$encodedDeviceId")
      val httpConnection = TekiUrlConnection.openConnection(url) as HttpURLConnection
      httpConnection.apply {
        doOutput = true
        doInput = true
        connectTimeout = 5000
        readTimeout = 3000
        useCaches = false
        requestMethod = "PUT"
        this@apply.connect()
      }
      val responseCode = try {
        val code = httpConnection.responseCode
        // A body for status 400 and above comes from errorStream. That stream may be null, which
        // gives an empty message.
        val stream = if (code >= 400) httpConnection.errorStream else httpConnection.inputStream
        val responseMsg = stream?.let { BufferedInputStream(it).use { s -> s.readBytes().toString(Charsets.UTF_8) } } ?: ""
        Logz.tag("SA.LZTracker").d("pushDeviceId responseCode=$code, responseMsg=$responseMsg")
        code
      } finally {
        httpConnection.disconnect()
      }
      // Any non-200 code, including other 2xx codes, waits 200 ms and recurses. An exception is
      // only logged and ends the attempts.
      if (responseCode != 200) {
        Thread.sleep(200)
        pushDeviceId(token, count + 1)
      }
    } catch (e: Exception) {
      Logz.tag("SA.LZTracker").d(e)
    }
  }
}
