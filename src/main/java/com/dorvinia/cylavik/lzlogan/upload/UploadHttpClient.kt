package com.dorvinia.cylavik.lzlogan.upload

import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.bean.HttpPostJsonModel
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking HTTP calls of the log upload side. Call from a worker thread.
 */
object UploadHttpClient {

    private const val TIMEOUT_MILLIS = 15_000

    /**
     * POSTs the JSON body and returns the response body; empty when the request fails or the
     * server answers with an error status.
     */
    @JvmStatic
    fun postJson(model: HttpPostJsonModel): ByteArray {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(model.url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = TIMEOUT_MILLIS
                readTimeout = TIMEOUT_MILLIS
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }
            connection.outputStream.use { it.write(model.json.toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode in 200..299) {
                connection.inputStream.use { it.readBytes() }
            } else {
                Logz.tag("LoganTask").w("UploadHttpClient: %s answered %d", model.url, connection.responseCode)
                ByteArray(0)
            }
        } catch (e: Exception) {
            Logz.tag("LoganTask").w("UploadHttpClient: post to %s failed: %s", model.url, e.toString())
            ByteArray(0)
        } finally {
            connection?.disconnect()
        }
    }
}
