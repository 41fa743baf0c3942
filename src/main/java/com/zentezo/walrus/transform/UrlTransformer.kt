/*
 * Downloads a request's URL into a cache directory on a coroutine and reports the outcome back to
 * the request. onLoad launches the work in GlobalScope and keeps the Job so onDetach can cancel
 * it. downloadFile streams the body into a ".cache" temp file and then renames it to the final
 * name. Any exception raised during the download is reported through loadFailed with
 * BASE_URL_DOWNLOAD_WRITE_ERROR.
 */
package com.zentezo.walrus.transform

import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.utils.exception.WalrusIllegalStateException

import lib.base.effect.common.log.WLog
import lib.base.effect.model.EffectSource

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UrlTransformer : WalrusTransformer() {
    /**
     * Holds only the latest launch; a second onLoad replaces it, so onDetach cancels only the
     * newest job.
     */
    private var mJob: Job? = null

    override fun onLoad(request: WalrusRequest, cacheDirPath: String) {
        mJob = GlobalScope.launch {
            // runCatching turns any exception from downloadFile into a failed Result; the success
            // branch and onFailure then each handle one outcome.
            runCatching {
                downloadFile(request, cacheDirPath)
            }.also {
                if (it.isSuccess) {
                    val file = it.getOrNull()
                    if (file != null) {
                        request.loadSuccess(EffectSource.fromFile(file))
                    } else {
                        request.loadFailed(ErrorTransform.BASE_URL_DOWNLOAD_WRITE_ERROR, "file is null")
                    }
                }
            }.onFailure {
                // A null exception message becomes the text "null" here.
                request.loadFailed(ErrorTransform.BASE_URL_DOWNLOAD_WRITE_ERROR, it.message.toString())
            }

        }
    }

    private fun downloadFile(request: WalrusRequest, path: String): File {
        val fileUrl = request.url
        val fileName = request.fileName
        // For example, path "/cache" with fileName "a.png" gives "/cache/a.png" and the temp path
        // "/cache/a.png.cache".
        val fileCachePath = "$path/$fileName"
        val fileCachePathTmp = "$fileCachePath.cache"
        WLog.i(WLog.tag, "start downloadFile fileUrl:$fileUrl , filePath:$fileCachePathTmp Thread${Thread.currentThread().name}")
        val file = File(fileCachePath)
        val url = URL(fileUrl)
        var returnFile = file
        val startTime = System.currentTimeMillis()
        WLog.i(WLog.tag, "$fileName startTime=$startTime")
        var fos: FileOutputStream? = null
        val conn = url.openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 10 * 1000
            conn.readTimeout = 10 * 1000
            conn.connect()
            conn.inputStream.use {
                val length = conn.contentLength
                // HttpURLConnection returns -1 when no Content-Length is sent, so such responses
                // fail here, as do empty ones.
                if (length <= 0) {
                    throw WalrusIllegalStateException(ErrorTransform.BASE_URL_DOWNLOAD_ERROR, "无法获知文件大小 ")
                }
                val stream = it ?: throw WalrusIllegalStateException(ErrorTransform.BASE_URL_DOWNLOAD_ERROR, "stream is null")
                val fileTmp = File(fileCachePathTmp)
                fos = FileOutputStream(fileCachePathTmp)
                val buf = ByteArray(1024)
                var ch: Int
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((stream.read(buf).also { ch = it }) != -1) {
                    fos!!.write(buf, 0, ch)
                }
                // The rename happens only after the whole body is written, so a copy that fails
                // midway leaves only the ".cache" file.
                fileTmp.renameTo(file)
            }
        } catch (e: Exception) {
            // Rewraps every exception, including the ones thrown above, as BASE_URL_DOWNLOAD_ERROR
            // and keeps its message.
            throw WalrusIllegalStateException(ErrorTransform.BASE_URL_DOWNLOAD_ERROR, e.message.toString())
        } finally {
            // Closing here also covers a failure during the copy; errors from disconnect are
            // swallowed so they cannot replace the result.
            fos?.close()
            try {
                conn.disconnect()
            } catch (ing: Throwable) {

            }
        }
        WLog.i(WLog.tag, "finish downloadFile")
        return returnFile
    }

    override fun onDetach() {
        mJob?.cancel()
    }

}
