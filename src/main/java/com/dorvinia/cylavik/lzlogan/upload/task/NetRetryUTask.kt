/*
 * Re-sends a given list of upload items by matching them against the stored upload records. Inside
 * a block handed to IUTask.execute, runTask reads records via queryRecords(false) and keeps those
 * whose file name and path equal one of the items and whose state is 0. It logs the count and
 * passes the kept records with the runnable to the inherited sendRecords. Exceptions are only
 * logged.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import uploadrecord.UploadRecord
import uploadbase.BaseUTask
import uploadbase.UploadItem

class NetRetryUTask private constructor(
    private val needReUpload: MutableList<UploadItem>
) : BaseUTask(), IUTask {

    class Factory {
        fun create(needReUpload: MutableList<UploadItem>): NetRetryUTask {
            return NetRetryUTask(needReUpload)
        }
    }

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        context ?: return

        IUTask.execute {
            // An empty item list skips the record query entirely.
            if (needReUpload.isNotEmpty()) {
                try {
                    val uploadRecords =
                        UploadDispatcher2.getInstance(context).queryRecords(false)
                    uploadRecords?.let { uploadRecord ->
                        val needReUploadRecord: MutableList<UploadRecord>? = uploadRecord.filter {
                            needReUpload.forEach {uploadItem ->
                                if (uploadItem.fileName == it.fileName && uploadItem.filePath == it.filePath){
                                    // The first item whose name and path match decides the record:
                                    // it is kept only when its state is 0.
                                    return@filter it.state == 0 // 0 待上传
                                }
                            }
                            false
                        }?.toMutableList()
                        Logz.tag("LoganTask")
                            .i("NetRetryUTask - 重传上传其他待上传项，需要重传的项数：%d", needReUploadRecord?.size ?: 0)
                        sendRecords(context, needReUploadRecord, runnable)
                    }

                } catch (e: Exception) {
                    Logz.e(e.toString())
                }
            }
        }
    }
}
