package com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces

import android.content.Context
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * One upload job. LogSendProxy hands it the context and the runnable that sends the files.
 */
interface IUTask {

    fun runTask(context: Context?, runnable: RealSendRunnable)

    interface TaskBuilder {
        fun setCallback(callback: ((Int, String) -> Unit)?): TaskBuilder

        fun build(): IUTask
    }

    companion object {
        /**
         * Upload jobs run one after another on this thread, never on the caller's.
         */
        private val executor: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

        fun execute(delayMillis: Long = 0L, block: () -> Unit) {
            executor.schedule(block, delayMillis, TimeUnit.MILLISECONDS)
        }
    }
}
