/*
 * Schedules resource downloads. Requests arrive as DownloadTasks in a pending list sorted by
 * priority. Each task that starts becomes a WalrusDownloadProcessor picked by request type,
 * registered by bind key in downloadingProcessors and filed into one of four maps by priority.
 * executeDownload peeks at the head: an Immediately head pauses the lower maps, any other head
 * lets paused processors resume from the highest priority down, and then queued tasks are polled
 * and started one per recursion while downloadingCount stays below maxConcurrentDown. Same-key
 * tasks can be merged into a running processor or a queued task, and the completion callback
 * unregisters the processor and frees its slot.
 */
package com.zentezo.walrus.resource.downloadqueue

import android.content.Context
import com.zentezo.component.tekistream.TekiStreamManager
import com.zentezo.walrus.common.cache.DiskCacheManager
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.IMaxConcurrentDown
import com.zentezo.walrus.download.bean.WalrusAvatarRequest
import com.zentezo.walrus.download.bean.WalrusAvatarResult
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusEffectResult
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusFontResult
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusImageResult
import com.zentezo.walrus.download.bean.WalrusNormalRequest
import com.zentezo.walrus.download.bean.WalrusNormalResult
import com.zentezo.walrus.download.bean.WalrusResourceConfig
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.download.walrusdownloader.Downloader
import com.zentezo.walrus.download.walrusdownloader.WalrusTekiDownload
import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.resource.downloadqueue.impl.AvatarZipDownloadProcessor
import com.zentezo.walrus.resource.downloadqueue.impl.DefaultDownloadProcessor
import com.zentezo.walrus.resource.downloadqueue.impl.EffectZipDownloadProcessor
import com.zentezo.walrus.resource.downloadqueue.impl.FontZipDownloadProcessor
import com.zentezo.walrus.resource.downloadqueue.impl.ImageDownloadProcessor
import com.tencent.mmkv.MMKV
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.File
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import walrus.monitor.post.EventPoster

object DownloadQueue {
    /**
     * Only init reads this, as the downloader's autoStart flag, so it must be set before init to
     * take effect.
     */
    var isDebug = false
    var readyCallback: (() -> Unit)? = null
    /**
     * Holds pending tasks that have no processor yet; every change to it in this object holds the
     * list's own lock. After sort, the highest priority value is at the head, so peek and poll
     * take it first.
     */
    val taskQueue = LinkedList<DownloadTask>()
    /**
     * init replaces this, and the two lazy caches read it on first access, so touching either
     * cache before init builds it from the default config.
     */
    var resourceConfig = WalrusResourceConfig()
        internal set
    /**
     * Built on first use from the config's effect size limit and path, then shared by every
     * EffectZipDownloadProcessor created here and by the effect delete methods.
     */
    val effectLruCache: DiskCacheManager by lazy {
        DiskCacheManager(
            "walrus_resource_effect_lru",
            resourceConfig.maxEffectSize, resourceConfig.effectCachePath,
        )
    }
    /**
     * The font counterpart of the effect cache: built lazily from the font limit and path, and
     * handed to each FontZipDownloadProcessor.
     */
    val fontLruCache: DiskCacheManager by lazy {
        DiskCacheManager(
            "walrus_resource_font_lru",
            resourceConfig.maxFontSize, resourceConfig.fontCachePath,
        )
    }

    /**
     * 回调，下载准备好之后执行
     */
    internal val downloadNextAction: () -> Unit = {
        executeDownload()
    }
    /**
     * 下载并发数
     */
    @Volatile
    private var maxConcurrentDown = 1

    /**
     * 正在下载的数量
     */
    @Volatile
    private var downloadingCount = AtomicInteger(0)

    /**
     * 正在下载的 [WalrusDownloadProcessor]
     */
    private val downloadingProcessors = ConcurrentHashMap<String, WalrusDownloadProcessor>()


// ------------------------------------- 下载任务执行分发封装 ----------------------------------------
    /**
     * 立即任务并发队列<绑定的key,[WalrusDownloadProcessor]>  // 立即下载任务
     */
    private var immediatelyTasks = ConcurrentHashMap<String, WalrusDownloadProcessor>()

    /**
     * 前台任务并发队列<绑定的key,[WalrusDownloadProcessor]> // 前台可见任务
     */
    private var topTasks = ConcurrentHashMap<String, WalrusDownloadProcessor>()

    /**
     * 普通任务并发队列<绑定的key,[WalrusDownloadProcessor]> // 普通请求
     */
    private var normalTasks = ConcurrentHashMap<String, WalrusDownloadProcessor>()

    /**
     * 低优先级并发队列<绑定的key,[WalrusDownloadProcessor]> // 预请求
     */
    private var lowTasks = ConcurrentHashMap<String, WalrusDownloadProcessor>()


// -------------------------------------------------------------------------------------------------
    /**
     * 排序任务队列
     */
    internal fun sort() {
        if (taskQueue.isNotEmpty()) {
            synchronized(taskQueue) {
                // Sorting descending puts a higher priority value ahead of a lower one, and
                // sortByDescending is stable, so tasks of equal priority keep their insertion
                // order.
                taskQueue.sortByDescending { task ->
                    task.priority.value
                }
            }
        }
    }

    /**
     * 队列是否为空，(线程安全)
     */
    internal fun isQueueEmpty(): Boolean {
        // Takes the same monitor as the writers, so the answer never sees a half-finished add,
        // poll or clear.
        return synchronized(taskQueue) {
            taskQueue.isEmpty()
        }
    }

    /**
     * 拉取一个任务并移除
     */
    private fun pollDownloadTask(): DownloadTask? {
        return synchronized(taskQueue) {
            // LinkedList.poll returns null on an empty list instead of throwing.
            taskQueue.poll()
        }
    }

    /**
     * 查看队列第一个
     */
    private fun peekDownloadTask(): DownloadTask? {
        return synchronized(taskQueue) {
            // Reads the head without removing it; the caller chooses a branch from it and polls
            // only once a slot is free.
            taskQueue.peek()
        }
    }

    /**
     * 清空任务队列
     */
    fun clearQueue() {
        // Drops only pending tasks; processors that are already downloading keep running and stay
        // in their priority maps.
        synchronized(taskQueue) {
            taskQueue.clear()
        }
    }

    /**
     * 获取下载器
     */
    private fun getDownloader(): Downloader? {
        // This may be null, and then setMaxConcurrent skips the downloader limit and whenReady
        // never calls its callback.
        return WalrusTekiDownload.getDownloader()
    }

// -------------------------------------------------------------------------------------------------
    /**
     * 添加队列
     */
    fun addTasks(tasks: List<DownloadTask>) {
        // 同步到队列
        synchronized(taskQueue) {
            // addTask runs while the batch holds the queue lock, so readers see the whole batch or
            // none of it, and sort then runs once for the batch.
            tasks.forEach { task ->

                addTask(task)
            }
        }
        // 自动排序
        sort()
    }

    /**
     * 添加队列
     */
    private fun addTask(task: DownloadTask) {
        val request = task.request
        // Only effect requests post the enter-queue monitoring event, keyed by their
        // monitorTaskId.
        if (request is WalrusEffectRequest) {
            EventPoster.postEvent(GiftEvent.enterDQEvent, request.monitorTaskId)
        }
        // Appends at the tail; the order comes from the sort that addTasks runs afterwards.
        taskQueue.add(task)
    }

// ------------------------------------- 动态绑定字节流处理封装-------------------------------------------------
    /**
     * 将任务合并到正在下载的同key处理器中
     */
    fun addTaskToDownloadingProcessor(task: DownloadTask): Boolean {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadQueue", "addTaskInDownloadingProcessor task.bindDownloadProcessorKey=${task.bindDownloadProcessorKey}")
        // A running processor with the same bind key absorbs the task: its task gets the new
        // task's priority update and extra requests. A false return means nothing is downloading
        // under that key, so the caller must queue the task itself.
        downloadingProcessors[task.bindDownloadProcessorKey]?.let { downloadProcessor ->
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusDownloadQueue", "addTaskInDownloadingProcessor downloadProcessor")
            //更新downloadingProcessors的优先级最大值
            downloadProcessor.task.updatePriority(task)
            downloadProcessor.task.addSameRequests(task)
            // The processor moves to another priority map only when tryUpdatePriority actually
            // changed its priority.
            updateProcessorTask(downloadProcessor, task)
            return true
        }
        return false
    }

    /**
     * 将任务合并到队列中的同key任务
     */
    fun mergeIntoQueuedTask(task: DownloadTask): Boolean {
        synchronized(taskQueue) {
            // A linear scan for the first queued task with the same bind key; merging into it
            // avoids adding a second pending task for that key.
            taskQueue.firstOrNull { queuedTask ->
                queuedTask.bindDownloadProcessorKey == task.bindDownloadProcessorKey
            }?.let { existingTask ->
                // 如果已存在，将这个任务的请求合并到队列中的同key任务
                val queued = existingTask
                // Nothing re-sorts the list here, so the merged task keeps its position until sort
                // runs again.
                queued.updatePriority(task)
                queued.addSameRequests(task)
                return true
            }
            return false
        }
    }


// -------------------------------------------------------------------------------------------------


    /**
     * 暂停指定队列中的所有任务
     */
    private fun pauseAll2(vararg taskQueues: ConcurrentHashMap<String, WalrusDownloadProcessor>) {
        logQueueState("pauseAll(start)")
        // Each processor that is not already paused is suspended, flagged and gives its slot back;
        // paused ones are skipped, so no slot is returned twice.
        taskQueues.forEach {
            it.forEach { it2 ->
                if (!it2.value.paused) {
                    it2.value.suspendTask() //停止所有任务
                    it2.value.paused = true//停止所有任务
                    downloadingCount.getAndDecrement()
                    logQueueState("pauseAll:requestUrl=${it2.value.url}")
                }
            }
        }
        logQueueState("pauseAll(end)")
    }

    /**
     * 按照优先级开启队列中的所有
     */
    private fun resumeAll2() {
        // The maps are walked from Immediately down to Low, so when free slots are scarce the
        // higher priorities resume first.
        logQueueState("resumeAll(start)")
        resumeMap(immediatelyTasks)
        resumeMap(topTasks)
        resumeMap(normalTasks)
        resumeMap(lowTasks)
        logQueueState("resumeAll(end)")
    }

    private fun resumeMap(map: ConcurrentHashMap<String, WalrusDownloadProcessor>) {
        // hasFreeSlot is checked again for each entry because every resume takes a slot. For
        // example, a limit of 2 with 0 running and three paused entries resumes two and leaves the
        // third paused.
        map.forEach { it ->
            if (hasFreeSlot()) {
                resumeDownloadProcessor(it.value)
            }
        }
    }

    private fun resumeDownloadProcessor(downloadProcessor: WalrusDownloadProcessor) {
        // The processor is looked up again in downloadingProcessors, so one that has already
        // completed and been removed there is not restarted, even if a map still holds it.
        downloadingProcessors[downloadProcessor.bindKey]?.apply {
            // Only paused processors restart, so resuming one that is already running neither
            // counts a slot twice nor starts a second download.
            if (paused) {
                paused = false
                downloadingCount.getAndIncrement() //启动任务
                unregisterCallback()
                download { taskComplete2(it) }
                logQueueState("resumeDownloadProcessor:DownloadProcessor info：bindKey=${bindKey},url=${url},${priority}")
            }
        }
    }


// -------------------------------------------------------------------------------------------------
    /**
     * 移除所有的绑定key 的WalrusDownloadProcessor
     */
    private fun removeProcessorFromQueues(bindDownloadProcessor: WalrusDownloadProcessor) {
        // The key is removed from all four maps so the caller need not know the current priority;
        // removing an absent key does nothing.
        val key = bindDownloadProcessor.bindKey
        immediatelyTasks.remove(key)
        topTasks.remove(key)
        normalTasks.remove(key)
        lowTasks.remove(key)
    }

    /**
     * 按优先级放入对应的并发队列
     */
    private fun putProcessorByPriority(
        downloadProcessor: WalrusDownloadProcessor,
        priority: Int
    ) {
        val bindKey = downloadProcessor.bindKey
        // A priority matching none of the four values lands in no map, so the pause and resume
        // walks never touch that processor.
        when {
            priority == WalrusResourcePriority.Immediately.value -> {
                immediatelyTasks[bindKey] = downloadProcessor
            }

            priority == WalrusResourcePriority.Top.value -> {
                topTasks[bindKey] = downloadProcessor
            }

            priority == WalrusResourcePriority.Normal.value -> {
                normalTasks[bindKey] = downloadProcessor
            }

            priority == WalrusResourcePriority.Low.value -> {
                lowTasks[bindKey] = downloadProcessor
            }
        }
    }

// -------------------------------------------------------------------------------------------------

    /**
     * 开启下载请求 发起 （可重复开启）
     *
     * @param task DownloadTask 立即开启
     */
    private fun executeDownloadTask(task: DownloadTask) {
        // This only logs when the key is already downloading; the existing processor is then
        // reused instead of a new one being created.
        if (downloadingProcessors.containsKey(task.bindDownloadProcessorKey)) {
            WalrusLogger.logError("WalrusDownloadQueue", "去重流程可能存在问题，应该在开始的阶段就去重了。")
        }
        // 先用bindDownloadProcessorKey去下载队列里面 找，找到就直接更新优先级。找不到就开启新的
        val downloadProcessor = downloadingProcessors[task.bindDownloadProcessorKey] ?: createDownloadProcessor(
                task,
            )

        // Registering before download starts lets addTaskToDownloadingProcessor merge same-key
        // tasks into this processor from now on.
        downloadingProcessors[task.bindDownloadProcessorKey] = downloadProcessor
        // The slot is taken here, before download, and given back in taskComplete2 or pauseAll2.
        downloadingCount.getAndIncrement()
        // 更新任务优先级
        updateProcessorTask(downloadProcessor, task)

        // The completion lambda passes the finished processor to taskComplete2, which unregisters
        // it and frees its slot.
        downloadProcessor.download { taskComplete2(it) }
    }

    private fun createDownloadProcessor(task: DownloadTask): WalrusDownloadProcessor {
        val request = task.request
        // The processor is picked by request type. Any request that is not image, font, avatar or
        // normal, effects included, falls to the effect zip processor with the effect cache.
        return when {
            request is WalrusImageRequest -> {
                ImageDownloadProcessor(task, resourceConfig)
            }

            request is WalrusFontRequest -> {
                FontZipDownloadProcessor(task, fontLruCache, resourceConfig) // 缓存目录
            }

            request is WalrusAvatarRequest -> {
                AvatarZipDownloadProcessor(task, resourceConfig)
            }

            request is WalrusNormalRequest -> {
                // Normal requests get a null cache manager.
                DefaultDownloadProcessor(task, null, resourceConfig)
            }

            else -> {
                EffectZipDownloadProcessor(task, effectLruCache, resourceConfig) // 缓存目录
            }
        }
    }

    /**
     * Returns true when the priority moved. For example, if tryUpdatePriority raises a Normal
     * processor to Top, it leaves normalTasks and goes into topTasks.
     */
    private fun updateProcessorTask(processor: WalrusDownloadProcessor, task: DownloadTask): Boolean {
        val beforePriority = processor.priority
        processor.tryUpdatePriority(task)
        // 优先级不同
        if (beforePriority != processor.priority) {
            // 优先级变更，移动任务队列
            removeProcessorFromQueues(processor)
            putProcessorByPriority(processor, processor.priority)
            return true
        }
        return false
    }

    /**
     * 执行队列中的下一个任务，队列为空时按优先级恢复暂停的任务
     */
    fun executeDownload() {
        logQueueState("executeDownload:")
        // When tasks are pending, the head (the highest priority after sort) picks the branch;
        // when none are, paused processors resume in priority order.
        if (!isQueueEmpty()) {
            val task = peekDownloadTask()
            task?.let {
                logQueueState("executeDownload:priority=${it.priority},url=${it.request.url}")
                if (!handlePriorityImmediately(it)) {
                    handlePriorityNoImmediately(it)
                }
            }
        } else {
            resumeAll2()
        }
    }

    /**
     * 处理Immediately优先级任务
     */
    private fun handlePriorityImmediately(task: DownloadTask): Boolean {
        // An Immediately head pauses every processor in the three lower maps, so their slots go to
        // the immediate processors and then to the queue.
        if (task.priority == WalrusResourcePriority.Immediately) {
            // 暂停所有非immediately任务
            pauseAll2(lowTasks, normalTasks, topTasks)
            // 开始《immediatelyTasks》中的任务
            resumeMap(immediatelyTasks)
            // At most one task starts per call, and then executeDownload recurses to examine the
            // new head; the loop ends when the queue empties or no slot is free.
            if (!isQueueEmpty() && hasFreeSlot()) {
                pollDownloadTask()?.let { task2 ->
                    executeDownloadTask(task2)
                    executeDownload()
                }
            }

            logQueueState("handlePriorityImmediately:priority=${task.priority},url=${task.request.url}")
            // This returns true even when no slot was free and nothing started, so the
            // non-immediate handling is skipped for an Immediately head.
            return true
        }
        return false
    }

    /**
     * 处理非Immediately优先级任务
     */
    private fun handlePriorityNoImmediately(task: DownloadTask?) {
        // While any Immediately processor is filed, non-immediate heads stay queued and only the
        // immediate map resumes.
        if (immediatelyTasks.isNotEmpty()) {
            //只开启紧急下载队列
            resumeMap(immediatelyTasks)
        } else {
            // 开启所有队列中的任务
            resumeAll2()
            // Uses the same start-one-then-recurse loop, but only after paused processors have had
            // first pick of the free slots.
            if (!isQueueEmpty() && hasFreeSlot()) {
                pollDownloadTask()?.let { task2 ->
                    executeDownloadTask(task2)
                    executeDownload()
                }
            }

            logQueueState("handlePriorityNoImmediately:priority=${task?.priority},url=${task?.request?.url}")
        }
    }

    /**
     * 任务完成2
     */
    private fun taskComplete2(processor: WalrusDownloadProcessor) {
        logQueueState("taskComplete(start):bindKey=${processor.bindKey}")
        val bindKey = processor.bindKey
        // 移除所有绑定key 的
        removeProcessorFromQueues(processor)
        downloadingProcessors.remove(bindKey)

        downloadingCount.getAndDecrement() // 收回去一个任务
        // The counter is set back to 0 when no processor is filed or registered anymore, or when
        // it has gone negative; for example, -1 becomes 0.
        if ((immediatelyTasks.isEmpty() && topTasks.isEmpty() && normalTasks.isEmpty() && lowTasks.isEmpty()) ||
            downloadingProcessors.isEmpty() ||
            downloadingCount.get() < 0
        ) {
            // 重新赋值下载数。
            logQueueState("taskComplete(reset downloadingCount):")
            downloadingCount.set(0)
        }
        logQueueState("taskComplete(end):")
    }

    /**
     * 设置最大并发数
     */
    fun setMaxConcurrent(maxConcurrent: IMaxConcurrentDown) {
        val preMaxConcurrentDown = maxConcurrentDown
        maxConcurrentDown = maxConcurrent.maxConcurrentCount
        getDownloader()?.setMaxConcurrent(maxConcurrent.maxConcurrentCount)
        logQueueState("setMaxConcurrent:preMaxConcurrentDown=$preMaxConcurrentDown,maxConcurrent=${maxConcurrent.maxConcurrentCount}")
        // 如果最大并行从高并发切换到低并发，则暂停所有任务
        if (preMaxConcurrentDown != maxConcurrentDown) {
            // When the limit drops, for example from 3 to 1 with three running, all four maps are
            // paused so the count falls to 0. resumeAll2 then restarts only as many processors as
            // the new limit allows, highest priority first.
            if (preMaxConcurrentDown > maxConcurrentDown) {
                pauseAll2(lowTasks, normalTasks, topTasks, immediatelyTasks)
                // 按优先级重新开启队列中的任务
                resumeAll2()
            }

            // After any change, a free slot lets the queue start more work; this is reached for a
            // raise and for slots left after a drop.
            if (hasFreeSlot()) {
                executeDownload()
            }
        }
    }

    /**
     * This is the single gate before starting or resuming work, comparing the atomic running count
     * with the volatile limit.
     */
    private fun hasFreeSlot(): Boolean {
        return downloadingCount.get() < maxConcurrentDown
    }

    /**
     * Trims the effect cache and then the font cache; being suspend, it must be called from a
     * coroutine.
     */
    suspend fun deleteAllFiles() {
        effectLruCache.trimCache()
        fontLruCache.trimCache()
        WalrusLogger.logDebug("WalrusDownloadQueue", "deleteAllFiles 文件删除成功")
    }

    /**
     * Passes factor unchanged to resizeCache on both caches.
     */
    suspend fun deleteOldFilesWithFactor(factor: Float) {
        effectLruCache.resizeCache(factor)
        fontLruCache.resizeCache(factor)
        WalrusLogger.logDebug("WalrusDownloadQueue", "deleteOldFilesWithFactor 文件删除成功")
    }

    /**
     * 特效缓存：按路径删除文件
     */
    fun deleteEffectFile(path: String) {
        // Passes path to the effect cache's setCachePath; no file is deleted directly here.
        effectLruCache.setCachePath(path)
    }

    /**
     * 移除特效的某个文件
     */
    fun removeEffectByKey(key: String) {
        // Removes one entry from the effect LRU cache by its key.
        effectLruCache.removeEntry(key)
    }

    fun deleteFontFile(path: String) {
        // Passes path to the font cache's setCachePath, like the effect variant.
        fontLruCache.setCachePath(path)
    }

    fun removeFontByKey(key: String) {
        // Removes one entry from the font LRU cache by its key.
        fontLruCache.removeEntry(key)
    }

    /**
     * 创建对应请求的结果
     */
    fun createResultFor(request: WalrusResourceRequest): WalrusResourceResult {
        // Each result carries the request's own id field; a request of any other type gets an
        // effect result with empty ids.
        val result = when (request) {
            is WalrusEffectRequest -> {
                WalrusEffectResult(request.effectId, request.monitorTaskId)
            }
            is WalrusImageRequest -> {
                WalrusImageResult(request.id)
            }
            is WalrusFontRequest -> {
                WalrusFontResult(request.fontId)
            }
            is WalrusAvatarRequest -> {
                WalrusAvatarResult(request.packageId)
            }
            is WalrusNormalRequest -> {
                WalrusNormalResult(request.resourceId)
            }
            else -> {
                WalrusEffectResult("", "")
            }
        }
        // requestId is copied in every branch, so callers can match each result to its request.
        return result.apply { requestId = request.requestId }
    }

    /**
     * 下载器准备好后执行
     */
    fun whenReady(onReady: () -> Unit) {
        // onReady runs only when the downloader reports ready; otherwise an error is logged.
        getDownloader()?.whenReady { isReady ->
            if (isReady) onReady() else WalrusLogger.logError("WalrusDownloadQueue", "下载器还未初始化")
        }
    }

    /**
     * 初始化
     */
    fun init(context: Context, config: WalrusResourceConfig) {
        // The config is stored first because the limit and paths below, and later the lazy caches,
        // read it.
        resourceConfig = config
        MMKV.initialize(context)
        TekiStreamManager.init(context)
        // The scheduler's limit and the downloader's maxConcurrent start out equal;
        // setMaxConcurrent later updates both.
        maxConcurrentDown = config.maxConcurrentDown.maxConcurrentCount

        val dir = File(config.downloadCachePath)
        val param = WalrusTekiDownload.InitParam(
            dirPath = dir.path,
            autoStart = isDebug,
            maxConcurrent = maxConcurrentDown,
            isDebug = false,
            downloadTimeout = config.readTimeout,
        )
        WalrusTekiDownload.init(context, param)
        WalrusLogger.logDebug("WalrusDownloadQueue", "初始化下载器 param:$param")
    }

    /**
     * Takes a size snapshot for logging only; taskQueue.size is read without the lock, so a count
     * may be slightly stale.
     */
    private fun logQueueState(event: String) {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger, "WalrusDownloadQueue",
            event +
                "-(" +
                "queue=${taskQueue.size}," +
                "downloadingDownloadProcessor=${downloadingProcessors.size}," +
                "ImmediatelyTask=${immediatelyTasks.size}," +
                "TopTask=${topTasks.size}," +
                "NormalTask=${normalTasks.size}," +
                "LowTask=${lowTasks.size}," +
                "downloadingCount=${downloadingCount.get()}," +
                "maxConcurrent=${maxConcurrentDown},"
        )
    }

}
