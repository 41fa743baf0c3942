/*
 * Waits five seconds, then on an IO thread, and only in the main process, queues a start retry
 * upload and retries offline logs. It shares the Logz.syncTime throttle with LoggerInitTask.
 */
package com.dorvinia.cylavik.lzlogan

import android.content.Context
import android.os.SystemClock
import app.logging.LogFileUtils
import com.zentezo.component.basetool.common.ProcessUtil
import com.dorvinia.cylavik.lzlogan.upload.LogSendProxy
import com.dorvinia.cylavik.lzlogan.upload.task.StartRetryUTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun checkNeedUpload(context: Context ) {
    delay(5000)
    withContext(Dispatchers.IO) {
        if (!ProcessUtil.isInMainProcess(context)) return@withContext
        val curTime = System.currentTimeMillis()
        // Returns early if the last recorded sync was under 5 seconds ago; for example, syncTime
        // 1000 and curTime 5999 returns.
        if (curTime - Logz.syncTime < 5 * 1000) return@withContext
        Logz.lastCheckTime = SystemClock.elapsedRealtime()
        val task = StartRetryUTask.Factory().create()
        LogSendProxy.getInstance()?.runUploadTask(task)
        val time = LogFileUtils.getSyncTime(context)
        Logz.retryOffLine(time, Logz.isNeedRetryUpload())
        Logz.syncTime = curTime
    }
}
