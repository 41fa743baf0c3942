/*
 * Retries the stored upload records through a chain of scheduled steps. runTask passes 1500L to
 * IUTask.execute, and that block posts to the main looper, where LoganManager.arrangeFile is given
 * retryPending as its callback. retryPending refreshes the dispatcher, queries records with false
 * and hands any it gets to the inherited sendRecords; exceptions are only logged.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import android.os.Looper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import logan.LoganManager
import uploadbase.BaseUTask

class StartRetryUTask : BaseUTask(), IUTask {

    class Factory {
        fun create(): StartRetryUTask {
            return StartRetryUTask()
        }
    }

    private fun retryPending(context: Context, runnable: RealSendRunnable) {
        try {
            // The refresh goes through Logz.context, while the query below uses the context passed
            // in.
            UploadDispatcher2.getInstance(Logz.context).refresh()

            val uploadRecords = UploadDispatcher2.getInstance(context).queryRecords(false)
            if (!uploadRecords.isNullOrEmpty()) {
                // 重传上传其他待上传项
                Logz.tag("LoganTask").i("StartRetryUTask - 重传上传其他待上传项，需要重传的项数：%d", uploadRecords.size)
                sendRecords(context, uploadRecords, runnable)
            }
        } catch (e: Exception) {
            Logz.e(e.toString())
        }
    }

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        IUTask.execute(1500L) {
            // A null context is checked only inside the scheduled block, which then posts nothing.
            context ?: return@execute
            val mainHandler = android.os.Handler(Looper.getMainLooper())
            mainHandler.post {
                LoganManager.arrangeFile {
                    retryPending(context, runnable)
                }
            }
        }
    }
}
