/*
 * Runs each pushed task on a pooled thread. The pool's core size follows maxConcurrent, and its
 * maximum size is Int.MAX_VALUE. Because a SynchronousQueue holds nothing, execute either hands
 * the runnable to an idle thread or starts a new one, and non-core threads exit after 60 seconds
 * idle. A rejected TaskRunnable is reported back to TaskManager, and each worker is named and
 * drops to background priority before running its task.
 */
package com.zentezo.walrus.download.walrusdownloader.control

import android.os.Process
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig
import com.zentezo.walrus.download.walrusdownloader.task.Task
import com.zentezo.walrus.download.walrusdownloader.task.TaskManager
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import download2.DownloadLogger
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

/**
 * 基于线程池的实现调度,动态运行状态修改：maxConcurrent
 */
class ThreadPoolScheduler(
    private val taskManager: TaskManager,
    private val dlContext: DownloaderConfig
) : Scheduler {

    private val threadFactory = NamedThreadFactory()
    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * The core size is max(1, min(maxConcurrent / 2, cpuCount)). With maxConcurrent 5 and 8 CPUs
     * it is 2; with maxConcurrent 1 it is 0, clamped to 1; with 20 on 4 CPUs it is 4. The
     * unbounded maximum means maxConcurrent does not cap the number of running threads.
     */
    private var executor = ThreadPoolExecutor(
        max(1, min((dlContext.maxConcurrent / 2), cpuCount)),
        Int.MAX_VALUE,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue(),
        threadFactory
    ).apply {
        // Only a TaskRunnable is passed to taskManager; any other rejected Runnable is dropped
        // instead of raising RejectedExecutionException.
        rejectedExecutionHandler = RejectedExecutionHandler { r, _ ->
            if (r is TaskRunnable) {
                taskManager.onTaskScheduleReject(r.task)
            }
        }
    }

    init {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "下载迭代-",  "SchedulerImpl_init:coreCount=${cpuCount}," +
                "coreSize=${executor.corePoolSize},maxSize=${executor.maximumPoolSize}")
        DownloadLogger.logInfo("SchedulerImpl_init:coreCount=${cpuCount}," +
                "coreSize=${executor.corePoolSize},maxSize=${executor.maximumPoolSize}")
    }

    override fun pushTask(task: Task) {
        executor.execute(TaskRunnable(task))
    }

    override fun setMaxConcurrent(maxConcurrent: Int) {
        val coreSize = max(1, min((maxConcurrent / 2), cpuCount))
        DownloadLogger.logInfo(
            "SchedulerImpl_setMaxConcurrent:count=${maxConcurrent}," +
                    "coreSize=${coreSize},maxSize=${Int.MAX_VALUE}"
        )
        // ThreadPoolExecutor can throw IllegalArgumentException when the core size exceeds the
        // maximum, so the maximum is set first to keep the later core change valid.
        if (Int.MAX_VALUE != executor.maximumPoolSize) {
            executor.maximumPoolSize = Int.MAX_VALUE //ADD之前避免报错
        }
        // The same formula as the constructor is used, so runtime changes match the initial
        // sizing.
        if (coreSize != executor.corePoolSize) {
            executor.corePoolSize = coreSize
        }
    }

    private class NamedThreadFactory : ThreadFactory {

        /**
         * The atomic counter gives each thread a distinct suffix starting at SchedulerThread-0,
         * even when threads are created concurrently.
         */
        private val threadCount = AtomicInteger(0)


        override fun newThread(r: Runnable): Thread {
            return PriorityThread(r).apply {
                name = "SchedulerThread-" + threadCount.getAndIncrement()
            }
        }

    }

    private class PriorityThread(target: Runnable?) : Thread(target) {
        override fun run() {
            // Process.setThreadPriority without a thread id changes the calling thread, so it is
            // called inside run to affect the worker itself rather than the thread that created
            // it.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            super.run()
        }
    }

    private class TaskRunnable(
        val task: Task
    ) : Runnable {
        override fun run() {
            DownloadLogger.logInfo("SchedulerImpl_TaskRun, run $task")
            // The pool thread is busy until execute returns. If execute throws, the end log is
            // skipped.
            task.execute()
            DownloadLogger.logInfo("SchedulerImpl_TaskRun, run end $task")
        }
    }
}
