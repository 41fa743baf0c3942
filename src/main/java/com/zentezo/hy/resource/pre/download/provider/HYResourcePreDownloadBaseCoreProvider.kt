/*
 * Runs queued pre-download tasks one at a time on a dedicated handler thread, asking the subclass
 * for a download contract per task. Start and enqueue requests are posted to that thread;
 * processing polls the queue, passes over tasks with no contract, a cache hit or a blocking
 * mobile-network strategy, and hands the first real download to its contract, then waits for its
 * result. Each result, from the contract's callback or a 60-second timeout, goes through
 * handleDownloadResult, which retries a failure once after one second, updates counters, notifies
 * the task's callback and moves on, optionally waiting the next task's priority in seconds. When
 * the queue runs empty, the last finished task's callback gets the totals and all run state is
 * reset so scheduleStart can begin again.
 */
package com.zentezo.hy.resource.pre.download.provider

import android.os.Handler
import android.os.HandlerThread
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.architecture.network.define.CommonArchitectureNetworkStatus
import com.zentezo.hy.common.architecture.network.manager.CommonArchitectureNetworkStateManager
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadTaskCallbackContract
import com.zentezo.hy.resource.pre.download.queue.HYResourcePreDownloadDownloadQueue
import com.zentezo.hy.resource.pre.download.task.HYResourcePreDownloadBaseDownloadTask
import com.zentezo.hy.resource.pre.download.util.HYResourcePreDownloadLogUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * 资源预下载调度基类，所有队列操作都在单独的 handler 线程上按顺序执行
 */
abstract class HYResourcePreDownloadBaseCoreProvider<T : HYResourcePreDownloadBaseDownloadTask> {

    /**
     * 当前任务
     */
    @Volatile
    var currentTask: T? = null

    /**
     * 实际下载成功的数量
     */
    var successCount = 0

    /**
     * Counts tasks finished in the current run: real successes plus tasks passed over because the
     * contract was null or already cached; scheduleStart sets it back to 0.
     */
    var completedCount = 0

    /**
     * Counts tasks skipped by the mobile-network strategy in the current run.
     */
    var skippedCount = 0

    /**
     * Counts tasks that failed after using up their retry; a failure that is still being retried
     * is not counted.
     */
    var failedCount = 0

    /**
     * 最大成功数量
     */
    open fun getMaxSuccessCount(): Int {
        // With this default the cap is unreachable, so strategy 1 only skips on mobile when a
        // subclass returns a lower value; successCount is not reset by scheduleStart, so the cap
        // spans runs.
        return Integer.MAX_VALUE
    }

    /**
     * 下载队列（仅在 handler 线程访问，不使用 synchronized）
     */
    protected val mDownloadTaskQueue by lazy { HYResourcePreDownloadDownloadQueue() }

    /**
     * 是否正在下载
     */
    val running = AtomicBoolean(false)

    /**
     * 回调 Map
     */
    private val mDownloadTaskCallbackMap by lazy { HashMap<String, HYResourcePreDownloadTaskCallbackContract<T>>() }

    /**
     * Callback of the most recently finished task, told when the queue completes.
     */
    private var mLastTaskCallback: HYResourcePreDownloadTaskCallbackContract<T>? = null

    /**
     * 重试次数记录
     */
    val retryCounts = ConcurrentHashMap<String, Int>()

    /**
     * 超时任务
     */
    val timeoutRunnables = ConcurrentHashMap<String, Runnable>()

    /**
     * Handler 线程
     */
    private val mDownloadHandlerThread by lazy {
        // The thread is created and started on first use of mDownloadHandler, which reads its
        // looper through this lazy block.
        HandlerThread("HYResourcePreDownload").apply { start() }
    }

    /**
     * Handler
     */
    protected val mDownloadHandler by lazy { Handler(mDownloadHandlerThread.looper) }

    /**
     * 当前延迟任务引用
     */
    private val delayedRunnable = AtomicReference<Runnable?>(null)

    /**
     * 根据业务类型获取对应的下载契约
     * 每个业务线需要实现此方法
     *
     * @param task 下载任务
     * @return 下载契约，返回 null 表示跳过
     */
    abstract fun getDownloadContract(task: T?): HYResourcePreDownloadDownloadContract?

    /**
     * 启动队列（通过 handler 异步执行）
     */
    fun scheduleStart() {
        mDownloadHandler.post {
            // The compare-and-set makes a second start during an active run a no-op; running goes
            // false again only in resetDownloadState.
            if (!running.compareAndSet(false, true)) return@post

            // successCount is left out here, so it keeps growing across runs and feeds the
            // strategy-1 cap.
            completedCount = 0
            skippedCount = 0
            failedCount = 0

            processDownloadQueue()
        }
    }

    /**
     * 入队
     */
    fun enqueueTask(downloadTask: T, callback: HYResourcePreDownloadTaskCallbackContract<T>?) {
        postEnqueue(false, downloadTask, callback)
    }

    /**
     * 插队
     */
    fun enqueueTaskFirst(downloadTask: T, callback: HYResourcePreDownloadTaskCallbackContract<T>?) {
        // The task goes to the head of the queue; postEnqueue may also restart a pending priority
        // delay for it.
        postEnqueue(true, downloadTask, callback)
    }

    /**
     * 判断是否正在执行
     */
    private fun isRunning(): Boolean {
        return running.get()
    }

    /**
     * 记录结构化任务日志
     * 格式: sceneName = {}, taskId = {}, {}, {}...
     */
    private fun logTaskEvent(methodName: String, task: T, message: String, vararg args: Any?) {
        // Prefixes each message with the task's describe() value and taskId, then passes the extra
        // args to the log provider.
        HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
            TAG,
            methodName,
            "sceneName = " + task.describe() + ", taskId = " + task.taskId + ", " + message,
            args
        )
    }

    /**
     * 取消指定任务的超时 Runnable
     */
    fun cancelTimeoutRunnable(taskId: String) {
        val runnable = timeoutRunnables[taskId]
        if (runnable != null) {
            // Removing it from the handler stops a pending timeout from firing; the map entry is
            // dropped afterwards so a later call for the same id does nothing.
            mDownloadHandler.removeCallbacks(runnable)
            timeoutRunnables.remove(taskId)
        }
    }

    /**
     * 清空所有超时 Runnable
     */
    fun clearAllTimeoutRunnables() {
        timeoutRunnables.values.forEach { runnable ->
            mDownloadHandler.removeCallbacks(runnable)
        }
        timeoutRunnables.clear()
        HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
            TAG,
            "clearAllTimeoutRunnable",
            "已清空所有超时任务"
        )
    }

    /**
     * 处理下载结果
     */
    fun handleDownloadResult(downloadTask: T, isSuccess: Boolean, reason: String, provider: HYResourcePreDownloadDownloadContract) {
        // realDownload routes at most one of the contract result and the timeout here per attempt,
        // on the handler thread.
        val taskId = downloadTask.taskId
        if (isSuccess) {
            logTaskEvent("processDownloadResult", downloadTask, "下载成功")
            // Clearing the retry count lets the same taskId start fresh if it is enqueued again.
            retryCounts.remove(taskId)
            successCount++
            completedCount++
            val callback = removeCallback(taskId)
            callback?.onDownloadSuccess(downloadTask, null)
            currentTask = null
            continueNextDownload()
        } else {
            logTaskEvent("processDownloadResult", downloadTask, "下载失败, 原因: $reason")
            val currentRetry = retryCounts[taskId] ?: 0
            // With one retry a task is tried at most twice: the first failure gives
            // onDownloadFailure(retry 1, final false) and a retry after 1000 ms; the second finds
            // count 1, not below 1, and gives up with final true.
            val maxRetries = 1
            if (currentRetry < maxRetries) {
                val nextRetry = currentRetry + 1
                retryCounts[taskId] = nextRetry
                logTaskEvent("processDownloadResult", downloadTask, "第 $nextRetry 次重试，最大次数: $maxRetries")
                // getCallback, not removeCallback, keeps the callback registered for the retry's
                // start and result.
                getCallback(taskId)?.onDownloadFailure(downloadTask, reason, nextRetry, false)
                mDownloadHandler.postDelayed({
                    // If the run was reset during the one-second wait, the retry is dropped.
                    if (isRunning()) {
                        // Removes any leftover timeout for this id before realDownload registers a
                        // new one.
                        cancelTimeoutRunnable(taskId)
                        realDownload(downloadTask, provider)
                    }
                }, 1000)
            } else {
                // 达到最大重试次数，放弃此任务
                HYResourcePreDownloadLogUtil.getMainLogProvider().logErrorWithArgs(
                    TAG,
                    "processDownloadResult",
                    "任务 ${downloadTask.taskId} 下载失败且重试次数超过限制，放弃下载"
                )
                retryCounts.remove(taskId)
                failedCount++
                val callback = removeCallback(taskId)
                callback?.onDownloadFailure(downloadTask, reason, currentRetry, true)
                // Clearing currentTask lets postEnqueue see the provider idle while a priority
                // delay is pending.
                currentTask = null
                continueNextDownload()
            }
        }
    }

    /**
     * 处理下载队列
     */
    private fun processDownloadQueue() {
        try {
            do {
                // resetDownloadState clears running, so a pending loop or delayed call stops here.
                if (!isRunning()) break

                // Unchecked cast; within this class only T values are put into the queue, via
                // postEnqueue.
                val task = mDownloadTaskQueue.poll() as T?
                task ?: run {
                    // An empty queue ends the run: totals go to the last callback, then everything
                    // resets.
                    completeDownloadQueue()
                    return
                }

                currentTask = task
                logTaskEvent("preDownload", task, "开始处理")

                val contract = getDownloadContract(task)
                // A missing contract and a cached resource are both treated as success and counted
                // in completedCount, and the loop moves straight on without a priority delay.
                if (contract == null || contract.hasCache()) {
                    logTaskEvent("preDownload", task, "${if (contract == null) "无法获取 PreDownloadProvider" else "本地已有缓存"}, 跳过下载")
                    completedCount++
                    val callback = removeCallback(task.taskId)
                    callback?.onDownloadSuccess(task, null)
                    currentTask = null
                    continue
                }

                val networkStrategy = task.networkStrategy
                // Strategy 0 always downloads; on mobile, 2 always skips and 1 skips once
                // successCount reaches getMaxSuccessCount(), e.g. cap 3 and successCount 3 skip a
                // strategy-1 task on mobile, while off mobile it downloads.
                if (networkStrategy != 0
                    && CommonArchitectureNetworkStatus.isMobile(CommonArchitectureNetworkStateManager.get().networkState)
                    && (2 == networkStrategy || (1 == networkStrategy && successCount >= getMaxSuccessCount()))) {
                    logTaskEvent("preDownload", task, "当前为移动网络，策略 = $networkStrategy, 跳过下载")
                    skippedCount++
                    val callback = removeCallback(task.taskId)
                    callback?.onDownloadSkip(task)
                    currentTask = null
                    continue
                }

                // Only one real download runs at a time; the loop leaves here and resumes through
                // handleDownloadResult and continueNextDownload.
                realDownload(task, contract)
                break
            } while (true)
        } catch (e: Throwable) {
            // Any throwable, including one from a subclass contract, drops the whole queue and all
            // callbacks via resetDownloadState without notifying them.
            HYResourcePreDownloadLogUtil.getMainLogProvider().logErrorWithArgs(
                TAG,
                "preDownload",
                "下载发生异常 e = ${e.message}"
            )
            // 异常时重置状态
            resetDownloadState()
        }
    }

    /**
     * 开始真实下载
     */
    private fun realDownload(downloadTask: T, provider: HYResourcePreDownloadDownloadContract) {
        val taskId = downloadTask.taskId
        // Shared by the timeout and the result lambda, which both run on the handler thread, so
        // whichever runs first wins; a result arriving after the 60 s timeout already fired
        // changes nothing.
        var isDownloadCompleted = false

        // 设置下载超时
        val timeoutDuration = 60 * 1000L
        val timeoutRunnable = Runnable {
            if (!isDownloadCompleted) {
                isDownloadCompleted = true
                logTaskEvent("realDownload", downloadTask, "下载超时")
                handleDownloadResult(downloadTask, false, "下载超时", provider)
            }
        }
        // Stored by taskId so cancelTimeoutRunnable and clearAllTimeoutRunnables can remove it
        // from the handler.
        timeoutRunnables[taskId] = timeoutRunnable
        mDownloadHandler.postDelayed(timeoutRunnable, timeoutDuration)

        // 通知下载开始
        getCallback(taskId)?.onDownloadStart(downloadTask)

        // 使用契约方法下载
        provider.downloadFile { isSuccess, reason ->
            mDownloadHandler.post {
                // The contract may report from any thread; the post brings the result back to the
                // handler thread before the flag and queue are touched.
                if (!isDownloadCompleted) {
                    isDownloadCompleted = true
                    cancelTimeoutRunnable(taskId)
                    handleDownloadResult(downloadTask, isSuccess, reason, provider)
                }
            }
        }
    }

    /**
     * 继续下一个任务
     */
    private fun continueNextDownload() {
        if (!isRunning()) return

        // The next task's priority is its delay in seconds; an empty queue gives 0, so
        // processDownloadQueue runs at once and completes the run.
        val nextTask = mDownloadTaskQueue.peek() as T?
        val priority = nextTask?.priority ?: 0

        // For example, priority 5 waits 5000 ms before the next poll.
        if (priority > 0) {
            HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
                TAG,
                "continueNextDownload",
                "下一个任务 ${nextTask?.taskId} 延迟 $priority 秒执行"
            )
            scheduleDelayedDownload(priority)
        } else {
            processDownloadQueue()
        }
    }

    /**
     * 延迟后执行下一个任务
     */
    private fun scheduleDelayedDownload(priority: Int) {
        // Only one delayed runnable is kept; a new schedule replaces any older pending one.
        cancelDelayedDownload()

        if (priority <= 0) {
            HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
                TAG,
                "scheduleDelayedDownload",
                "延迟时间 <= 0，立即执行"
            )
            processDownloadQueue()
            return
        }

        // This peek is only for logging; the task started after the delay is whatever heads the
        // queue then, which may differ after enqueueTaskFirst.
        val nextTask = mDownloadTaskQueue.peek() as T?

        HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
            TAG,
            "scheduleDelayedDownload",
            "任务 ${nextTask?.taskId} 延迟 $priority 秒后执行"
        )

        val runnable = object : Runnable {
            override fun run() {
                try {
                    if (isRunning()) {
                        HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
                            TAG,
                            "scheduleDelayedDownload",
                            "任务 ${nextTask?.taskId} 延迟时间到，开始执行下一个任务"
                        )
                        processDownloadQueue()
                    }
                } finally {
                    // Clears the reference only if it still points at this runnable, so a newer
                    // schedule made meanwhile is kept.
                    delayedRunnable.compareAndSet(this, null)
                }
            }
        }
        delayedRunnable.set(runnable)
        mDownloadHandler.postDelayed(runnable, TimeUnit.SECONDS.toMillis(priority.toLong()))
    }

    /**
     * 重置下载状态
     */
    private fun resetDownloadState() {
        cancelDelayedDownload()
        clearAllTimeoutRunnables()
        // Once running is false, retry and delay runnables still posted to the handler return
        // without work.
        running.set(false)
        currentTask = null
        // Queued tasks and their callbacks are dropped without any callback being invoked.
        mDownloadTaskQueue.clear()
        mDownloadTaskCallbackMap.clear()
        mLastTaskCallback = null
        retryCounts.clear()
        HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
            TAG,
            "resetDownloadState",
            "下载状态已重置"
        )
    }

    private fun postEnqueue(first: Boolean, downloadTask: T, callback: HYResourcePreDownloadTaskCallbackContract<T>?) {
        mDownloadHandler.post {
            // Runs on the handler thread, so it does not interleave with processDownloadQueue.
            if (first) mDownloadTaskQueue.enqueueFirst(downloadTask) else mDownloadTaskQueue.enqueue(downloadTask)

            // Keyed by taskId: enqueuing the same id twice keeps only the newer callback, and a
            // null callback leaves an earlier one in place.
            callback?.let { mDownloadTaskCallbackMap[downloadTask.taskId] = it }

            // Only while a priority delay is pending is the delay restarted with the new head
            // task's priority, so priority 0 starts it at once and 3 waits 3 s from now.
            if (first && isRunning() && currentTask == null && delayedRunnable.get() != null) {
                logTaskEvent("innerTaskEnqueue", downloadTask, "插队，重新调度延时任务")
                scheduleDelayedDownload(downloadTask.priority)
            }
        }
    }

    /**
     * 获取单个任务的回调
     */
    private fun getCallback(taskId: String?): HYResourcePreDownloadTaskCallbackContract<T>? {
        // Null or empty ids never get a callback.
        return if (taskId.isNullOrEmpty()) null else mDownloadTaskCallbackMap[taskId]
    }

    /**
     * 移除任务回调
     */
    private fun removeCallback(taskId: String?): HYResourcePreDownloadTaskCallbackContract<T>? {
        val callback = if (taskId.isNullOrEmpty()) null else mDownloadTaskCallbackMap.remove(taskId)
        // Remembering the last removed callback gives completeDownloadQueue a target for
        // onQueueCompleted.
        if (callback != null) mLastTaskCallback = callback
        return callback
    }

    /**
     * 取消延迟下载
     */
    private fun cancelDelayedDownload() {
        // getAndSet ensures the same runnable is removed only once.
        val runnable = delayedRunnable.getAndSet(null)
        if (runnable != null) {
            HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
                TAG,
                "cancelDelayedDownload",
                "取消延迟任务"
            )
            mDownloadHandler.removeCallbacks(runnable)
        }
    }

    /**
     * 完成下载队列
     */
    private fun completeDownloadQueue() {
        HYResourcePreDownloadLogUtil.getMainLogProvider().logInfoWithArgs(
            TAG,
            "completeDownloadQueue",
            "所有下载任务完成，成功: $completedCount，跳过：$skippedCount, 失败: $failedCount"
        )
        // Only the last task that finished with a registered callback is told; if none had one, no
        // completion notice is sent.
        mLastTaskCallback?.onQueueCompleted(completedCount, skippedCount, failedCount)
        // The reset clears running, so a later scheduleStart can begin a fresh run.
        resetDownloadState()
    }

    companion object {
        private const val TAG = "HYResourcePreDownloadBaseCoreProvider"
    }
}
