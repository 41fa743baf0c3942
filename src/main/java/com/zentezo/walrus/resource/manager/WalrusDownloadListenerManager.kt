/*
 * Creates the download tasks for a batch of resource requests and sends their progress, success,
 * failure and completion to per-batch listener delegates on the main thread. createDownloadTasks
 * builds one delegate per batch. Cache hits are answered at once, and misses are merged into
 * existing work or returned as new tasks. The delegate is registered in the shared delegates list
 * only when something must still download. Later item events are broadcast to every registered
 * delegate, and each delegate ignores keys it does not track. notifyTaskComplete then removes
 * delegates whose requests are all finished.
 */
package com.zentezo.walrus.resource.manager

import android.os.Handler
import android.os.Looper
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusNormalResult
import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.helper.WalrusResourceUtil
import com.zentezo.walrus.resource.callback.WalrusResourceListListener
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 回调管理器
 */
object WalrusDownloadListenerManager {

    /**
     * Every listener callback is posted through this handler, so callbacks run on the main thread
     * in the order they were posted, even though the notify methods are called from download
     * threads.
     */
    private val mainHandle: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Shared registry read by the broadcast methods. A copy-on-write list lets main-thread
     * iteration run while other threads add or remove delegates.
     */
    private val delegates = CopyOnWriteArrayList<WalrusResourceListenerDelegate>()

    @Synchronized
    fun updateProgress(
        task: DownloadTask,
        percent: Int,
        delegate: WalrusResourceListenerDelegate? = null
    ) {
        // The same percent is not sent twice. For example, if the task already holds 42 and 42
        // arrives again, no callback is posted.
        if (task.downloadItemProcess == percent) return
        task.downloadItemProcess = percent
        // Per-item callbacks take a fraction, so 42 becomes 0.42f.
        val progress = percent / 100.0
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "onItemProgress：priority=${task.priority}, url=${task.request.url}")
        mainHandle.post {
            // A merged task carries every request that shares it, so each of those requests gets
            // the update. With no explicit delegate, every registered delegate receives it and
            // filters by key.
            task.sameRequests.forEach { item ->
                if (delegate != null) {
                    delegate.reportProgress(item, progress.toFloat())
                } else {
                    delegates.forEach { it.reportProgress(item, progress.toFloat()) }
                }
            }
        }
    }

    fun createDownloadTasks(
        requests: List<WalrusResourceRequest>,
        priority: WalrusResourcePriority,
        listener: WalrusResourceListener?,
        listListener: WalrusResourceListListener?
    ): List<DownloadTask> {
        // needRequests holds the unique, non-empty-id requests of this call, and needTasks holds
        // the new tasks the caller must enqueue.
        val needRequests = ArrayList<WalrusResourceRequest>()
        val needTasks = ArrayList<DownloadTask>()
        val delegate = WalrusResourceListenerDelegate(
            requestCount = requests.size,
            priority = priority,
            listener = listener,
            listListener = listListener,
        )
        // Requests with an empty resourceId, or with a key already added earlier in this batch,
        // are dropped and never tracked.
        requests.forEach { request ->
            if (request.resourceId.isNotEmpty() && delegate.addRequest(request)) {
                needRequests += request
            }
        }
        // Each tracked request counts for an equal share of total progress, so 4 requests get 0.25
        // each. If nothing is tracked, the weight is Infinity, but setItemProgress then rejects
        // every key, so the weight is never used.
        delegate.setWeight(1.0 / needRequests.size)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "needRequests[${needRequests.size}]")
        // 只有存在未命中缓存的请求时才需要注册回调
        var needAddDelegate = false
        // A hit is resolved from cache. A miss is tried in this order: a queued task, the
        // downloading processor, then a task created earlier in this same batch. Only if all three
        // fail does it become a new task.
        for (request in needRequests) {
            if (processIfCached(request, delegate)) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "request=$request processRequestIfFileExist=true")
            } else {
                val task = DownloadTask(request, priority)
                if (DownloadQueue.mergeIntoQueuedTask(task)) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "request=$request mergeToQueueIfExist=true")
                } else if (DownloadQueue.addTaskToDownloadingProcessor(task)) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "request=$request mergeToDownloadingQueueIfExist=true")
                } else if (mergeIntoExistingTask(task, needTasks)) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "request=$request mergeToPrepareQueueIfExist=true")
                } else {
                    needTasks.add(task)
                }
                // Merged and new misses both depend on broadcast events to reach this delegate, so
                // it must be registered.
                needAddDelegate = true
            }
        }

        // If every request was a cache hit, the delegate stays unregistered, and processIfCached's
        // posted checkComplete finishes it directly.
        if (needAddDelegate) {
            delegates.add(delegate)
        }
        return needTasks
    }

    /**
     * Two tasks are treated as one download when their bindDownloadProcessorKey values match. The
     * first match in existingTasks takes the new task's priority update and its requests, and the
     * new task itself is discarded.
     */
    fun mergeIntoExistingTask(task: DownloadTask, existingTasks: List<DownloadTask>): Boolean {
        val existing = existingTasks.firstOrNull { it.bindDownloadProcessorKey == task.bindDownloadProcessorKey }
        if (existing != null) {
            existing.updatePriority(task)
            existing.addSameRequests(task)
            return true
        }
        return false
    }

    @Synchronized
    fun notifyItemFail(request: WalrusResourceRequest, priority: WalrusResourcePriority, error: WalrusResourceError) {
        // Failure does not finish a batch by itself. Completion waits for notifyTaskComplete,
        // which must be posted after this so the fail count is already updated.
        mainHandle.post {
            WalrusLogger.logError("WalrusDownloadListenerManager", "onItemFail：priority=${priority}, url=${request.url}")
            delegates.forEach {
                it.failItem(request, error)
            }
        }
    }

    @Synchronized
    fun notifyItemSuccess(
        request: WalrusResourceRequest,
        result: WalrusResourceResult,
        priority: WalrusResourcePriority,
        setProgressComplete: Boolean = true,
        delegate: WalrusResourceListenerDelegate? = null
    ) {
        // With setProgressComplete true, each receiving delegate also records this item as 100
        // percent in its total progress.
        mainHandle.post {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "onItemSuccess：priority=${priority}, url=${request.url}")
            if (delegate != null) {
                delegate.reportSuccess(request, result, setProgressComplete)
            } else {
                delegates.forEach {
                    it.reportSuccess(request, result, setProgressComplete)
                }
            }
        }
    }

    @Synchronized
    fun notifyTaskComplete(task: DownloadTask) {
        mainHandle.post {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadListenerManager", "onComplete：priority=${task.priority}, url=${task.request.url}")
            // This runs after earlier posted success or fail messages, so the delegates' counters
            // already include this task's outcome when completion is checked.
            task.sameRequests.forEach { item ->
                removeCompletedDelegates(item)
            }
        }
    }

    @Synchronized
    private fun removeCompletedDelegates(request: WalrusResourceRequest) {
        // checkComplete fires onComplete as a side effect. Removing a completed delegate stops a
        // later request of the same task from firing it again.
        val completed = ArrayList<WalrusResourceListenerDelegate>()
        delegates.forEach {
            if (it.checkComplete(request)) {
                completed += it
            }
        }
        if (completed.isNotEmpty()) {
            completed.forEach { delegates.remove(it) }
        }
    }

    /**
     * Returns true when the request is served from cache. In that case it fills a result and posts
     * progress, success and completion to this batch's delegate only, and no download task is
     * created.
     */
    private fun processIfCached(request: WalrusResourceRequest, delegate: WalrusResourceListenerDelegate): Boolean {
        if (WalrusResourceUtil.isCacheExist(request)) {
            val result: WalrusResourceResult = DownloadQueue.createResultFor(request)
            val config = WalrusResourceManager.config
            // For normal results, the cache path may be a single file or an unpacked folder, and
            // the isFile check picks the case.
            if (result is WalrusNormalResult) {
                val cachePath = config.getCachePath(request)
                val cacheFilePath = File(cachePath)
                result.localPath = config.getCacheParentPath(request)
                if (cacheFilePath.isFile) {
                    // 单个文件：直接使用缓存文件路径
                    result.filePath = cachePath
                } else {
                    // 有些资源是文件夹，直接使用unzip下Unzip的路径
                    result.isZip = true
                    result.unzipPath = cachePath
                }
            } else if (request is WalrusImageRequest) {
                result.filePath = WalrusResourceManager.config.getCachePath(request)
            } else {
                result.localPath = WalrusResourceManager.config.getCachePath(request)
                result.filePath = WalrusResourceUtil.findFilePath(request, result.localPath)
            }

            // For effect and font requests, entries keyed by the local path are removed from the
            // download queue.
            when (request) {
                is WalrusEffectRequest -> {
                    DownloadQueue.removeEffectByKey(result.localPath)
                }

                is WalrusFontRequest -> {
                    DownloadQueue.removeFontByKey(result.localPath)
                }
            }

            mainHandle.post {
                // Progress 1f comes first, then success, then the completion check. If any of this
                // batch's requests is still downloading, checkComplete returns false and
                // completion waits for notifyTaskComplete.
                delegate.reportProgress(request, 1f)
                delegate.reportSuccess(request, result)
                delegate.checkComplete(request)
            }
            return true
        }
        return false
    }

    /**
     * Only the first delegate whose listListener equals the given one is removed. After that it
     * gets no broadcast events and never reaches completion.
     */
    fun removeListListener(listListener: WalrusResourceListListener) {
        delegates.find { it.listListener == listListener }?.let {
            delegates.remove(it)
        }
    }
}
