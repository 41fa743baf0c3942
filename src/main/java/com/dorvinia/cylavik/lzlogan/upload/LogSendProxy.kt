/*
 * Routes upload tasks through one lazily created shared instance, built once under a class lock
 * with a volatile field, which hands each task the RealSendRunnable it built from Logz.context.
 */
package com.dorvinia.cylavik.lzlogan.upload

import com.zentezo.component.basetool.common.ProcessUtil
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask

class LogSendProxy
private constructor() {

    // The !! makes the first getInstance call throw if Logz.context is still null at that moment.
    private val sendRunnable: RealSendRunnable? =
            RealSendRunnable(Logz.context!!)

    // Does nothing for a null context or task, when LogUploadStats reports logging disabled, or
    // outside the main process; exceptions from the task are logged, not thrown.
    fun runUploadTask(task: IUTask?) {
        Logz.context?.also { context ->
            if (sendRunnable != null && task != null) {
                if (LogUploadStats.isLogEnabled()) {
                    //主进程执行上传
                    if (ProcessUtil.isInMainProcess(context)) {
                        try {
                            task.runTask(context, sendRunnable)
                        } catch (e: Exception) {
                            Logz.tag("LoganTask").w(e)
                        }
                    }
                }
            }
        }

    }

    companion object {
        @Volatile
        private var instance: LogSendProxy? = null

        fun getInstance(): LogSendProxy? {
            if (instance == null) {
                synchronized(LogSendProxy::class.java) {
                    if (instance == null) {
                        instance = LogSendProxy()
                    }
                }
            }
            return instance
        }
    }
}
