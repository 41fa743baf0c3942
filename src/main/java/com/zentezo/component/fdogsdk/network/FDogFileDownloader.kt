package com.zentezo.component.fdogsdk.network

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads the update apk. The bytes go to a ".tmp" file beside the target, which is renamed
 * only once complete, so a file at the target path is always a whole download.
 */
class FDogFileDownloader private constructor() {

    interface OnDownloadListener {
        fun onDownloadFailed(e: Exception)

        /**
         * A fraction from 0 to 1; 1 means done.
         */
        fun onProgressChanged(progress: Float)
    }

    private val client by lazy { OkHttpClient() }

    /**
     * Blocks until done; true when the file is complete. Failures go to the listener too.
     */
    fun downloadFile(context: Context, url: String, file: File, listener: OnDownloadListener?): Boolean {
        val temp = File(file.absolutePath + ".tmp")
        return try {
            file.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("download failed: http ${response.code}")
                }
                val total = body.contentLength()
                listener?.onProgressChanged(0f)
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var written = 0L
                        var lastPercent = 0
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            if (total > 0) {
                                val percent = (written * 100 / total).toInt()
                                if (percent > lastPercent && percent < 100) {
                                    lastPercent = percent
                                    listener?.onProgressChanged(percent / 100f)
                                }
                            }
                        }
                    }
                }
            }
            if (file.exists()) file.delete()
            if (!temp.renameTo(file)) throw IOException("cannot move the download to $file")
            listener?.onProgressChanged(1f)
            true
        } catch (e: Exception) {
            temp.delete()
            listener?.onDownloadFailed(e)
            false
        }
    }

    /**
     * True when a complete download is at file (see the class note).
     */
    fun isFinish(file: File): Boolean = file.isFile && file.length() > 0

    companion object {
        @JvmStatic
        val instance: FDogFileDownloader by lazy { FDogFileDownloader() }
    }
}
