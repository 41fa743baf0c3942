/*
 * Runs a log upload for a time window on command and reports one result code to the caller's
 * callback. Builder copies its settings into a new task. runTask first checks the upload config,
 * flushes, then passes 1500L to IUTask.execute; that block posts to the main looper, where
 * LoganManager.arrangeFile runs uploadAsync. uploadAsync only registers a reopen callback. When
 * that callback fires, file stats are collected, narrowed, saved and filtered, and StateCallback
 * counts per-file finishes before picking the final code.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.LogUploadStats
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.callback.TaskStateCallback
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import logan.LoganManager
import app.logging.LogFileUtils

class SyncCmdUTask : IUTask {

    /**
     * setCallback returns IUTask.TaskBuilder, so a chain that calls it before the with methods
     * needs a cast to reach them.
     */
    class Builder : IUTask.TaskBuilder {
        var startTime: Long = 0
        var endTime: Long = 0
        var retryCount: Int = 0
        var force: Boolean = false
        var callback: ((Int, String) -> Unit)? = null
        var message: String? = null

        override fun setCallback(callback: ((Int, String) -> Unit)?): IUTask.TaskBuilder {
            this.callback = callback
            return this
        }

        fun withStartTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        fun withEndTime(endTime: Long): Builder {
            this.endTime = endTime
            return this
        }

        fun withRetryCount(retryCount: Int): Builder {
            this.retryCount = retryCount
            return this
        }

        fun withForce(force: Boolean): Builder {
            this.force = force
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        override fun build(): SyncCmdUTask {
            val sdkZipUTask = SyncCmdUTask()
            sdkZipUTask.startTime = startTime
            sdkZipUTask.endTime = endTime
            sdkZipUTask.retryCount = retryCount
            sdkZipUTask.force = force
            sdkZipUTask.setCallback(callback)
            sdkZipUTask.message = message
            return sdkZipUTask
        }
    }

    /**
     * Waits for exactly expectedCount onFinish calls; calls past that count never report again. It
     * reports 1 when all succeeded, 3 when some did and 2 when none did. Example: expectedCount 3
     * with results true, false, true ends with allSuccess false and anySuccess true, so the code
     * is 3.
     */
    class StateCallback(
        private val expectedCount: Int,
        private val task: SyncCmdUTask
    ) : TaskStateCallback {
        private var finishedCount: Int = 0
        private var allSuccess = true
        private var anySuccess = false

        override fun onFinish(success: Boolean, message: String?) {
            allSuccess = allSuccess && success
            anySuccess = anySuccess || success
            if (++finishedCount == expectedCount) {
                val taskCb = task.callback
                // The message of the last finishing call wins, then the task's message, then an
                // empty string.
                val finalMessage = message
                    ?: task.message
                    ?: ""

                if (allSuccess) {
                    taskCb?.invoke(1, finalMessage)
                } else if (anySuccess) {
                    taskCb?.invoke(3, finalMessage)
                } else {
                    taskCb?.invoke(2, finalMessage)
                }
            }
        }
    }

    var startTime: Long = 0

    var endTime: Long = 0

    var retryCount: Int = 0

    var force: Boolean = false

    private var callback: ((Int, String) -> Unit)? = null

    private var message: String? = null

    private fun setCallback(callback: ((Int, String) -> Unit)?) {
        this.callback = callback
    }

    private fun registerStateCallback(runnable: RealSendRunnable, count: Int) {
        runnable.setStateCallback(StateCallback(count, this))
    }

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        context ?: return
        if (!Logz.config.isUploadAllowed()) {
            Logz.tag("LoganTask").e("ThirdPartySdkUpload >> AppConfig not allow upload sdk zip")
            // 5：配置不允许上传
            callback?.invoke(5, message ?: "")
            return
        }

        // Runs on the caller's thread, before the scheduled block.
        Logz.flushAllProcess(context)
        IUTask.execute(1500L) {
            val mainHandler = android.os.Handler(Looper.getMainLooper())
            mainHandler.post {
                LoganManager.arrangeFile {
                    uploadAsync(context, runnable)
                }
            }
        }
    }

    private fun uploadAsync(context: Context, runnable: RealSendRunnable) {
        // The upload body below runs only when LoganManager invokes this callback, not during
        // uploadAsync itself.
        LoganManager.setReOpenCallback {
            try {
                val stats = LogUploadStats.collectFileStats(startTime, endTime)
                if (stats.isNullOrEmpty()) {
                    // 4：没有可上传的日志
                    callback?.invoke(4, message ?: "")
                } else {
                    val collectStats: MutableMap<Uri, String> = mutableMapOf()
                    stats.forEach {
                        // Unreadable URIs are dropped before the stats are saved and filtered.
                        if (LogFileUtils.isUriReadable(context, it.key)) {
                            collectStats[it.key] = it.value
                        }
                    }
                    UploadDispatcher2.getInstance(context).saveStats(collectStats)
                    // force is handed to filterRecords, and the size of its result is the number
                    // of finishes StateCallback waits for.
                    val filterStats = UploadDispatcher2.getInstance(context).filterRecords(collectStats, force)
                    if (!filterStats.isNullOrEmpty()) {
                        // Registered before sendLog, so a finish reported while sendLog runs is
                        // already counted.
                        registerStateCallback(runnable, filterStats.size)
                        LoganManager.sendLog(
                            1,
                            "SampleApp",
                            filterStats,
                            runnable,
                            message
                        )
                    } else {
                        // Readable stats that filterRecords leaves out also end with code 4.
                        callback?.invoke(4, message ?: "")
                    }
                }
            } catch (e: Exception) {
                // An exception here is only logged; the callback is not invoked, so the caller
                // receives no code.
                Logz.tag("LoganTask").e(e.toString())
            }
        }
    }
}
