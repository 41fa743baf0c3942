/*
 * Initializes Bugly crash reporting, using a strategy that carries the device id and an app id
 * chosen from the market channel and MainThread2.isEnabled. It then sets the user id, the channel
 * and a combined version string. Every step runs inside runCatching, whose result is discarded, so
 * an exception stops the remaining steps while execute still returns normally.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import app.common.AppInfo
import app.common.MainThread2
import common.StringUtils
import app.common.MarketChannel
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.tencent.bugly.crashreport.CrashReport
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import logging2.Logger2

/**
 * 初始化 Bugly 任务
 *
 */
class BootInitBuglyTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {
    override fun isImmediate(): Boolean {
        return true
    }

    override fun getTaskName(): String {
        return "BOOT_INIT_BUGLY_TASK"
    }

    override suspend fun execute() {
        runCatching {
            val context = AppContextHolder.getContext()
            val strategy = CrashReport.UserStrategy(AppContextHolder.getContext())
            strategy.setDeviceID(DeviceIdUtils.getDeviceId())
            CrashReport.initCrashReport(
                context,
                getBuglyAppId(),
                MainThread2.isEnabled,
                strategy
            )
            // Uses the session's uid as a string when a session helper exists, and an empty user
            // id otherwise.
            CrashReport.setUserId(if (SessionManager.getSessionHelper() != null) "" + SessionManager.getSessionHelper().getUid() else "")
            val channelName = AppInfo.netType
            // The value from AppInfo.netType becomes the Bugly channel, but only when it is not
            // empty.
            if (!StringUtils.isEmpty(channelName)) {
                Logger2.logWarn("Bugly channelName = $channelName")
                CrashReport.setAppChannel(context, channelName)
            }
            val versionName = PrivacyMethodProcessor.getVersionNameFromManifest(context)
            val versionCode = PrivacyMethodProcessor.getVersionCodeFromManifest(context)
            val version = String.format("%s.%s", versionName, versionCode)
            CrashReport.setAppVersion(context, version)
        }
    }

    private fun getBuglyAppId(): String {
        val marker: String? = MarketChannel.getChannelName()
        // The first id is returned only when the channel name does not contain "ldmnq" and
        // MainThread2.isEnabled is false. A null channel counts as not containing it.
        if (!(marker != null && marker.contains("ldmnq")) && !MainThread2.isEnabled) {
            return "BUGLY_APP_ID_PLACEHOLDER"
        }
        return "BUGLY_TEST_APP_ID_PLACEHOLDER"
    }

    companion object
}
