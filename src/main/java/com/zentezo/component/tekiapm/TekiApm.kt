package com.zentezo.component.tekiapm

import android.content.Context
import java.util.UUID

/** Entry point of the APM module; holds the state its parts share. */
object TekiApm {
    /** Id of the running APM session, empty until a session starts. */
    @Volatile
    private var sessionId: String = ""

    private var appContext: Context? = null
    private var appId: String? = null
    private var extra: Any? = null
    private var deviceId: String? = null

    /** Whether the main looper is watched for blocks; set before [init]. */
    @Volatile
    private var enableLooperCheck: Boolean = true

    @Volatile
    private var initialized = false

    fun getSessionId(): String = sessionId

    fun setEnableLooperCheck(enable: Boolean) {
        enableLooperCheck = enable
    }

    fun isEnableLooperCheck(): Boolean = enableLooperCheck

    /** Keeps the application context so the parts started later can use it. */
    fun preInit(context: Context) {
        if (appContext == null) {
            appContext = context.applicationContext ?: context
        }
    }

    /** Starts a new session; its id tags every report from now on. */
    @Synchronized
    fun initSession(context: Context) {
        preInit(context)
        // Dashes are stripped, so the id is 32 hex characters, as ApmSession makes it.
        sessionId = UUID.randomUUID().toString().replace("-", "")
    }

    /** Only the first call takes effect. */
    @Synchronized
    fun init(context: Context, appId: String, extra: Any?) {
        if (initialized) return
        preInit(context)
        this.appId = appId
        this.extra = extra
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun getAppId(): String? = appId

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun getDeviceId(): String? = deviceId
}
