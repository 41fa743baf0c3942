/*
 * Waits one minute, then on an IO thread queues a WalrusRetryUTask through LogSendProxy if an
 * instance exists, and logs the start.
 */
package com.dorvinia.cylavik.lzlogan

import com.dorvinia.cylavik.lzlogan.upload.LogSendProxy
import com.dorvinia.cylavik.lzlogan.upload.task.WalrusRetryUTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun scheduleWalrusRetry() {
    delay(60 * 1000)
    withContext(Dispatchers.IO) {
        val task = WalrusRetryUTask.Factory().create()
        LogSendProxy.getInstance()?.runUploadTask(task)
        Logz.tag("LoganTask").i("60秒到了, 开始 WalrusRetryUTask 上传")
    }

}
