/*
 * Schedules background video preloads. Each request becomes a task in a high or low priority
 * queue, and up to config.maxConcurrentCount tasks run at once, each on its own muted
 * HYVideoPlayer that reports back through this class's play-listener callbacks. addPreloadTask and
 * cancelTask end by calling scheduleNextTask, which polls one task and hands it to executeTask.
 * Player events go through finishPlayerTask, which frees the slot, records success, posts listener
 * callbacks on the main thread and schedules again. executingTasks (keyed by URL) and
 * executingPlayerTasks (keyed by player) are kept in step; cancelTask, clearAll, finishPlayerTask
 * and queue promotion change them under lock.
 */
package com.zentezo.hy.common.video.preload

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.video.HYVideoPlayer
import com.zentezo.hy.common.video.listener.HYVideoPlayListener
import com.zentezo.hy.common.video.preload.bean.HYVideoPreloadBean
import com.zentezo.hy.common.video.preload.bean.HYVideoPreloadConfig
import com.zentezo.hy.common.video.preload.contract.HYVideoPreloadContract
import com.zentezo.hy.common.video.preload.define.HYVideoPreloadPriority
import com.zentezo.hy.common.video.util.HYVideoPlayerLogUtil
import com.zentezo.hy.common.video.util.VideoPlayCache
import com.zentezo.spider.core.SpiderCoreComponent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 视频预加载提供者实现
 * 
 * 管理视频预加载任务的调度、执行和取消
 */
class HYVideoPreloadProvider(
    private val config: HYVideoPreloadConfig
) : HYVideoPreloadContract, HYVideoPlayListener {

    /**
     * Set directly or through setVideoPreloadListener; callbacks read it on the main thread, and
     * while it is null the results are dropped.
     */
    var listener: HYVideoPreloadListener? = null

    /**
     * 已经缓存的视频 URL 集合
     */
    private val cachedVideoUrls: ConcurrentHashMap<String, Boolean> by lazy {
        // True marks a URL restored at construction or found by isCached, while false marks one
        // this instance finished successfully. countUnmarkedUrls therefore counts only this
        // session's completions, while containsKey covers both kinds.
        ConcurrentHashMap()
    }

    /**
     * 高优先级任务队列
     */
    private val highPriorityQueue: ConcurrentLinkedQueue<HYVideoPreloadTask> by lazy {
        ConcurrentLinkedQueue()
    }

    /**
     * 低优先级任务队列
     */
    private val lowPriorityQueue: ConcurrentLinkedQueue<HYVideoPreloadTask> by lazy {
        ConcurrentLinkedQueue()
    }

    /**
     * 正在执行的预加载任务
     */
    private val executingTasks: ConcurrentHashMap<String, HYVideoPreloadTask> by lazy {
        ConcurrentHashMap()
    }

    /**
     * 正在执行请求的预加载任务
     */
    private val executingPlayerTasks: ConcurrentHashMap<HYVideoPlayer, HYVideoPreloadTask> by lazy {
        // Reverse index from player to task, needed because player events carry only the player.
        ConcurrentHashMap()
    }

    /**
     * 主线程 Handler
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 锁对象
     */
    private val lock = Any()

    companion object {
        private const val TAG = "HYVideoPreloadProvider"
    }

    /**
     * Seeds the map with true, so URLs already in VideoPlayCache are skipped by addPreloadTask but
     * not counted as completed in progress totals.
     */
    init {
        // 恢复缓存
        VideoPlayCache.getCachedUrls().forEach { url ->
            cachedVideoUrls[url] = true
        }
    }

    /**
     * 添加预加载任务
     * 
     * @param data 预加载视频信息
     * @param priority 预加载优先级
     */
    override fun addPreloadTask(data: HYVideoPreloadBean, priority: HYVideoPreloadPriority) {
        // Checks run in order: empty URL, already cached, already running, already queued. A new
        // task is created only when all of them miss.
        val url = data.url
        if (url.isNullOrEmpty()) {
            HYVideoPlayerLogUtil.logProvider.info(
                TAG,
                "addPreloadTask",
                "URL 为空，忽略"
            )
            return
        }

        // 检查是否已缓存
        if (cachedVideoUrls.containsKey(url)) {
            HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                TAG, "addPreloadTask", "URL 已缓存，跳过: $url"
            )
            return
        }

        // 1. 检查是否已在执行中
        executingTasks[url]?.let { existingTask ->
            if (existingTask.priority == HYVideoPreloadPriority.LOW && priority == HYVideoPreloadPriority.HIGH) {
                // A running task cannot be sped up, so only its priority field changes. That field
                // decides which queue finishPlayerTask later removes from.
                HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                    TAG, "addPreloadTask", "任务优先级升级: $url"
                )
                // 已在执行，仅更新记录的优先级
                existingTask.priority = priority
            }
            return
        }

        // 2. 检查是否已在队列中
        findTask(url)?.let { queuedTask ->
            if (queuedTask.priority == HYVideoPreloadPriority.LOW && priority == HYVideoPreloadPriority.HIGH) {
                HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                    TAG, "addPreloadTask", "队列任务优先级升级: $url"
                )
                // cancelTask takes the same lock, so it never runs between the removal from the
                // low queue and the add to the high queue.
                synchronized(lock) {
                    // 从低优队列移除
                    lowPriorityQueue.remove(queuedTask)
                    // 提升优先级并加入高优队列
                    queuedTask.priority = priority
                    highPriorityQueue.add(queuedTask)
                }
            }
            // A request at the same or a lower priority is a duplicate and is ignored, e.g. a
            // second LOW request for a URL already queued as LOW.
            return
        }

        // 3. 新建任务并加入
        val task = HYVideoPreloadTask(url, data.preloadDurationSeconds, priority)
        // A priority other than HIGH or LOW creates a task that goes into neither queue, so
        // scheduleNextTask never picks it up.
        when (priority) {
            HYVideoPreloadPriority.HIGH -> highPriorityQueue.add(task)
            HYVideoPreloadPriority.LOW -> lowPriorityQueue.add(task)
            else -> Unit
        }

        HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
            TAG, "addPreloadTask", "添加任务: $url, 优先级: $priority"
        )

        // 尝试立即执行
        scheduleNextTask()
    }

    /**
     * 批量添加预加载任务
     */
    override fun addPreloadTasks(dataList: List<HYVideoPreloadBean>, priority: HYVideoPreloadPriority) {
        // Each bean goes through addPreloadTask in list order, so every item triggers its own
        // scheduleNextTask and free slots fill up to the limit.
        dataList.forEach { bean ->
            addPreloadTask(bean, priority)
        }
    }

    /**
     * 取消指定 URL 的预加载任务
     */
    override fun cancelTask(url: String) {
        // Removes every queued entry for the URL. If the task is running, it also stops the player
        // and drops both index entries, so later events from that player find no task. The
        // scheduleNextTask call afterwards fills the freed slot.
        synchronized(lock) {
            // 从队列中移除
            highPriorityQueue.removeAll { it.url == url }
            lowPriorityQueue.removeAll { it.url == url }

            // 如果正在执行，停止播放器
            executingTasks[url]?.let { task ->
                task.player?.apply {
                    stopPlay(true)
                    executingPlayerTasks.remove(this)
                }
                executingTasks.remove(url)

                HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                    TAG, "cancelTask", "取消任务: $url"
                )
            }
        }

        // 尝试调度下一个任务
        scheduleNextTask()
    }

    /**
     * 取消所有预加载任务
     */
    override fun clearAll() {
        // Stops every running player and empties both indexes and both queues. Unlike cancelTask,
        // it schedules nothing, sends no callback and leaves cachedVideoUrls untouched.
        synchronized(lock) {
            // 停止所有正在执行的播放器
            executingTasks.values.forEach { task ->
                task.player?.stopPlay(true)
            }
            executingTasks.clear()
            executingPlayerTasks.clear()

            // 清空队列
            highPriorityQueue.clear()
            lowPriorityQueue.clear()

            HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                TAG, "clearAll", "清空所有任务"
            )
        }
    }

    /**
     * 获取已缓存的视频 URL 集合
     */
    override fun getCachedUrls(): Set<String> = cachedVideoUrls.keys

    /**
     * 判断视频是否已缓存
     */
    override fun isCached(url: String): Boolean {
        // Checks memory first, then VideoPlayCache. A hit in VideoPlayCache is stored as true, so
        // addPreloadTask skips the URL afterwards but it is not counted as a completion.
        if ((cachedVideoUrls).containsKey(url)) {
            return true
        }
        if (VideoPlayCache.isCached(url)) {
            cachedVideoUrls[url] = true
            return true
        }
        return false
    }

    /**
     * Counts are taken when this runs, inside the main-thread post from finishPlayerTask, and a
     * second post delivers them. For example, 2 finished, 1 running and 3 queued give
     * onProgressUpdate(2, 6).
     */
    private fun notifyProgress() {
        val completed = countUnmarkedUrls()
        val total = getTotalTaskCount()
        mainHandler.post {
            HYVideoPlayerLogUtil.logProvider.info(
                TAG,
                "notifyProgressUpdate",
                "预加载进度更新: completed = $completed, total = $total"
            )
            listener?.onProgressUpdate(completed, total)
        }
    }

    /**
     * 完成播放器任务，计算耗时并通知回调
     * @param player 播放器实例
     * @param success 任务是否成功
     */
    private fun finishPlayerTask(player: HYVideoPlayer, success: Boolean = true) {
        // 从执行映射中获取任务并移除
        val task = executingPlayerTasks[player]
        // The task is read before the lock. Inside the lock both indexes drop it, so its slot
        // counts as free for scheduleNextTask.
        synchronized(lock) {
            executingPlayerTasks.remove(player)

            // 从执行中队列移除任务
            task?.url?.let { executingTasks.remove(it) }
        }
        player.stopPlay(true)
        // A null task means this player was already finished or cancelled, e.g. a 2006 event
        // arriving after a 2005 progress event already completed it; then the slot is only
        // rescheduled.
        if (task == null || task.url.isEmpty()) {
            // 尝试调度下一个任务
            scheduleNextTask()
            return
        }
        if (success) {
            // False marks a completion by this instance for countUnmarkedUrls. On failure the URL
            // stays out of the map, so a later addPreloadTask can queue it again.
            cachedVideoUrls[task.url] = false
            VideoPlayCache.markCached(task.url)
        }
        // Removes any queued copy of the task; the running task itself was already polled off its
        // queue by scheduleNextTask.
        when (task.priority) {
            HYVideoPreloadPriority.HIGH -> highPriorityQueue.remove(task)
            HYVideoPreloadPriority.LOW -> lowPriorityQueue.remove(task)
            else -> Unit
        }
        // 计算耗时（秒）
        val costTime = (System.currentTimeMillis() - task.preloadTimeMs) / 1000
        // 发送任务完成回调
        mainHandler.post {
            // Cost is whole seconds by integer division, e.g. 3999 ms elapsed gives 3.
            listener?.onTaskCompleted(task.url, success, costTime)
            // 通知进度更新
            notifyProgress()
        }
        // 尝试调度下一个任务
        scheduleNextTask()
    }

    /**
     * Completion is driven only by onVideoPlayEvent; the end and process callbacks are ignored.
     */
    override fun onVideoPlayEnd() = Unit

    override fun onVideoPlayEvent(player: HYVideoPlayer?, event: Int, bundle: Bundle?) {
        when (event) {
            // Progress completes the task once the position in whole seconds reaches
            // task.taskIndex. For example, 4999 ms counts as 4 s, so with taskIndex 5 the task
            // keeps running until an event at 5000 ms or later.
            2005 -> {
                // 播放进度事件：播放到预加载时长时视为任务完成
                if (bundle != null) {
                    val currentPositionMs = bundle.getInt("EVT_PLAY_PROGRESS_MS")
                    val currentPositionSecond = currentPositionMs / 1000
                    val task = executingPlayerTasks[player]
                    if (task != null && currentPositionSecond >= task.taskIndex) {
                        // 任务完成，标记成功并发送回调
                        if (player != null) {
                            finishPlayerTask(player)
                        }
                    }
                }
            }

            // Event 2006 finishes the task as successful, even before the progress threshold is
            // reached.
            2006 -> {
                // 任务完成，标记成功并发送回调
                if (player != null) {
                    finishPlayerTask(player)
                }
            }

            -2305,
            -2303,
            -2301 -> {
                // 播放失败，标记失败并发送回调
                if (player != null) {
                    // These three codes finish the task as unsuccessful, so the URL is not marked
                    // cached and the slot is freed.
                    finishPlayerTask(player, false)
                }
            }

            else -> {
                // 其他事件不处理
            }
        }
    }

    override fun onVideoPlayProcess(currentPos: Int, playbackTime: Int) = Unit

    /**
     * 调度下一个任务
     * 
     * 检查并发数是否允许，从优先级队列中获取下一个任务并执行
     */
    private fun scheduleNextTask() {
        // 检查是否达到最大并发数
        if (executingTasks.size >= config.maxConcurrentCount) {
            // The running count is the size of executingTasks. With maxConcurrentCount 2 and two
            // tasks running, this returns, and the next finishPlayerTask or cancelTask tries
            // again. Each call starts at most one task.
            HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                TAG,
                "scheduleNextTask",
                "达到最大并发数 ${config.maxConcurrentCount}，等待"
            )
            return
        }

        // 获取下一个任务（高优先级优先）
        val nextTask = highPriorityQueue.poll() ?: lowPriorityQueue.poll()
        // LOW tasks are polled only when the HIGH queue is empty.
        if (nextTask == null) {
            HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
                TAG,
                "scheduleNextTask",
                "无待执行任务"
            )
            return
        }

        // 执行预加载任务
        executeTask(nextTask)
    }

    /**
     * 执行预加载任务
     * 
     * 创建播放器并开始预加载
     */
    private fun executeTask(task: HYVideoPreloadTask) {
        HYVideoPlayerLogUtil.logProvider.logDebugWithArgs(
            TAG,
            "executeTask",
            "开始执行任务: ${task.url}, 优先级: ${task.priority}"
        )

        // 标记开始预加载，记录创建时间戳和状态
        task.preloadTimeMs = System.currentTimeMillis()
        task.loaded = true
        // The task is registered before its player is created, so the concurrency check already
        // counts it.
        executingTasks[task.url] = task

        // 创建播放器实例
        val player = HYVideoPlayer(SpiderCoreComponent.get().getApplication()).apply {
            // Muted player on the application context; attaching this class as its listener is
            // what routes its events to onVideoPlayEvent.
            setMute(true)
            startPlay(task.url)
            setVideoPlayListener(this@HYVideoPreloadProvider)
        }
        // Indexing by player lets events find the task, and task.player lets cancelTask and
        // clearAll stop it.
        executingPlayerTasks[player] = task
        task.player = player

        HYVideoPlayerLogUtil.logProvider.info(
            TAG,
            "executeTask",
            "预加载启动: ${task.url}"
        )
    }

    /**
     * 设置预加载监听器
     * 
     * @param listener 预加载监听器
     */
    override fun setVideoPreloadListener(listener: HYVideoPreloadListener) {
        this.listener = listener
    }

    /**
     * Linear scan that searches the HIGH queue first, so it returns the high entry if both queues
     * hold the URL.
     */
    private fun findTask(url: String): HYVideoPreloadTask? =
        highPriorityQueue.firstOrNull { it.url == url }
            ?: lowPriorityQueue.firstOrNull { it.url == url }

    /**
     * Adds this session's completions to running and queued tasks; restored URLs (value true) are
     * excluded from the total.
     */
    private fun getTotalTaskCount(): Int =
        countUnmarkedUrls() + executingTasks.size + highPriorityQueue.size + lowPriorityQueue.size

    // 统计未标记的 URL 数量
    private fun countUnmarkedUrls(): Int = cachedVideoUrls.values.count { !it }.toInt()

}
