/*
 * Acts as a singleton entry point that refuses downloads until initDownloader has run, then feeds
 * requests into DownloadQueue. initDownloader sets up DownloadQueue with the shared config and
 * raises the flag that both download methods check. Each download method turns its requests into
 * tasks through WalrusDownloadListenerManager.createDownloadTasks, attaching either a per-resource
 * listener or a list listener. It then adds any tasks to the queue, schedules executeDownload
 * through whenReady, and reports the request and task counts as an event. The font/effect and
 * treasure managers are exposed as shared instances, each created on first use.
 */
package com.zentezo.walrus.resource.manager

import android.content.Context
import com.zentezo.walrus.apm.WalrusApm
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusResourceConfig
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.resource.callback.WalrusResourceListListener
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.RdsParam
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

/**
 * Walrus 资源获取处理类
 */
object WalrusResourceManager {

    /**
     * Only initDownloader sets this, and nothing resets it. While it is false, both download
     * methods return false without calling their listener.
     */
    private var initialized = false


    /**
     * Each lazy holder builds its instance once, on the first read of its property; config is read
     * at the latest inside initDownloader.
     */
    private val configLazy = lazy {
        WalrusResourceConfig()
    }
    private val fontEffectManagerLazy = lazy {
        FontEffectManager()
    }
    private val treasureManagerLazy = lazy {
        WalrusTreasureManager()
    }

    val config: WalrusResourceConfig
        get() {
            return configLazy.value
        }

    val fontEffectManager: FontEffectManager
        get() {
            return fontEffectManagerLazy.value
        }

    val treasureManager: WalrusTreasureManager
        get() {
            return treasureManagerLazy.value
        }

    /**
     * 初始化下载器
     */
    fun initDownloader(context: Context) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusResourceManager", "initDownloader")
        DownloadQueue.init(context, config)
        initialized = true
    }

    /**
     * 下载单个资源
     *
     * @param request 资源请求
     * @param priority 优先级
     * @param listener 资源下载结果回调
     */
    fun downloadResource(
        request: WalrusResourceRequest,
        priority: WalrusResourcePriority,
        listener: WalrusResourceListener?,
    ): Boolean {
        // The return value only says whether the request was accepted: false before
        // initialization, otherwise true even if the request then fails at once.
        if (!initialized) {
            WalrusLogger.logError("WalrusResourceManager", "walrusTekiDownloader hasn't init")
            return false
        }
        // An empty URL fails synchronously: onFail and then onComplete run on the caller's thread,
        // and nothing is queued or reported.
        if (request.url.isEmpty()) {
            WalrusLogger.logError("WalrusResourceManager", "request url is empty")
            listener?.onFail(request)
            listener?.onComplete()
            return true
        }
        // The single request is wrapped in a list and passed with no list listener. The returned
        // list holds the tasks that were created for it and may be empty.
        val downloadTasks =
            WalrusDownloadListenerManager.createDownloadTasks(listOf(request), priority, listener, null)
        if (downloadTasks.isNotEmpty()) {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                "WalrusResourceManager",
                "have need download tasks requests[${1}] tasks[${downloadTasks.size}]"
            )
            DownloadQueue.apply {
                addTasks(downloadTasks)
                whenReady {
                    executeDownload()
                }
            }
        } else {
            // Even with no new tasks, the queue is still sorted and executeDownload is still
            // scheduled through whenReady.
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusResourceManager", "have not need download tasks")
            DownloadQueue.apply {
                sort()
                whenReady {
                    executeDownload()
                }
            }
        }
        // Sent for each accepted request with a non-empty URL. downloadCount is always 1 here; for
        // example, needDownloadCount is 0 when no task was created.
        WalrusApm.reportEvent(
            "EVENT_WALRUS_RESOURCE_REUQEST_DOWNLOAD",
            mutableMapOf(
                "downloadCount" to 1,
                "needDownloadCount" to downloadTasks.size,
                "priority" to priority.value
            )
        )
        return true
    }

    /**
     * 下载多个资源
     *
     * @param requests 资源请求序列
     * @param priority 优先级
     * @param listener 全部下载完成后回调
     */
    fun downloadResources(
        requests: List<WalrusResourceRequest>,
        priority: WalrusResourcePriority,
        listener: WalrusResourceListListener?,
    ): Boolean {
        if (!initialized) {
            WalrusLogger.logError("WalrusResourceManager", "walrusTekiDownloader hasn't init")
            return false
        }
        // An empty list counts as immediate success: onComplete(true) is called synchronously, and
        // nothing is queued or reported.
        if (requests.isEmpty()) {
            WalrusLogger.logError("WalrusResourceManager", "download error: request list is empty")
            listener?.onComplete(true)
            return true
        }
        // Works like downloadResource, but attaches the list listener and no per-resource
        // listener.
        val downloadTasks =
            WalrusDownloadListenerManager.createDownloadTasks(requests, priority, null, listener)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusResourceManager", "download: tasks=${downloadTasks.size}")
        if (downloadTasks.isNotEmpty()) {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                "WalrusResourceManager",
                "have need download tasks requests[${requests.size}] tasks[${downloadTasks.size}]"
            )
            DownloadQueue.apply {
                addTasks(downloadTasks)
                whenReady {
                    executeDownload()
                }
            }
        } else {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                "WalrusResourceManager",
                "have not need download tasks requests[${requests.size}]"
            )
            DownloadQueue.apply {
                sort()
                whenReady {
                    executeDownload()
                }
            }
        }
////////////  RDS START  ////////////////
        RDSAgent.postEvent(
            "EVENT_WALRUS_RESOURCE_REUQEST_DOWNLOAD",
            RdsParam.create("downloadCount", requests.size).apply {
                // needDownloadCount can be lower than downloadCount, the list size, when fewer
                // tasks than requests were created. The event name and keys match the
                // single-resource report, but this one goes through RDSAgent instead of WalrusApm.
                put("needDownloadCount", downloadTasks.size)
                put("priority", priority.value)
            }.params
        )
//////////// RDS END  ////////////////
        return true
    }

    /**
     * 移除下载列表监听
     *
     * @param listListener 下载监听
     */
    fun unregisterListListener(listListener: WalrusResourceListListener) {
        // Only the listener registration changes here; the download queue is not touched by this
        // call.
        WalrusDownloadListenerManager.removeListListener(listListener)
    }
}
