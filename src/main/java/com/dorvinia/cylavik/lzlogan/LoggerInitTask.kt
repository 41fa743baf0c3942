/*
 * Works as a no-argument callback that first flushes logs for all processes. Then, on the Logz
 * executor and only in the main process, it retries offline uploads from the stored sync time,
 * unless a sync ran within 5 seconds.
 */
package com.dorvinia.cylavik.lzlogan

import android.content.Context
import app.logging.LogFileUtils
import com.zentezo.component.basetool.common.ProcessUtil

class LoggerInitTask(private val context: Context) : () -> Unit {

    override fun invoke() {
        Logz.flushAllProcess(context)
        Logz.executors.execute {
            if (!ProcessUtil.isInMainProcess(context)) return@execute
            val curTime = System.currentTimeMillis()
            if (curTime - Logz.syncTime < 5 * 1000) return@execute
            val time = LogFileUtils.getSyncTime(context)
            Logz.retryOffLine(time, Logz.isNeedRetryUpload())
            Logz.syncTime = curTime
        }
    }
}
