/*
 * On IUTask's executor, runTask refreshes the dispatcher and queries the records it still holds
 * unsent. It drops type-4 records unless retryOtherUpload is set and passes the rest, with the
 * runnable, to BaseUTask.sendRecords. The timestamp is only logged.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import uploadbase.BaseUTask

/**
 * Retries the stored uploads that have not gone out yet. Walrus evidence files (type 4) are
 * retried only when retryOtherUpload is set.
 */
class SyncRetryUTask private constructor(
    private val timestamp: Long,
    private val retryOtherUpload: Boolean
) : BaseUTask(), IUTask {

    /**
     * Defaults are timestamp 0 and retryOtherUpload false, so type-4 records are skipped unless
     * the flag is set.
     */
    class Builder {
        private var timestamp: Long = 0L
        private var retryOtherUpload: Boolean = false

        fun withTimestamp(timestamp: Long) = apply { this.timestamp = timestamp }

        fun withRetryOtherUpload(retryOtherUpload: Boolean) = apply { this.retryOtherUpload = retryOtherUpload }

        fun build(): SyncRetryUTask = SyncRetryUTask(timestamp, retryOtherUpload)
    }

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        context ?: return
        IUTask.execute {
            try {
                val dispatcher = UploadDispatcher2.getInstance(context)
                dispatcher.refresh()
                val waiting = dispatcher.queryRecords(false)
                    ?.filter { retryOtherUpload || it.type != 4 }
                Logz.tag("LoganTask").i("SyncRetryUTask at %d - 需要重传的项数：%d", timestamp, waiting?.size ?: 0)
                sendRecords(context, waiting, runnable)
            } catch (e: Exception) {
                // A failure here is only logged; no callback is told.
                Logz.e(e.toString())
            }
        }
    }
}
