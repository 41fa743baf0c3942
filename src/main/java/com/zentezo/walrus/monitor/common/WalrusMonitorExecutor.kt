/*
 * Runs submitted tasks one at a time on a lazily created background thread named WalrusThread.
 */
package com.zentezo.walrus.monitor.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * 类描述：WalrusMonitorExecutor
 *
 */
internal object WalrusMonitorExecutor {

    /**
     * Built on first access, so tasks run in submission order, and the factory logs each time the
     * pool creates a thread, including any replacement after a task throws.
     */
    val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(object : ThreadFactory {
            override fun newThread(r: Runnable): Thread {
                WalrusLogger.log("new walrus thread")
                return Thread(r, "WalrusThread")
            }
        })
    }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
