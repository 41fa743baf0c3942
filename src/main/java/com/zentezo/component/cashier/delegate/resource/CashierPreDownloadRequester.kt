/*
 * Fetches remote content on the IO dispatcher with plain URL streams. download writes a URL's body
 * into a file, replacing any existing one, and readContentFromUrl returns a body as UTF-8 text.
 * Both close their streams in finally blocks through closeQuietly, so a failing close never
 * replaces the result or the original exception.
 */
package com.zentezo.component.cashier.delegate.resource

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CashierPreDownloadRequester {
    /**
     * 关闭并忽略异常
     */
    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    suspend fun download(fileUrl: String, dest: File) {
        withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            return@withContext try {
                // The old file is deleted and the parent directories are created first, so the
                // copy starts from an empty file. Errors from openStream or copyTo propagate to
                // the caller and can leave a partial file behind.
                if (dest.exists()) {
                    dest.delete()
                }
                dest.parentFile?.mkdirs()
                dest.createNewFile()
                inputStream = URL(fileUrl).openStream()
                outputStream = FileOutputStream(dest)
                inputStream.copyTo(outputStream)
            } finally {
                inputStream?.let {
                    closeQuietly(it)
                }
                outputStream?.let { closeQuietly(it) }
            }
        }
    }

    suspend fun readContentFromUrl(strUrl: String): String {
        return withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            try {
                inputStream = URL(strUrl).openStream()
                val bytes = inputStream.readBytes()
                return@withContext bytes.toString(Charset.forName("UTF-8"))
            } finally {
                inputStream?.let { closeQuietly(it) }
            }
        }
    }
}
