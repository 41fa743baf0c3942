/*
 * Downloads the request source over HTTP into the cache directory on a background coroutine and
 * reports the file or a download error on the request. downloadFile streams the body into the name
 * plus ".cache", then renames it to the name; onLoad runs it and turns any throwable into a
 * download failure, while onDetach cancels the coroutine.
 */
package com.zalnera.loach.transform

import com.zalnera.loach.bridge.service.ErrorCodes
import com.zalnera.loach.common.utils.LogUtils
import com.zalnera.loach.request.LoachRequest
import com.zalnera.loach.result.ResultFactory
import com.zalnera.loach.utils.exception.LoachIllegalStateException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class UrlTransformer : LoachTransformer() {

    private var job: Job? = null

    @Throws(IOException::class)
    private fun downloadFile(request: LoachRequest, path: String): File? {
        val fileUrl = request.source
        val fileName = request.name
        val tempPath = path + "/" + fileName + ".cache"
        LogUtils.i(LogUtils.tag,"start downloadFile fileUrl:$fileUrl , filePath:$tempPath Thread" + Thread.currentThread().name)
        val file = File("$path/$fileName")
        val startTime = System.currentTimeMillis()
        LogUtils.i(LogUtils.tag,"${fileName} startTime="+ startTime)
        val url = URL(fileUrl)
        val conn = url.openConnection() as HttpURLConnection
        var outputStream: FileOutputStream? = null
        try {
            conn.apply {
                // Ten-second limits, in milliseconds, for connecting and for each read.
                conn.connectTimeout = 10 * 1000
                conn.readTimeout = 10 * 1000
            }
            conn.connect()
            val inputStream: InputStream? = conn.inputStream
            // use closes the input stream when the block ends, also on a throw.
            inputStream.use { input ->
                if (conn.contentLength <= 0) {
                    throw LoachIllegalStateException(ErrorCodes.invalidState(), "无法获知文件大小 ")
                }
                if (input == null) {
                    throw LoachIllegalStateException(ErrorCodes.invalidState(), "stream is null")
                }
                // download into a temporary file first, then move it to its final name
                val tempFile = File(tempPath)
                // Kept in outputStream so finally can close it on both success and failure.
                val it = FileOutputStream(tempPath).also { outputStream = it }
                val buff = ByteArray(1024)
                var len = input.read(buff)
                // read returns -1 at end of stream; each pass writes only the len bytes actually
                // read into the 1024-byte buffer.
                while (len != -1) {
                    it.write(buff, 0, len)
                    len = input.read(buff)
                }
                tempFile.renameTo(file)
            }
        } catch (e: Exception) {
            // Every failure, including the two checks above, is rethrown with the invalid-state
            // code and the original message.
            throw LoachIllegalStateException(ErrorCodes.invalidState(), e.message.toString())
        } finally {
            outputStream?.close()
            try {
                conn.disconnect()
            } catch (ignored: Throwable) {
            }
        }
        LogUtils.i(LogUtils.tag,"finish downloadFile")
        return file
    }

    override fun onLoad(request: LoachRequest, cacheDirPath: String) {
        job = GlobalScope.launch {
            val file = try {
                downloadFile(request, cacheDirPath)
            } catch (error: Throwable) {
                request.setError(ErrorCodes.downloadFailed(), error.message.toString())
                return@launch
            }
            // downloadFile as shown always returns a file, so the null branch only covers the
            // nullable return type.
            if (file != null) {
                request.setResult(ResultFactory.fileResult(file))
            } else {
                request.setError(ErrorCodes.downloadFailed(), "file is null")
            }
        }
    }

    override fun onDetach() {
        job?.cancel()
    }

}
