/*
 * Clears the image, ad splash and offline-package directories, along with the WebView caches, on a
 * background task, then tells registered callbacks when it is done. startClearCache starts a
 * 5-second timeout on the main thread and the clearing work together. Both paths race on one
 * AtomicBoolean, so each call notifies the callbacks once, from whichever path finishes first. If
 * the timeout wins, the WebView cache and history are not cleared.
 */
package com.zentezo.heiye.mine.manager

import app.common.AppContextHolder
import app.common.FileUtils2
import app.core.AppCore
import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageManager
import com.zentezo.hy.basic.ui.widget.LZWebView
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.webview.cache.LZRushWeb
import java.util.concurrent.atomic.AtomicBoolean

object UserClearCacheManager {
    // 用于缓存 ClearCacheCallBack实例
    private val callbacks = mutableListOf<ClearCacheCallBack>()

    @JvmStatic
    fun addCallback(callback: ClearCacheCallBack) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    @JvmStatic
    fun startClearCache(){
        // Each call gets its own flag, so two overlapping calls each notify the callbacks once.
        val isFinished = AtomicBoolean(false)
        TaskExecutor.postDelayedToMain({
            notifyClearFinish(isFinished)
        }, 5000)
        TaskExecutor.execute { clearCaches(isFinished) }
    }
    /**
     * @param isFinished 是否处理完数据
     */
    private fun notifyClearFinish(isFinished: AtomicBoolean) {
        // If clearing takes 8 s, the 5 s timeout sets the flag first; the later compareAndSet in
        // clearCaches then fails.
        if (isFinished.compareAndSet(false, true)) {
            callbacks.iterator().forEach {
                it.clearImageCacheFinish()
            }
        }
    }

    private fun clearCaches(isFinished: AtomicBoolean) {
        AppPreferences.setLimitImageLoadSize(true)
        LZImageLoader.getInstance().clearDiskCache()
        //清除缓存的文件夹
        FileUtils2.clearDirectory(AppCore.getImageDirPath())
        //清除广告缓存
        FileUtils2.clearDirectory(AppCore.getAdSplashPath())
        //清除WebView离线包缓存
        FileUtils2.clearDirectory(OffLinePackageManager.getOffLinePackagePath())
        LZRushWeb.instance.flushCache()
        try {
            AppContextHolder.getContext().deleteDatabase("webviewCache.db")
            AppContextHolder.getContext().deleteDatabase("webview.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isFinished.compareAndSet(false, true)) {
            // The WebView work runs on the main thread, which is also where the lazy mWebView is
            // first built.
            TaskExecutor.postToMain(Runnable {
                getWebView().clearCache(true)
                getWebView().clearHistory()
                callbacks.iterator().forEach {
                    it.clearImageCacheFinish()
                }
            })
        }
    }

    @JvmStatic
    fun removeCallback(callback: ClearCacheCallBack) {
        callbacks.remove(callback)
    }

    interface ClearCacheCallBack {
        fun clearImageCacheFinish()
    }

    /**
     * One LZWebView, built from the application context on first use and reused after that.
     */
    private val mWebView by lazy { LZWebView(AppContextHolder.getContext()) }

    private fun getWebView(): LZWebView {
        return mWebView
    }
}
