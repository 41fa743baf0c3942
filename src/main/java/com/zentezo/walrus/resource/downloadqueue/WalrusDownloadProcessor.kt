/*
 * Wraps one DownloadTask and drives it through the shared downloader, turning downloader events
 * into abstract hooks that subclasses implement. download starts the task, then registers a
 * callback. When the downloader reports completion, three things run in order: the caller's
 * completion lambda, onDownloaded and finish. finish suspends and removes the task. If the queue
 * is then empty, it fires the queue's ready callback and clears the queue. In every case it then
 * asks the queue for the next download. progress and paused are volatile so writes from callback
 * threads are seen by readers on other threads.
 */
package com.zentezo.walrus.resource.downloadqueue

import com.zentezo.component.basetool.io.FileUtils
import com.zentezo.walrus.common.cache.DiskCacheManager
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusAvatarRequest
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusNormalRequest
import com.zentezo.walrus.download.bean.WalrusResourceConfig
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.walrusdownloader.Downloader
import com.zentezo.walrus.download.walrusdownloader.WalrusTekiDownload
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.resource.callback.IWalrusDownloadCallback
import com.zentezo.walrus.resource.manager.WalrusDownloadListenerManager
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.zentezo.walrus.resource.utils.getResourceType
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import java.io.File

abstract class WalrusDownloadProcessor(
    val task: DownloadTask, //资源下载任务
    var cache: DiskCacheManager?, //引用Cache
    val config: WalrusResourceConfig, //Walrus配置项
) {
    private val tag: String = "WalrusDownloadProcessor"
    val bindKey: String
        get() = task.bindDownloadProcessorKey
    val url: String
        get() = task.request.url
    /**
     * Starts at -1, so any task priority above -1 is accepted by tryUpdatePriority.
     */
    var priority = -1
    @Volatile
    var progress = 0
    @Volatile
    var paused = false
    /**
     * Kept so unregisterCallback removes the same instance that download registered; it stays null
     * until download runs with a non-empty url.
     */
    private var callback: IWalrusDownloadCallback? = null
    val resourceId: String
        get() = task.resourceId

    private fun removeTask(url: String) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "removeTask_url=$url")
        downloader?.removeTask(url)
    }

    /**
     * Suspends this processor's own url, while cancelDownload does the same for a given url.
     */
    internal fun suspendTask() {
        downloader?.suspendTask(this.url)
    }

    private fun cancelDownload(url: String) {
        downloader?.suspendTask(url)
    }

    private fun getFilePath(url: String): String? {
        return downloader?.getFilePath(url)
    }

    protected fun getCacheParentPath(request: WalrusResourceRequest): String {
        return config.getCacheParentPath(request)
    }

    protected fun getCachePath(request: WalrusResourceRequest): String {
        return config.getCachePath(request)
    }

    /**
     * Puts the file under downloadCachePath, keyed by the request's id. Archive types get ".zip",
     * e.g. a font request with fontId f1 maps to downloadCachePath/f1.zip. Other request types get
     * an empty string.
     */
    protected fun getDownloadPath(request: WalrusResourceRequest): String {
        return when (request) {
            is WalrusImageRequest -> "${config.downloadCachePath}/${request.id}"
            is WalrusAvatarRequest -> "${config.downloadCachePath}/${request.packageId}.zip"
            is WalrusFontRequest -> "${config.downloadCachePath}/${request.fontId}.zip"
            is WalrusEffectRequest -> "${config.downloadCachePath}/${request.effectId}.zip"
            is WalrusNormalRequest -> "${config.downloadCachePath}/${request.resourceId}"
            else -> ""
        }
    }

    protected open fun logProgress(url: String, progress: Int, speed: Int) {
        if (WalrusResourceManager.config.progressLogEnable)
            WalrusLogger.logDebug(tag, "$url 下载中, progress:$progress, speed:$speed")
    }

    /**
     * 尝试更新优先级
     */
    fun tryUpdatePriority(newTask: DownloadTask): Boolean {
        // Only a strictly higher value wins. With priority -1, a task of priority 3 sets it to 3
        // and returns true; a later task of priority 3 returns false.
        if (newTask.priority.value > this.priority) {
            this.priority = newTask.priority.value
            return true
        }
        return false
    }

    protected abstract fun onSucceeded(filePath: String, url: String)

    protected abstract fun onFailed(url: String, throwable: Throwable?)

    protected abstract fun onDownloaded()

    private fun registerCallback(url: String, callback: IWalrusDownloadCallback) {
        downloader?.registerTaskCallback(url, callback)
    }

    internal fun unregisterCallback() {
        downloader?.unregisterTaskCallback(url, callback)
    }

    fun deleteZip(localZipPath: String) {
        // A deletion error is caught and reported as a failure event with code 3005 instead of
        // being thrown.
        runCatching {
            FileUtils.deleteFile(localZipPath)

            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_SUCCESS",
                mutableMapOf(
                    "url" to task.request.url,
                    "resourceType" to getResourceType(task.request)
                )
            )
        }.onFailure {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    "url" to task.request.url,
                    "code" to 3005,
                    "message" to "删除zip失败",
                    "resourceType" to getResourceType(task.request)
                )
            )
        }
    }

    /**
     * Looked up on every access, so each call uses the current downloader; each downloader call is
     * skipped while it is null.
     */
    private val downloader: Downloader?
        get() = WalrusTekiDownload.getDownloader()

    fun finish() {
        this.cancelDownload(url)
        this.removeTask(url)
        // When nothing is left queued, the ready callback fires and the queue is cleared before
        // the next download is requested.
        if (DownloadQueue.isQueueEmpty()) {
            DownloadQueue.readyCallback?.invoke()
            DownloadQueue.clearQueue()
        }
        DownloadQueue.downloadNextAction.invoke()
    }

    fun download(completion: (WalrusDownloadProcessor) -> Unit) {
        // With an empty url nothing starts and no callback is registered, so completion never
        // runs.
        if (url.isNotEmpty()) {
            val urlTmp = url
            downloader?.runImmediately(urlTmp)
            callback = object : IWalrusDownloadCallback() {
                override fun onComplete() {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "onComplete")
                    // The caller's completion runs first, then onDownloaded, then finish, which
                    // moves the queue on.
                    completion(this@WalrusDownloadProcessor)
                    this@WalrusDownloadProcessor.onDownloaded()
                    this@WalrusDownloadProcessor.finish()
                }

                override fun onProgress(url: String, progress: Int, speed: Int) {
                    // Stores the latest percentage on the processor and pushes it to the listeners
                    // for this task.
                    this@WalrusDownloadProcessor.progress = progress
                    logProgress(url, progress, speed)
                    WalrusDownloadListenerManager.updateProgress(task, progress)
                }

                override fun onStart(url: String) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "onStart")
                }

                override fun onSuccess(url: String) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "onSuccess")
                    // An unknown file path reaches onSucceeded as an empty string.
                    this@WalrusDownloadProcessor.onSucceeded(getFilePath(url) ?: "", url)
                }

                override fun onFail(url: String, throwable: Throwable?) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "onFail")
                    this@WalrusDownloadProcessor.onFailed(url, throwable)
                }
            }
            registerCallback(url, callback!!)
        }
    }
}
