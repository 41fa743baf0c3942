/*
 * Clears the app's cached data on a background thread, then notifies registered callbacks on the
 * main thread when clearing ends or a timeout passes, whichever comes first. clearImageCache
 * schedules both the timeout and the work. An AtomicBoolean shared by the two lets only the first
 * one notify. The worker deletes image, file, offline-package and web caches. The shared WebView's
 * cache and history are cleared too, but only when the worker beats the timeout.
 */
package com.dorvinia.cylavik.commonbusiness.manager

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.AppComponent
import app.prefs.AppSettings
import com.dorvinia.cylavik.sdk.webview.cache.LZRushWeb
import app.common.AppContextHolder
import com.zentezo.component.basetool.io.FileUtils
import com.zentezo.hy.basic.ui.widget.LZWebView
import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageManager
import com.dorvinia.cylavik.library.LZImageLoader
import java.util.concurrent.atomic.AtomicBoolean

object ClearCacheManager {

    /**
     * Delay passed to postDelayedToMain before the timeout path may take over the one-time
     * notification.
     */
    private val DEL_FILE_COUNT_TIMES = 5000L

    private var mClearImageCacheCallBackLists = mutableListOf<ClearCacheCallBack>()

    interface ClearCacheCallBack {
        fun clearImageCacheFinish()
    }

    @JvmStatic
    fun clearImageCache() {
        // A new flag is made for each call, so a timeout from an earlier call cannot block the
        // notification of a later one.
        val clearCacheFinish = AtomicBoolean(false)
        // Callbacks are notified after the timeout even if clearing is still running
        TaskExecutor.postDelayedToMain(checkFinish@{
           ClearCacheManager.notifyClearFinishOnce(clearCacheFinish)
        }, DEL_FILE_COUNT_TIMES)
        TaskExecutor.execute(executor@{
            ClearCacheManager.clearAllCaches(clearCacheFinish)
        })
    }

    private fun notifyClearFinishOnce(clearCacheFinish: AtomicBoolean) {
        // compareAndSet succeeds for only one caller, so if the worker already finished, the
        // timeout notifies nothing.
        if (clearCacheFinish.compareAndSet(false, true)) {
            for (callBack in mClearImageCacheCallBackLists) {
                callBack.clearImageCacheFinish()
            }
        }
    }

    /**
     * Created on first access, which happens in finishClearCache on the main thread.
     */
    private val mWebView: LZWebView by lazy {
        LZWebView(AppContextHolder.getContext())
    }

    @JvmStatic
    fun addClearCacheCallBack(callback: ClearCacheCallBack) {
        // Duplicates are skipped, so a callback gets one notification per finish.
        if (!mClearImageCacheCallBackLists.contains(callback)) {
            mClearImageCacheCallBackLists.add(callback)
        }
    }

    @JvmStatic
    fun removeClearCacheCallBack(callback: ClearCacheCallBack) {
        mClearImageCacheCallBackLists.remove(callback)
    }

    /**
     * Runs only when the worker wins the race; after a timeout, the WebView cache and history are
     * left as they are.
     */
    private fun finishClearCache() {
        mWebView.clearCache(true)
        mWebView.clearHistory()
        for (callBack in mClearImageCacheCallBackLists) {
            callBack.clearImageCacheFinish()
        }
    }

    private fun clearAllCaches(clearCacheFinish: AtomicBoolean) {
        AppSettings.setCacheCleared(true)
        LZImageLoader.getInstance().clearDiskCache()
        FileUtils.deleteFile(AppComponent.getRootPath())
        FileUtils.deleteFile((AppComponent.getTempPath()))
        FileUtils.deleteFile(OffLinePackageManager.getOffLinePackagePath())
        LZRushWeb.instance.flushCache()
        // Database deletion failures are only printed, so the finish step below still runs.
        try {
            AppContextHolder.getContext().deleteDatabase("webviewCache.db")
            AppContextHolder.getContext().deleteDatabase("webview.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (clearCacheFinish.compareAndSet(false, true)) {
            TaskExecutor.postToMain {
                finishClearCache()
            }
        }
    }
}
