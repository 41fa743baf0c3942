/*
 * Supplies a lazily built shared thread pool and one cached single-thread executor per name. The
 * pool keeps processor-count core threads and queues up to 128 tasks. It adds threads toward
 * maxPoolSize only once that queue is full, and past that it runs tasks on the submitting thread.
 * execute2 wraps submission to the pool.
 */
package com.zentezo.walrus.common.executor

import com.zentezo.walrus.common.utils.WalrusLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal object WalrusExecutor {
    private const val TAG = "WalrusExecutor"

    private var threadCount = 0
    /**
     * At least 60: with 8 cores, max(16, 60) gives 60.
     */
    private val maxPoolSize = max(Runtime.getRuntime().availableProcessors() * 2, 60)

    private val threadFactory = ThreadFactory { runnable ->
        val t = Thread(runnable, "$TAG-${synchronized(WalrusExecutor) { threadCount++ }}")
        t.priority = Thread.MAX_PRIORITY
        t
    }

    private val poolLazy = lazy {
        ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            maxPoolSize,
            60L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(128),
            threadFactory,
            ThreadPoolExecutor.CallerRunsPolicy()
        ).apply {
            // Lets core threads also exit after 60 idle seconds, so an idle pool can shrink to
            // zero threads.
            allowCoreThreadTimeOut(true)
        }
    }

    fun getPool(): ThreadPoolExecutor {
        return poolLazy.value
    }

    private val namedExecutors = ConcurrentHashMap<String, Executor>()

    /**
     * One single-thread executor per name, so the tasks posted under a name run one at a time, in
     * order.
     */
    fun getExecutor(name: String): Executor =
        namedExecutors.computeIfAbsent(name) { Executors.newSingleThreadExecutor { r -> Thread(r, "$TAG-$name") } }

    fun execute2(runnable: Runnable) {
        try {
            getPool().execute(runnable)
        } catch (e: RejectedExecutionException) {
            WalrusLogger.logError(TAG, "ThreadPoolExecutor is full, run on caller thread", e)
            runnable.run()
        }
    }
}
