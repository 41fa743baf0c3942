/*
 * Retries the upload of pending records kept by UploadDispatcher2 inside IUTask.execute. It loads
 * the records, keeps those LogFileUtils returns as existing type-4 logs and sends each file whose
 * path still exists through LoganManager under that record's own syncId. ReportCallback, set on
 * the runnable, turns each upload result into a SalvageStateReportTask state of 1 on success or 3
 * on failure.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import android.util.Pair
import app.logging.LogFileUtils
import com.zentezo.component.basetool.io.FileUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.callback.TaskStateCallback
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import logan.LoganManager

/**
 * Walrus多日志上传任务
 * 1. 从数据库取出待上传的记录
 * 2. 过滤已经不存在文件的任务，补充状态回报
 * 3. 之后执行上传
 */
class WalrusRetryUTask : IUTask {

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        IUTask.execute {
            // A null context ends the task silently.
            if (context == null) return@execute
            uploadPendingFiles(context, runnable)
        }
    }

    private fun uploadPendingFiles(context: Context, runnable: RealSendRunnable) {
        try {
            val dataList = UploadDispatcher2.getInstance(context).getPendingRecords()

            if (dataList.isNullOrEmpty()) {
                Logz.tag("LoganTask").d("WalrusRetryUTask - 数据库中没有待上传的文件")
                return
            }

            val existingFiles = LogFileUtils.filterExistingLogsOfType4(context, dataList.toMutableList())
            // The callback is set before the empty check, so the runnable carries it even when
            // nothing is sent.
            runnable.setTaskStateCallback(ReportCallback())
            if (existingFiles.isNullOrEmpty()) {
                Logz.tag("LoganTask").d("WalrusRetryUTask - 没有需要上传的Walrus文件")
                return
            }

            Logz.tag("LoganTask").i("WalrusRetryUTask - 发现需要上传的Walrus文件，数量：%d", existingFiles.size)

            existingFiles.forEach { entity ->
                val filePath = entity.filePath()
                // The file is checked again, since it may be gone after filtering. A missing file
                // is only logged, and no state is reported for it.
                if (FileUtils.isFileExist(filePath)) {
                    val logFiles = listOf(Pair(entity.filePath(), entity.fileName()))
                    val filePreName = LogFileUtils.extractFileBaseName(entity.fileName())
                    // Each record keeps its own syncId, so the reported state is tied to that
                    // record.
                    LoganManager.sendLog(4, filePreName, logFiles, runnable, entity.syncId())
                    Logz.tag("LoganTask").d("WalrusRetryUTask - $filePath 文件存在，开始进行上传。")
                } else {
                    Logz.tag("LoganTask").d("WalrusRetryUTask - $filePath 不存在了，不会进行上传。")
                }
            }

        } catch (e: Exception) {
            // An exception ends the loop, and the remaining records are not sent in this run.
            Logz.tag("LoganTask").e("WalrusRetryUTask 执行失败: ${e.message}")
            Logz.e(e.toString())
        }
    }

    class Factory {
        fun create(): WalrusRetryUTask {
            return WalrusRetryUTask()
        }
    }

    class ReportCallback : TaskStateCallback {
        override fun onFinish(result: Boolean, id: String?) {
            SalvageStateReportTask.Builder()
                .addState(id ?: "0", if (result) 1 else 3)
                .build()
                .reportStatus()
        }
    }
}
