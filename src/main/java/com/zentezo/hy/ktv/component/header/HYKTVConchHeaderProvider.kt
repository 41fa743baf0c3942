/*
 * Supplies the Conch network layer with request header values taken from the user session, device
 * id, IDL header and server environment. Most getters read their source afresh on each call. Only
 * the platform id and the Conch token are held as state. onRefreshConchToken fetches a config
 * through the lazily created network service on a main-thread coroutine scope and stores the
 * returned token and platform id. It then hands the stored token to the caller's callback, so
 * getAppPlatformID reflects the refreshed id only after that coroutine has finished.
 */
package com.zentezo.hy.ktv.component.header

import app.session.SessionUserChecker
import com.zentezo.bizarch.conch.network.ConchEnvironmentType
import com.zentezo.bizarch.conch.network.ConchHeaderProvider
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.idl.getIDLHeader
import com.zentezo.hy.common.itnet.ServerEnv
import com.zentezo.hy.ktv.component.network.HYKTVNetworkService
import com.zentezo.hy.ktv.component.network.contract.HYKTVNetworkContract
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**************************************************************************************************************************************************************************************************************************
 * 音乐引擎头
 *
 **************************************************************************************************************************************************************************************************************************/
class HYKTVConchHeaderProvider: ConchHeaderProvider() {
    companion object {}

    /**
     * Empty until setAppPlatformId runs, so getAppPlatformID returns 0 before the first refresh.
     */
    private var appPlatformId: String = ""
    private val networkServiceLazy = lazy { HYKTVNetworkService() }
    private val mainScopeLazy = lazy { MainScope() }

    private val mainScope: CoroutineScope by mainScopeLazy

    val networkService: HYKTVNetworkContract by networkServiceLazy

    private fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        return mainScope.launch(block = block)
    }

    fun setAppPlatformId(value: String) {
        appPlatformId = value
    }

    /**
     * 解析 appPlatformID，解析失败时返回 0。
     */
    override fun getAppPlatformID(): Long =
        try {
            // For example "123" yields 123, while "" or "abc" throws and falls back to 0.
            appPlatformId.toLong()
        } catch (e: Throwable) {
            0
        }

    override fun getChannel(): String = getIDLHeader().channel ?: ""

    override fun getDeviceId(): String = DeviceIdUtils.getDeviceId()

    override fun getEnvType(): ConchEnvironmentType {
        // Any environment name other than the two matched ones, including an unknown one, maps to
        // PRODUCT.
        return when(ServerEnv.getAppEnvironment()) {
            "towerEnv" -> ConchEnvironmentType.TOWER
            "preEnv" -> ConchEnvironmentType.PRETEST
            else -> ConchEnvironmentType.PRODUCT
        }
    }

    override fun getExtraMap(): Map<*, *> {
        // Only the tower environment adds the business-env entry; every other environment sends an
        // empty map.
        return if (ServerEnv.getAppEnvironment() == "towerEnv") {
            mapOf("business-env" to "ocean")
        } else {
            emptyMap<String, String>()
        }
    }

    override fun getLang(): String = "zh-CN"

    override fun getRegion(): Int = 0

    // 仅在已登录时从会话存储中读取 session key（键 14）
    override fun getSessionKey(): String = if (SessionManager.getSessionHelper()?.isLoggedIn() == true) {
        (SessionManager.getSessionHelper()?.getValue(14) as String?).orEmpty()
    } else {
        ""
    }

    override fun getStage(): Int = 0

    override fun getUid(): Long = SessionUserChecker.currentUserId()

    override fun onRefreshConchToken(handle: (String) -> Unit) {
        launchMain {
            // If this call throws, the coroutine ends before handle is invoked, so the callback
            // never runs for that refresh.
            val response = networkService.getDolphinConfig()
            // Null response fields are stored as empty strings, and an empty platform id later
            // parses to 0.
            setConchToken(response.dolphinToken.orEmpty())
            setAppPlatformId(response.appPlatformID.orEmpty())
            handle.invoke(getConchToken())
        }

    }
}
