/*
 * Adapts the downloader's task callback into separate start, progress, success, failure and
 * completion hooks for subclasses, logging each event. Progress passes straight through, and
 * status codes pick the hooks; completion follows both success and failure, while unknown codes
 * are only logged.
 */
package com.zentezo.walrus.resource.callback

import android.os.Handler
import android.os.Looper

import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.walrusdownloader.Downloader

abstract class IWalrusDownloadCallback : Downloader.TaskCallback {

    abstract fun onComplete()

    abstract fun onProgress(url: String, progress: Int, speed: Int)

    abstract fun onStart(url: String)

    abstract fun onSuccess(url: String)

    abstract fun onFail(url: String, throwable: Throwable?)

    override fun onProgressChanged(url: String, progress: Int, speed: Int) {
        WalrusLogger.logDebug(
            "IDownloadCallback",
            "onProgressChanged url:${url}, progress:${progress} speed:${speed}"
        )
        onProgress(url, progress, speed)
    }

    // 状态码：50 开始下载，-10 下载失败，20 下载完成
    override fun onStatusChanged(url: String, status: Int, throwable: Throwable?) {
        when (status) {
            50 -> {
                WalrusLogger.logDebug("IDownloadCallback", "开始下载 onStart:${url}")
                onStart(url)
            }
            -10 -> {
                WalrusLogger.logError("IDownloadCallback", "下载失败 onFail:${url}", throwable)
                onFail(url, throwable)
                // After a failure, onComplete runs directly on whichever thread reported the
                // status, unlike the success path.
                onComplete()
            }
            20 -> {
                WalrusLogger.logDebug("IDownloadCallback", "下载完成 onSuccess:${url}")
                onSuccess(url)
                // After a success, onComplete is posted to the main looper, so it runs after
                // onSuccess and on the main thread.
                mainHandler.post {
                    onComplete()
                }
            }
            else ->
                WalrusLogger.logDebug("IDownloadCallback", "onStatusChanged url:${url}, status:${status}")
        }
    }

    /**
     * Built with the object, so it exists before any status arrives.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object
}
