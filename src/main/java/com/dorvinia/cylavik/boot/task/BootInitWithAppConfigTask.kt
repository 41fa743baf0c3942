/*
 * Runs a fixed sequence of startup steps in one pass. It clears a clipboard token, registers
 * network listeners, initialises the image loader and session holder, refreshes the locale, sets
 * the video cache path and decides whether update checks are turned on. All steps share one try,
 * so a Throwable from any step silently skips every later step.
 */
package com.dorvinia.cylavik.boot.task

import android.content.Context
import app.common.AppContextHolder
import app.core.AppCore
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.manager.MarketTokenClipboard
import com.zentezo.hy.common.utils.AppPreferences
import com.zentezo.hy.common.utils.StoragePathManager
import com.renrerel.devkit.media.core.MediaController
import com.dorvinia.cylavik.boot.NotifyReceiver
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import session.AppContextHolderComposeImpl

/**
 * 通用异步初始化任务
 * 执行以下操作：
 * - 清剪切板
 * - 注册网络监听
 * - 初始化Image Loader
 * - 设置存储路径
 * - 检查更新
 * 等依赖工作而执行的操作
 */
class BootInitWithAppConfigTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        try {
            // 清空剪切板数据
            MarketTokenClipboard.getInstance().clearClipboard()

            // 后台动态注册网络监听
            NotifyReceiver.registerNetListeners()

            // 初始化 Image Loader
            if (AppConfig.getInstance() != null) {
                // The image loader is initialised only when AppConfig.getInstance() returns
                // non-null.
                AppCore.initImageLoader(AppConfig.getInstance())
            }

            if (SessionManager.getSession() != null) {
                // The session is copied into the compose holder only if one exists at this moment;
                // a session created later is not picked up here.
                AppContextHolderComposeImpl.getInstance().setSession(SessionManager.getSession())
            }

            //去更新多语言
            BaseActivity.getLocale(AppContextHolder.getContext())

            MediaController.setCachePath(StoragePathManager.getInstance().videoCacheDir)

            // 首次安装时，修改检查更新配置
            if (AppPreferences.isFirstStart()) {
                // On first start check_update_version is written true in the app's private prefs,
                // and apply() saves it asynchronously.
                AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("check_update_version", true).apply()
            } else {
                // 非首次启动时，仅当记录值为 17 才开启检查更新
                val version2 = AppCore.getSessionDbHelper().getValueOrDefault(26, 0) as Int?
                if (version2 != null && version2 == 17) {
                    // Key 26 defaults to 0, so a missing record leaves the flag untouched, and a
                    // non-Int value throws ClassCastException into the outer catch; no branch here
                    // writes false.
                    AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                        .edit().putBoolean("check_update_version", true).apply()
                }
            }
        } catch (t: Throwable) {
            // 忽略初始化失败
        }
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootInitWithAppConfigTask"
}
