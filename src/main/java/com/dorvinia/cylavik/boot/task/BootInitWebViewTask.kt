/*
 * Boot task that sets up WebView support on the non-immediate path. Inside one WebViewManagerKt
 * context it schedules an optional X5 core init, starts delayed resource-group caching and
 * configures the JS bridge. execute() only calls initWebView(), and all three steps share that
 * context as their receiver. setWhiteList picks the single URL pattern written into
 * JsBridgeConfig.urlWhiteList, falling back to a built-in pattern.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import app.common.MainThread2
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.itnet.ServerEnv
import com.zentezo.hy.common.manager.ThirdPartyConfigManager
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig
import com.dorvinia.cylavik.sdk.webview.WebViewManagerKt
import com.dorvinia.cylavik.sdk.webview.cache.initRushWebAndRequestDelayed
import com.dorvinia.cylavik.sdk.webview.jswebview.jsBridgeConfig
import com.dorvinia.sdk.webview.initX5Core
import common.prefs.CommonPrefs
import jsbridge.JsBridgeConfig
import java.util.Timer
import java.util.TimerTask

/**
 * 初始化WebView任务
 * 负责初始化WebView核心、X5优化和JS桥接
 */
class BootInitWebViewTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {
        private const val X5_INIT_DELAY_MS = 5000L
    }

    override suspend fun execute() {
        initWebView()
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootInitWebViewTask"

    fun setWhiteList(remoteWhiteList: String?) {
        Logz.tag("InitWebViewTask").i("remoteWhiteList = $remoteWhiteList")
        val defaulForGoldWhiteList =
            "^https?://([a-zA-Z0-9\\._\\-]+\\.)?(streamhub\\.example|voicecast\\.example|" +
                    "voiceport\\.example|gatherhall\\.example|showstage\\.example)([?#/].*)?\$"
        // Null, empty or whitespace-only remote values all fall back to the default; for example "
        // " fails isNotBlank, so takeIf yields null and the built-in pattern is used.
        val finalWhiteList = remoteWhiteList?.takeIf { it.isNotBlank() }
            ?: defaulForGoldWhiteList
        Logz.tag("InitWebViewTask").i("finalWhiteList = $finalWhiteList")
        // The list always holds exactly one pattern and replaces any earlier whitelist instead of
        // adding to it.
        JsBridgeConfig.urlWhiteList = listOf(finalWhiteList)
    }

    /**
     * Recomputed from ServerEnv on every read; any environment other than towerEnv or preEnv,
     * including an unknown value, gets the last URL.
     */
    private val resourceGroupUrl: String
        get() = when (ServerEnv.getAppEnvironment()) {
            "towerEnv" -> "http://appconfig.tower.streamhub.example/api/resourceGroup/fetch"
            "preEnv" -> "https://appconfigpre.voicecast.example/api/resourceGroup/fetch"
            else -> "https://appconfig.voicecast.example/api/resourceGroup/fetch"
        }

    private fun initWebView() {
        val context = AppContextHolder.getContext()

        WebViewManagerKt.withContext(context) {
            startX5Init(this)
            // Caching setup is given a 10000 ms delay, and its request uses the
            // environment-dependent resourceGroupUrl and the current device id.
            initRushWebAndRequestDelayed(10000L) {
                enableCache()
                setUrl(resourceGroupUrl)
                setRetryCount(57333013)
                setCacheLevel(0)
                setDeviceId(DeviceIdUtils.getDeviceId())
            }
            jsBridgeConfig {
                if (CommonPrefs.getBoolean("key_enable_js_optimize", false)) {
                    JsBridgeConfig.useOptimizedJs()
                } else {
                    JsBridgeConfig.useDefaultJs()
                }
                // The check is disabled only when the pref is stored as false; a missing pref
                // defaults to true, so checking stays on.
                JsBridgeConfig.isJsUrlCheckDisabled = !CommonPrefs.getBoolean("key_enable_check_js_url", true)
                setWhiteList(ThirdPartyConfigManager.getInstance().getJsUrlPattern())
            }
        }
    }

    private fun startX5Init(context: WebViewManagerKt.WebViewManagerWithContext) {
        try {
            // X5 init happens only when MainThread2.isEnabled is false and config enables X5, and
            // it then runs on a Timer thread after X5_INIT_DELAY_MS (5000 ms).
            if (!MainThread2.isEnabled && AppConfig.getInstance().isX5Enabled()) {
                // The try/catch covers only the scheduling; an exception thrown later inside
                // initX5Core on the timer thread is not caught here.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        context.initX5Core()
                    }
                }, X5_INIT_DELAY_MS)
            }
        } catch (e: Exception) {
            Logz.tag("InitWebViewTask").e(e)
        }
    }
}
