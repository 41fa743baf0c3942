/*
 * Callback for network restore that runs on the Logz executor, only in the main process and only
 * on Wi-Fi. It takes a copy of RealSendRunnable.CACHE_SET, clears the set and hands the copied
 * entries to a NetRetryUTask upload.
 */
package com.dorvinia.cylavik.lzlogan

import android.content.Context
import android.os.SystemClock
import com.zentezo.component.basetool.common.ProcessUtil
import com.dorvinia.cylavik.lzlogan.upload.LogSendProxy
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.task.NetRetryUTask

class NetworkRestoreAction(private val context: Context) : (Boolean) -> Unit {

    override fun invoke(isWifi: Boolean) {
        Logz.executors.execute {
            if (!ProcessUtil.isInMainProcess(context)) return@execute
            if (isWifi) {
                Logz.lastCheckTime = SystemClock.elapsedRealtime()
                // Copying before the clear keeps the list given to the task intact after the
                // shared set is emptied.
                val list = RealSendRunnable.CACHE_SET.toMutableList()
                if (list.isNotEmpty()) {
                    Logz.d("网络恢复，重试上传，list:${list}")
                    RealSendRunnable.CACHE_SET.clear()
                    val task = NetRetryUTask.Factory().create(list)
                    LogSendProxy.getInstance()?.runUploadTask(task)
                }
            }
        }
    }
}
