/*
 * Implements Tracker on top of the Sensors Analytics SDK singleton,
 * SensorsDataAPI.sharedInstance(). init stores credentials, starts the SDK, registers static and
 * dynamic super properties and activity lifecycle callbacks, then sets initialized and replays
 * buffered events. The event calls track, trackClick, trackImmediate and trackViewScreen check
 * initialized: before init they wrap their arguments in a memento held by the caretaker, and after
 * it they go straight to the SDK. Profile, login, logout, flush, registerProperties and install
 * calls have no such check and call the SDK directly.
 */
package com.dorvinia.lizhi.tracker.sensors

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.dorvinia.lizhi.tracker.Tracker
import com.dorvinia.lizhi.tracker.memento.ClickMemento
import com.dorvinia.lizhi.tracker.memento.DynamicEventMemento
import com.dorvinia.lizhi.tracker.memento.DynamicImmediateEventMemento
import com.dorvinia.lizhi.tracker.memento.EventCaretaker
import com.dorvinia.lizhi.tracker.memento.EventMemento
import com.dorvinia.lizhi.tracker.memento.ImmediateEventMemento
import com.dorvinia.lizhi.tracker.memento.ScreenMemento
import com.dorvinia.cylavik.lzlogan.Logz
import app.auth.Credentials
import app.auth.SignatureHelper
import app.auth.TrackOptions
import deviceid.DeviceIdManager
import app.info2.AppEnvInfo
import org.json.JSONObject
import utils.TrackUtils

/**
 * <pre>
 * 神策后端实现
 * 注意：此类唯一共享对象依赖外部线程安全实现，内部不进行线程安全控制
 */
internal class SensorsTracker : Tracker {
    /**
     * Buffers event calls made before init; init drains it through replayEvents.
     */
    private val caretaker = EventCaretaker()

    /**
     * Volatile so that a track call on another thread sees the value written by init; only once it
     * reads true are events sent directly instead of buffered.
     */
    @Volatile
    private var initialized = false
    /**
     * The callback registered in init reads this field each time the SDK asks for dynamic
     * properties, so a handler set by registerDynamicProperties before or after init is used.
     * While it is null the callback returns null.
     */
    private var dynamicProperties: (() -> JSONObject?)? = null

    override fun enableDataCollect(enable: Boolean) {
        // Only enabling is forwarded to the SDK; for false this method just logs and records state
        // 2 through TrackUtils.
        if (enable) {
            SensorsDataAPI.sharedInstance().enableDataCollect()
        }

        Logz.tag("SA.LZTracker").i("agreement agree=$enable")

        // Passes 1 for agree and 2 for refuse with no context; init reports 0 with its own
        // context.
        TrackUtils.setDataCollect(null, if (enable) 1 else 2)
    }

    override fun flush() {
        SensorsDataAPI.sharedInstance().flush()
    }

    override fun init(context: Context, trackOptions: TrackOptions, sensorConfigureOptions: SAConfigOptions) {
        Credentials.productId = trackOptions.productId
        Credentials.appKey = trackOptions.appKey
        Credentials.buildType = trackOptions.buildType
        // The SDK is started here, before the sharedInstance() calls below register properties and
        // callbacks on it.
        SensorsDataAPI.startWithConfigOptions(context, sensorConfigureOptions)
        SensorsDataAPI.sharedInstance().run {
            // 注册平台常用属性
            registerSuperProperties(JSONObject().apply {
                // 添加应用版本号、平台名字、AppKey、产品ID、构建类型、时区、设备ID、Session
                // 应用App版本号
                putOpt("build", AppEnvInfo.getAppVersionCode(context))
                // 平台名字
                putOpt("platform_name", trackOptions.appName)
                // AppKey
                putOpt("appkey", trackOptions.appKey)
                // 产品ID
                putOpt("product_id", trackOptions.productId)
                // 构建类型
                putOpt("build_type", trackOptions.buildType)
                // APP时区
                putOpt("timezone", AppEnvInfo.getTimeZoneOffsetText())
                // 应用设备ID
                putOpt("app_device_id", DeviceIdManager.deviceId)
                // Session
                putOpt("session", SignatureHelper.signature)
            })
            // 注册动态属性
            registerDynamicSuperProperties(object : SensorsDataDynamicSuperProperties {
                override fun getDynamicSuperProperties(): JSONObject? {
                    return dynamicProperties?.invoke()
                }
            })
            // 注册Activity生命周期回调
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        }
        // Set only after the SDK is started and configured and before replay, so calls from here
        // on skip the caretaker while earlier ones are replayed.
        initialized = true

        // Replay runs on a coroutine, so init can return before the buffered events have been
        // sent.
        caretaker.replayEvents()

        // 通知埋点是否开启
        Logz.tag("SA.LZTracker").i("init, isDataCollect=${sensorConfigureOptions.isDataCollectEnable}")

        TrackUtils.setDataCollect(context, 0)
    }

    override fun login(loginId: String) {
        SensorsDataAPI.sharedInstance().login(loginId)
    }

    override fun login(loginId: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().login(loginId, properties)
    }

    override fun logout() {
        SensorsDataAPI.sharedInstance().logout()
    }

    override fun profileAppend(key: String, values: Set<String>) {
        SensorsDataAPI.sharedInstance().profileAppend(key, values)
    }

    override fun profileAppend(key: String, value: String) {
        SensorsDataAPI.sharedInstance().profileAppend(key, value)
    }

    override fun profileDelete() {
        SensorsDataAPI.sharedInstance().profileDelete()
    }

    override fun profileIncrement(key: String, value: Number) {
        SensorsDataAPI.sharedInstance().profileIncrement(key, value)
    }

    override fun profileIncrement(properties: Map<String, Number>) {
        SensorsDataAPI.sharedInstance().profileIncrement(properties)
    }

    override fun profileSet(key: String, value: Any) {
        SensorsDataAPI.sharedInstance().profileSet(key, value)
    }

    override fun profileSet(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().profileSet(properties)
    }

    override fun profileSetOnce(key: String?, value: Any) {
        SensorsDataAPI.sharedInstance().profileSetOnce(key, value)
    }

    override fun profileSetOnce(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().profileSetOnce(properties)
    }

    override fun profileUnset(key: String) {
        SensorsDataAPI.sharedInstance().profileUnset(key)
    }

    override fun registerDynamicProperties(propertiesHandler: () -> JSONObject) {
        // Only stores the handler; it takes effect through the SDK callback registered in init.
        this.dynamicProperties = propertiesHandler
    }

    override fun registerProperties(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
    }

    override fun track(eventName: String) {
        // Before init the call is stored as an EventMemento with null properties and sent when the
        // caretaker replays it.
        if (initialized) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            caretaker.addMemento(EventMemento(eventName, null))
        }
    }

    override fun track(eventName: String, properties: JSONObject) {
        if (initialized) {
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } else {
            caretaker.addMemento(EventMemento(eventName, properties))
        }
    }

    override fun track(eventName: String, propertiesHandler: () -> JSONObject) {
        if (initialized) {
            // After init the handler runs now. Before init the handler itself is stored, so its
            // properties are computed at replay time, not at the time of this call.
            SensorsDataAPI.sharedInstance().track(eventName, propertiesHandler.invoke())
        } else {
            caretaker.addMemento(DynamicEventMemento(eventName, propertiesHandler))
        }
    }

    override fun trackClick(view: View) {
        if (initialized) {
            // Before init the View reference is held in the memento until replay.
            SensorsDataAPI.sharedInstance().trackViewAppClick(view)
        } else {
            caretaker.addMemento(ClickMemento(view, null))
        }
    }

    override fun trackClick(view: View, properties: JSONObject) {
        if (initialized) {
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties)
        } else {
            caretaker.addMemento(ClickMemento(view, properties))
        }
    }

    override fun trackImmediate(eventName: String) {
        if (initialized) {
            SensorsDataAPI.sharedInstance().track(eventName)
            // flushSync right after track sends the recorded event at once instead of leaving it
            // queued. Before init an ImmediateEventMemento is buffered instead.
            SensorsDataAPI.sharedInstance().flushSync()
        } else {
            caretaker.addMemento(ImmediateEventMemento(eventName, null))
        }
    }

    override fun trackImmediate(eventName: String, properties: JSONObject) {
        if (initialized) {
            SensorsDataAPI.sharedInstance().track(eventName, properties)
            SensorsDataAPI.sharedInstance().flushSync()
        } else {
            caretaker.addMemento(ImmediateEventMemento(eventName, properties))
        }
    }

    override fun trackImmediate(eventName: String, propertiesHandler: () -> JSONObject) {
        if (initialized) {
            // Combines both behaviours: the handler is invoked now and flushed synchronously after
            // init, but before init it is deferred to replay time.
            SensorsDataAPI.sharedInstance().track(eventName, propertiesHandler.invoke())
            SensorsDataAPI.sharedInstance().flushSync()
        } else {
            caretaker.addMemento(DynamicImmediateEventMemento(eventName, propertiesHandler))
        }
    }

    override fun trackInstall() {
        // Install events skip the initialized check and are handed to the SDK even if init has not
        // run yet.
        SensorsDataAPI.sharedInstance().trackAppInstall()
    }

    override fun trackInstall(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().trackAppInstall(properties)
    }

    override fun trackViewScreen(screen: Any) {
        if (initialized) {
            // Both branches call trackViewScreen. In the Activity branch the smart cast makes
            // Kotlin pick the Activity overload, and any other object goes to the overload that
            // takes a general object.
            when (screen) {
                is Activity -> SensorsDataAPI.sharedInstance().trackViewScreen(screen)
                else -> SensorsDataAPI.sharedInstance().trackViewScreen(screen)
            }
        } else {
            // Before init the screen object is kept in a ScreenMemento until replay.
            caretaker.addMemento(ScreenMemento(screen))
        }
    }
}
