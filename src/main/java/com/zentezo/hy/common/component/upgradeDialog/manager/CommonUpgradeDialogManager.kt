/*
 * Drives the app-upgrade flow: it downloads the package and launches the installer, polls upgrade
 * info to open the upgrade screen on forced upgrades, and decides from cached counters whether the
 * dialog may show. Each download runs in its own main-dispatcher scope and moves to IO for the
 * transfer. The downloading flag turns away new starts until that coroutine completes.
 */
package com.zentezo.hy.common.component.upgradeDialog.manager

import android.content.Context
import com.zentezo.component.fdogsdk.network.FDogFileDownloader
import com.zentezo.component.fdogsdk.utils.DateUtils
import com.zentezo.component.fdogsdk.utils.SystemUtil
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.component.upgradeDialog.impl.CommonUpgradeDownloadImpl
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager
import com.zentezo.hy.common.utils.SignToastHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.AppContextHolder
import java.io.File
import java.util.Date

/**
 * 版本升级弹窗管理类
 */
class CommonUpgradeDialogManager private constructor() {
    companion object {
        private val instance by lazy { CommonUpgradeDialogManager() }
        @JvmStatic
        fun get() = instance
    }

    /**
     * Set when the download coroutine starts and cleared in its completion handler; while true,
     * new download calls return at once.
     */
    private var downloading = false

    /**
     * 协程下载文件
     * @param context Context 上下文
     * @param file File 下载的文件保存地址
     * @param url String 下载地址
     * @param onDownloadListener OnDownloadListener? 下载回调
     */
    private suspend fun downloadFile(
        context: Context, file: File, url: String, onDownloadListener: FDogFileDownloader.OnDownloadListener?
    ): Boolean {
        // The downloader runs on the IO dispatcher, so the main-thread coroutine is suspended, not
        // blocked, until it returns.
        return withContext(Dispatchers.IO) {
            FDogFileDownloader.instance.downloadFile(
                context, url, file, onDownloadListener
            )
        }
    }

    /**
     * 下载应用更新
     * @param filePath 文件保存路径
     * @param url 下载地址
     */
    fun downloadUpgradeWithNotification(context: Context, filePath: String, url: String?) {
        if (downloading) return
        // A new scope per call; with SupervisorJob and CoroutineErrorHandler, a failure is printed
        // rather than propagated, and the completion handler still runs.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineErrorHandler(CoroutineExceptionHandler))
        scope.launch {
            downloading = true
            val downFile = File(filePath)
            val installIntent = SystemUtil.createInstallApkIntent(context, filePath)
            // A file that exists and is reported finished is installed directly, with no network
            // use; otherwise a non-blank url starts a download whose listener holds the install
            // intent, and a null or blank url does nothing.
            if (downFile.exists() && FDogFileDownloader.instance.isFinish(downFile)) {
                context.startActivity(installIntent)
            } else {
                if (!url.isNullOrBlank()) {
                    val downloadListener = CommonUpgradeDownloadImpl(installIntent)
                    downloadFile(context, downFile, url, downloadListener)
                }
            }
        }.invokeOnCompletion {
            downloading = false
            // Cancelling releases the per-call scope after its only coroutine has finished or
            // failed.
            scope.cancel()
        }
    }

    /**
     * 显示版本更新弹窗
     */
    fun showUpgradeDialog() {
        CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext())
    }

    /**
     * 轮询升级弹窗
     */
    fun pollUpgradeDialog() {
        // Only upgradeType 0 and 1 act; a null info or any other type does nothing.
        CommonUpgradeInfoManager.get().requestUpgradeInfo(block = { upgradeInfo ->
            when (upgradeInfo?.upgradeType) {
                //非强制性升级，更新升级信息
                0 -> {
                    CommonUpgradeInfoManager.get().updateUpgradeState(upgradeInfo)
                }
                //强制性升级,启动升级页面
                1 -> {
                    // A forced upgrade opens the screen only while the app is in the foreground
                    // and outside a live room; otherwise it waits for a later poll.
                    if (SignToastHelper.isAppForeground(AppContextHolder.getContext())) {
                        //前台运行且不在直播间内
                        if (!ModuleServiceUtil.LiveService.service.inLiveRoom()) {
                            CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext())
                        }
                    }
                }
            }
        })
    }

    /**
     * 是否可以弹出弹窗
     * checkRule:判断是否匹配隐藏规则，true表示需要，false表示设置为直接显示
     */
    fun shouldShowUpgradeDialog(checkRule: Boolean): Boolean {
        if (!checkRule) return true
        val upgradeCacheManager = CommonUpgradeCacheManager.get()
        // With the rule off, the hide count is zeroed first, so the check becomes a day gap above
        // 0.
        if (!upgradeCacheManager.isOpenUpgradeRule()) {
            upgradeCacheManager.setHideCount(0)
        }
        val showTime = upgradeCacheManager.getShowTime()
        val hideCount = upgradeCacheManager.getHideCount()
        // For example, with a hide count of 2, a reported gap of 3 shows the dialog and a gap of 2
        // does not.
        return DateUtils.spaceDay(Date(), Date(showTime)) > hideCount
    }
}
