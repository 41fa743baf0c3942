package com.dorvinia.cylavik.lzlogan.upload

import android.content.Context
import android.net.Uri
import com.dianping.logan.send.SendLogRunnable
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.callback.TaskStateCallback
import logan.LoganManager
import loganaction.SendAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import uploadbase.UploadItem
import java.io.File
import java.util.Collections

/**
 * Sends the files the Logan writer hands over: each file's bytes are POSTed to the log server's
 * upload address for its kind (1: a log file, by its uri; 4: a Walrus file; else a file by its
 * path). A file that went out leaves the upload store; one that did not is kept in CACHE_SET so
 * that a later network restore tries it again. The listeners and the task's callback hear which.
 */
class RealSendRunnable(private val context: Context) : SendLogRunnable() {

    companion object {
        /** Files whose upload did not go out, waiting for the network to come back. */
        @JvmField
        val CACHE_SET: MutableSet<UploadItem> = Collections.synchronizedSet(LinkedHashSet())

        private val client by lazy { OkHttpClient() }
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
        val uri = if (filePath.contains("://")) Uri.parse(filePath) else Uri.fromFile(File(filePath))
        val url = when (action.type) {
            1 -> UploadUrlBuilder.buildLogUploadUrl(context, uri, action.tag, action.extra, fileName)
            4 -> UploadUrlBuilder.buildWalrusUploadUrl(File(uri.path ?: filePath), action.tag ?: "", action.extra ?: "")
            else -> UploadUrlBuilder.buildThirdUploadUrl(File(uri.path ?: filePath), action.tag ?: "", action.extra)
        }
        Logz.globalUploadListener.onLogUploadStart(tId, action.type, url, filePath)
        val failure = try {
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val request = Request.Builder().url(url).post(bytes.toRequestBody("application/octet-stream".toMediaType())).build()
            client.newCall(request).execute().use { if (it.isSuccessful) null else "answered ${it.code}" }
        } catch (e: Exception) {
            e.toString()
        }
        if (failure == null) {
            LoganManager.notifySyncFileDelete(fileName, filePath)
            Logz.globalUploadListener.onLogUploadSuccess(tId, action.type, url, filePath)
        } else {
            Logz.tag("LoganTask").w("RealSendRunnable >> %s not sent: %s", fileName, failure)
            CACHE_SET.add(UploadItem(fileName, filePath))
            Logz.globalUploadListener.onLogUploadFailure(tId, action.type, url, filePath, failure)
        }
        stateCallback?.onFinish(failure == null, action.extra)
    }
}
