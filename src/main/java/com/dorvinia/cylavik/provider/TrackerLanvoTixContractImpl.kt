/*
 * Implements the tracking contract on top of TrackerFacade. init connects ErrorReporter events to
 * RDSAgent, builds the track and SDK options from AppInfo and MainThread2, initialises the facade
 * with the application context and registers a common property. Every other method calls that
 * facade. track may add a suffix to the event name, turns property values into simple types
 * through sanitizeProperties, and sends the result through trackImmediate or track depending on
 * the immediate flag.
 */
package com.dorvinia.cylavik.provider

import com.zentezo.spider.buried.point.contract.SpiderLanvoTixIContract
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import app.auth.TrackOptions
import app.common.AppContextHolder
import app.common.AppInfo
import app.common.MainThread2
import app.info2.TrackerFacade
import reporting.ErrorReporter
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class TrackerLanvoTixContractImpl : SpiderLanvoTixIContract {

    private val tag = "TrackerLanvoTixContractImpl"
    private val serverUrl = "https://stat.example/sa?project=demo"

    /**
     * When true, every tracked event name gets "_TEST" appended, so "login" is sent as
     * "login_TEST". The default is false.
     */
    var testMode: Boolean = false

    override fun appInstall() {
        TrackerFacade.INSTANCE.trackInstall()
    }

    /**
     * Values of these types are sent unchanged. Anything else, such as a nested JSONObject or
     * JSONArray, is replaced by its toString() text.
     */
    private fun isSimpleValue(value: Any): Boolean {
        return value is CharSequence || value is Number || value is Boolean || value is Date
    }

    override fun init() {
        val context = AppContextHolder.context
        ErrorReporter.instance.setEventListener { event, map ->
            RDSAgent.postEvent(event, map)
        }
        val flavor = AppInfo.marketKey
        // Is 1 when MainThread2.enabled is set and 0 otherwise. The same flag also switches on SDK
        // logging below.
        val flavorNum = if (MainThread2.enabled) 1 else 0
        val trackOptions = TrackOptions("YOUR_APP_ID", "YOUR_APP_NAME", flavor, flavorNum)

        val options = SAConfigOptions(serverUrl)
            .setAutoTrackEventType(3)
            .enableLog(MainThread2.enabled)
        // The !! throws a NullPointerException if AppContextHolder.context is still null when init
        // runs.
        TrackerFacade.INSTANCE.init(context!!, trackOptions, options)
        val jsonObject = JSONObject()
        jsonObject.put("market_sdk_type", "toutiao,gdt")
        TrackerFacade.INSTANCE.registerProperties(jsonObject)
    }

    override fun login(userId: String) {
        TrackerFacade.INSTANCE.login(userId)
    }

    override fun logout() {
        TrackerFacade.INSTANCE.logout()
    }

    /**
     * 数据埋点手动拼接方法
     * @param eventName 事件命名
     * @param immediate 是否立即发送
     */
    override fun track(eventName: String, jsonObject: JSONObject, immediate: Boolean) {
        val finalEventName = if (testMode) {
            "${eventName}_TEST"
        } else {
            eventName
        }
        // sanitizeProperties rewrites the caller's JSONObject in place, so the caller sees the
        // converted values after track returns.
        val finalJson = sanitizeProperties(finalEventName, jsonObject)
        if (immediate) {
            TrackerFacade.INSTANCE.trackImmediate(finalEventName, finalJson)
        } else {
            TrackerFacade.INSTANCE.track(finalEventName, finalJson)
        }
    }

    // 非基础类型的值转成字符串；出错时把整个 json 放进 cobub_label 上报
    private fun sanitizeProperties(event: String, data: JSONObject): JSONObject {
        var resultJson = data
        try {
            val iter = data.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                // Properties with an empty key are skipped and keep whatever value they had.
                if (key.isEmpty()) {
                    continue
                }
                val value = data[key]
                if (!isSimpleValue(value)) {
                    // Only the value of an existing key changes, so no keys are added while
                    // iterating. Example: {"tags": ["a","b"]} becomes {"tags": "[\"a\",\"b\"]"}.
                    data.put(key, value.toString())
                }
            }
        } catch (e: Exception) {
            // On any failure the event is reported with the exception. The whole payload,
            // including values already converted, is then sent as a single string under
            // cobub_label in place of the separate properties.
            ErrorReporter.instance.report(event, "CobubFace", e)
            Logz.tag(tag).w(e)
            //把它们小心翼翼地 put 到一个新的 大括号 里面上报
            val wrappedJson = JSONObject()
            try {
                wrappedJson.put("cobub_label", data.toString())
            } catch (e2: JSONException) {
                Logz.tag(tag).w(e2)
            }
            // If writing cobub_label fails too, the event is sent with an empty JSON object.
            resultJson = wrappedJson
        }
        return resultJson
    }
}
