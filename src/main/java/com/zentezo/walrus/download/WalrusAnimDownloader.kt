/*
 * Downloads animation resources over HTTP into the cache and merges concurrent requests for one
 * URL into a single download. startDownload registers each callback through addTask, and only the
 * first caller for a URL launches an IO coroutine. That coroutine runs downloadFile and passes the
 * outcome to every callback registered for the URL through notifySuccess or notifyFailure.
 * callbacksByUrl is guarded by its own monitor, while downloadFile is serialized on the instance.
 * The first buffer read decides whether the payload is handled as a zip or as a plain cached file.
 */
package com.zentezo.walrus.download

import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.utils.exception.WalrusIllegalStateException
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import app.files.ZipSignatureChecker
import walrus.config.CacheDirProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Walrus 动效资源下载器。
 */
class WalrusAnimDownloader {

    interface Callback {
        fun onSuccess(localFile: File?)

        fun onFail(exception: Throwable)
    }

    /**
     * Maps each in-flight URL to its waiting callbacks; a key exists from the first addTask until
     * a notify or cancelTask removes it, and every access holds this map's lock.
     */
    private val callbacksByUrl = HashMap<String, CopyOnWriteArrayList<Callback>>()

    /**
     * Returns true only when the URL had no entry, so that caller starts the download; e.g.
     * startDownload(u, A) then startDownload(u, B) yields true then false, with A and B in one
     * list.
     */
    private fun addTask(url: String, callback: Callback): Boolean {
        MethodTracer.i(54413)
        try {
            synchronized(callbacksByUrl) {
                if (callbacksByUrl.containsKey(url)) {
                    callbacksByUrl[url]?.add(callback)
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag, "downloadTask addTask 重复url:$url")
                    return false
                } else {
                    callbacksByUrl[url] = CopyOnWriteArrayList()
                    callbacksByUrl[url]?.add(callback)
                    PrivacyMethodProcessor.logWalrusMessage(
                        WalrusLogger,
                        WalrusLogger.animDownloadTag,
                        "downloadTask addTask 新url:$url"
                    )
                    return true
                }
            }
        } catch (e: Exception) {
            WalrusLogger.logError(WalrusLogger.animDownloadTag, "downloadTask addTask err: $e")
            return false
        } finally {
            MethodTracer.o(54413)
        }
    }

    /**
     * Drops the URL's entry, so a later notifySuccess or notifyFailure finds no key and calls
     * nobody; the running coroutine is not touched.
     */
    fun cancelTask(url: String): Boolean {
        MethodTracer.i(54409)
        return try {
            synchronized(callbacksByUrl) {
                callbacksByUrl.remove(url)
            }
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag, "downloadTask cancel")
            true
        } catch (e: Exception) {
            false
        } finally {
            MethodTracer.o(54409)
        }
    }

    /**
     * Detaches one callback without affecting the shared download; false when the URL has no entry
     * or the callback is absent.
     */
    fun removeCallback(url: String, callback: Callback): Boolean {
        MethodTracer.i(54410)
        return synchronized(callbacksByUrl) {
            callbacksByUrl[url]?.remove(callback) ?: false
        }.also { MethodTracer.o(54410) }
    }

    /**
     * Locks this instance, so downloads of different URLs wait for each other; registration uses a
     * separate lock and stays possible meanwhile.
     */
    @Synchronized
    private fun downloadFile(resource: Any?): File? {
        MethodTracer.i(54414)
        if (resource == null) {
            reportEvent("EVENT_WALRUS_DOWNLOAD_FAIL", "", "下载失败, Resource is null")
            WalrusLogger.logError(WalrusLogger.animDownloadTag, "Resource is null")
            MethodTracer.o(54414)
            return null
        }

        val url = resource.toString()
        val cacheManager = CacheDirProvider.get()
        val cacheKey = cacheManager.getCacheKey(url)

        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            WalrusLogger.animDownloadTag,
            "begin download url=$resource"
        )

        val urlConnection = TekiUrlConnection.openConnection(
            URL(url)
        ) as HttpURLConnection
        var downloadedResource: DownloadResult? = null

        val file: File = cacheManager.fileCache().createCacheFile(cacheKey)

        try {
            urlConnection.connectTimeout = CacheDirProvider.getConfig().timeoutMs
            urlConnection.readTimeout = CacheDirProvider.getConfig().timeoutMs
            urlConnection.connect()

            urlConnection.inputStream.use { inputStream ->
                FileOutputStream(file).buffered().use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Only the first chunk, up to 1024 bytes, is checked for a zip signature, so
                    // the result type is fixed before any byte is written.
                    var isFirstLook = true
                    do {
                        bytesRead = inputStream.read(buffer)
                        if (bytesRead == -1) {
                            // At end of stream the whole body is on disk, so the chosen result's
                            // clearCache runs now and its return value decides which event is
                            // reported.
                            when (downloadedResource) {
                                is EffectUnzipTask -> {
                                    // If the zip result's clearCache returns false, the same file
                                    // and key are rewrapped as a CachedDownloadResult, which is
                                    // cleared and returned instead; success is reported either
                                    // way.
                                    if (!(downloadedResource as EffectUnzipTask).clearCache()) {
                                        val result = CachedDownloadResult(file, cacheKey)
                                        result.clearCache()
                                        reportEvent("EVENT_WALRUS_DOWNLOAD_SUCCESS", resource.toString())
                                        downloadedResource = result
                                    } else {
                                        reportEvent("EVENT_WALRUS_DOWNLOAD_SUCCESS", resource.toString())
                                    }
                                }
                                else -> {
                                    // Also reached for an empty body, where the first read returns
                                    // -1 and downloadedResource is still null: null?.clearCache()
                                    // is not true, so failure is reported and null is returned.
                                    if (downloadedResource?.clearCache() == true) {
                                        reportEvent("EVENT_WALRUS_DOWNLOAD_SUCCESS", resource.toString())
                                    } else {
                                        reportEvent(
                                            "EVENT_WALRUS_DOWNLOAD_FAIL", resource.toString(),
                                            "下载失败, 文件处理失败"
                                        )
                                    }
                                }
                            }
                            break
                        }

                        if (isFirstLook) {
                            downloadedResource = if (ZipSignatureChecker.isZipFile(buffer)) {
                                EffectUnzipTask(file, cacheKey)
                            } else {
                                CachedDownloadResult(file, cacheKey)
                            }
                            isFirstLook = false
                        }
                        outputStream.write(buffer, 0, bytesRead)
                        outputStream.flush()
                    } while (true)
                }
            }
        } catch (e: Exception) {
            WalrusLogger.logError(WalrusLogger.animDownloadTag, "download Exception: ${e.message}")

            reportEvent("EVENT_WALRUS_DOWNLOAD_FAIL", resource.toString(), e.message)

            MethodTracer.o(54414)
            // Read and write errors are logged and reported, then rethrown with
            // BASE_URL_DOWNLOAD_ERROR so startDownload routes them to notifyFailure.
            throw WalrusIllegalStateException(ErrorTransform.BASE_URL_DOWNLOAD_ERROR, e.message)
        } finally {
            // Disconnect runs on both success and the rethrow path; a failure here is only logged,
            // so it cannot replace the original exception or result.
            try {
                urlConnection.disconnect()
            } catch (e: Throwable) {
                WalrusLogger.logWarn(WalrusLogger.animDownloadTag, "Failed to disconnect: ${e.message}")
            }
        }
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            WalrusLogger.animDownloadTag,
            "finish downloadFile, resource: $resource"
        )
        // Returns the cached file of whichever result survived, or null when no result was
        // created.
        return downloadedResource?.cachedFile.also { MethodTracer.o(54414) }
    }

    private fun notifyFailure(url: String, e: Throwable) {
        MethodTracer.i(54412)
        synchronized(callbacksByUrl) {
            if (callbacksByUrl.containsKey(url)) {
                // Callbacks run on the download's IO thread while this lock is held; the
                // copy-on-write list iterates a snapshot, so a callback calling removeCallback
                // does not disturb the loop.
                callbacksByUrl[url]?.forEach {
                    it.onFail(e)
                }
                callbacksByUrl.remove(url)
            }
        }
        MethodTracer.o(54412)
    }

    private fun notifySuccess(url: String, file: File?) {
        MethodTracer.i(54411)
        synchronized(callbacksByUrl) {
            if (callbacksByUrl.containsKey(url)) {
                callbacksByUrl[url]?.forEach {
                    it.onSuccess(file)
                }
                // Removing the entry after notifying lets the next startDownload for this URL
                // begin a fresh download.
                callbacksByUrl.remove(url)
            }
        }
        MethodTracer.o(54411)
    }

    fun startDownload(url: String, callback: Callback): Job? {
        MethodTracer.i(54407)
        // Later callers for an in-flight URL only join its callback list and launch nothing.
        if (addTask(url, callback)) {
            GlobalScope.launch(Dispatchers.IO) {
                MethodTracer.i(54403)
                val result = runCatching {
                    downloadFile(url)
                }
                result.onSuccess {
                    // A null return from downloadFile still counts as success, so callbacks may
                    // receive onSuccess(null).
                    notifySuccess(url, it)
                }.exceptionOrNull()?.let {
                    notifyFailure(url, it)
                    PrivacyMethodProcessor.logWalrusMessage(
                        WalrusLogger,
                        WalrusLogger.animDownloadTag,
                        "downloadFile failed $it"
                    )
                    cancelTask(url)
                }
                MethodTracer.o(54403)
            }
        }
        MethodTracer.o(54407)
        return null
    }

    /**
     * message defaults to an empty string and may be null when an exception has no message.
     */
    private fun reportEvent(event: String, url: String, message: String? = "") {
        MethodTracer.i(54415)
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            event,
            mutableMapOf("url" to url, "message" to message)
        )
        MethodTracer.o(54415)
    }
}
