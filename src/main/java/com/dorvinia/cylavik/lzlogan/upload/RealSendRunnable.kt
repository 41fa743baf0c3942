package com.dorvinia.cylavik.lzlogan.upload

import android.content.Context
import com.dianping.logan.send.SendLogRunnable
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.callback.TaskStateCallback
import loganaction.SendAction
import uploadbase.UploadItem
import java.util.Collections

/**
 * Sends the files the Logan writer hands over. This build has no log server, so every file is
 * reported as not sent: the listeners hear a failure, the task's callback gets false, and the file
 * is kept in CACHE_SET so that a later network restore tries it again.
 */
class RealSendRunnable(private val context: Context) : SendLogRunnable() {

    companion object {
        /** Files whose upload did not go out, waiting for the network to come back. */
        @JvmField
        val CACHE_SET: MutableSet<UploadItem> = Collections.synchronizedSet(LinkedHashSet())

        private const val NO_SERVER = "no upload server configured"
    }

    @Volatile
    private var stateCallback: TaskStateCallback? = null

    fun setStateCallback(callback: TaskStateCallback?) {
        stateCallback = callback
    }

    fun setTaskStateCallback(callback: TaskStateCallback?) {
        stateCallback = callback
    }

    override fun sendLog(action: SendAction) {
        val fileName = action.value
        val filePath = action.key
        val tId = action.extra ?: fileName
        Logz.globalUploadListener.onLogUploadStart(tId, action.type, null, filePath)
        Logz.tag("LoganTask").w("RealSendRunnable >> %s not sent: %s", fileName, NO_SERVER)
        CACHE_SET.add(UploadItem(fileName, filePath))
        Logz.globalUploadListener.onLogUploadFailure(tId, action.type, null, filePath, NO_SERVER)
        stateCallback?.onFinish(false, action.extra)
    }
}
