/*
 * Supplies the Dolphin network layer with request header values taken from app-wide sources:
 * channel, device id, server environment, session key, user id and app id. Most getters read their
 * source on each call, and channel and session key fall back to empty strings. The only state kept
 * here is the token and the app platform id. onRefreshToken fetches both on a main-thread
 * coroutine through the round-singing network service, stores them, and then hands the new token
 * to the caller's callback.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.header

import com.zentezo.bizarch.dolphin.api.enums.DolphinEnvironmentType
import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.idl.getIDLHeader
import com.zentezo.hy.common.itnet.ServerEnv
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.LiveLanmeBexRoundSingingNetworkService
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.session2.RequestHeaderBuilder
import app.session.SessionUserChecker

/**
 * 轮唱 Dolphin 请求头提供者
 */
class LiveLanmeBexRoundSingingHeaderProvider : DolphinHeaderProvider() {

    companion object {}

    /**
     * Created on first use, so the network service exists only after a token refresh has run.
     */
    private val networkServiceLazy = lazy { LiveLanmeBexRoundSingingNetworkService() }

    private fun getNetworkService(): LiveLanmeBexRoundSingingNetworkService {
        MethodTracer.i(9422)
        val value = networkServiceLazy.value
        MethodTracer.o(9422)
        return value
    }

    /**
     * MainScope runs its coroutines on the main dispatcher, and it is created lazily on the first
     * launchMain call.
     */
    private val mainScopeLazy = lazy { MainScope() }

    private val mainScope: CoroutineScope
        get() {
            MethodTracer.i(9423)
            val value = mainScopeLazy.value
            MethodTracer.o(9423)
            return value
        }

    /**
     * Volatile because the refresh coroutine writes it while header getters may read it on another
     * thread. The JvmName keeps the generated setter from clashing with the public
     * setAppPlatformId.
     */
    @Volatile
    @set:JvmName("updateAppPlatformId")
    private var appPlatformId: String = ""
        set(value) {
            MethodTracer.i(9424)
            field = value
            MethodTracer.o(9424)
        }

    private fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        MethodTracer.i(9433)
        val job = mainScope.launch {
            block()
        }
        MethodTracer.o(9433)
        return job
    }

    override fun getAppPlatformId(): String = appPlatformId

    fun setAppPlatformId(appPlatformId: String) {
        this.appPlatformId = appPlatformId
    }

    override fun getChannel(): String {
        MethodTracer.i(9425)
        val channel = getIDLHeader().channel ?: ""
        MethodTracer.o(9425)
        return channel
    }

    override fun getDeviceId(): String {
        MethodTracer.i(9426)
        val deviceId = DeviceIdUtils.getDeviceId()
        MethodTracer.o(9426)
        return deviceId
    }

    /**
     * Any name other than preEnv or towerEnv falls back to PRODUCT, so only those two select
     * non-production types.
     */
    override fun getEnvironmentType(): DolphinEnvironmentType {
        MethodTracer.i(9427)
        val envType = when (ServerEnv.getAppEnvironment()) {
            "preEnv" -> DolphinEnvironmentType.PRETEST
            "towerEnv" -> DolphinEnvironmentType.TOWER
            "productEnv" -> DolphinEnvironmentType.PRODUCT
            else -> DolphinEnvironmentType.PRODUCT
        }
        MethodTracer.o(9427)
        return envType
    }

    /**
     * Only the tower environment adds the business-env header; every other environment sends none.
     */
    override fun getExtraHeaders(): Map<String, String> {
        MethodTracer.i(9428)
        val headers = if (ServerEnv.getAppEnvironment() == "towerEnv") mapOf("business-env" to "ocean") else emptyMap()
        MethodTracer.o(9428)
        return headers
    }

    override fun getLang(): String = "zh-CN"

    /**
     * Returns an empty string when there is no session helper, the user is logged out, or the
     * stored value is null.
     */
    override fun getSessionKey(): String {
        MethodTracer.i(9429)
        val sessionKey = if (SessionManager.getSessionHelper()?.isLoggedIn == true) {
            // 14 为 session key 的存储键
            (SessionManager.getSessionHelper()?.getValue(14) as String?) ?: ""
        } else ""
        MethodTracer.o(9429)
        return sessionKey
    }

    override fun getStage() = 0

    override fun getUid(): Long {
        MethodTracer.i(9430)
        val uid: Long = SessionUserChecker.currentUserId()
        MethodTracer.o(9430)
        return uid
    }

    override fun getAppId(): String {
        MethodTracer.i(9431)
        val appId: String = RequestHeaderBuilder.buildHead().appID.toString()
        MethodTracer.o(9431)
        return appId
    }

    /**
     * Returns at once while the fetch runs asynchronously. setToken runs before handle, so
     * getToken gives the callback the new value. A null token or platform id is stored as an empty
     * string.
     */
    override fun onRefreshToken(handle: (String) -> Unit) {
        MethodTracer.i(9432)
        launchMain {
            MethodTracer.i(9418)
            val model = getNetworkService().getDolphinConfig()
            setToken(model.dolphinToken ?: "")
            appPlatformId = model.appPlatformID ?: ""
            handle(getToken())
            MethodTracer.o(9418)
        }
        MethodTracer.o(9432)
    }
}
