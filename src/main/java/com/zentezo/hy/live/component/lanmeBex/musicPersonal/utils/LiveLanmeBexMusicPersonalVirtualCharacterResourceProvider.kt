/*
 * Resolves a resource key to a ResourceFile by trying three sources in order: the in-memory cache,
 * the key as a local file path, and a download when the key is an http or https URL. A
 * DownloadCallback connects the download to the suspending resolve call. It caches a valid result
 * and resumes the waiting coroutine with that file or with null. The wait is bounded by
 * timeoutMillis, after which resolve returns null. The cache is shared by resolve, the callbacks
 * and clear.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils

import com.hy.component.telroto.config.HYTelroToResourceType
import com.hy.component.telroto.config.TelroToResourceProvider
import com.zentezo.hy.common.download.contract.CommonDownloadFileTaskCallback
import com.zentezo.hy.common.download.provider.CommonDownloadFileProvider
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.util.LiveLanmeBexMusicPersonalLogUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import telroto.anim.ResourceFile

/**
 * 虚拟人资源提供器。
 *
 * 提供统一的本地、网络、缓存、下载、超时与失败日志处理。
 */
class LiveLanmeBexMusicPersonalVirtualCharacterResourceProvider(
    private val timeoutMillis: Long = 30_000L
) : TelroToResourceProvider {

    companion object {}

    /**
     * Keyed by the raw resource key and written both from resolve and from download callbacks, so
     * a concurrent map is used.
     */
    private val resourceCache = ConcurrentHashMap<String, ResourceFile>()
    private val downloadProvider = CommonDownloadFileProvider()

    /**
     * 清空资源缓存与下载任务。
     */
    fun clear() {
        resourceCache.clear()
        downloadProvider.clearAll()
    }

    /**
     * Accepts only regular files with at least one byte, so directories, missing paths and empty
     * downloads all count as invalid.
     */
    private fun isValidFile(file: File): Boolean {
        return file.isFile && file.length() > 0L
    }

    override suspend fun resolve(
        resourceKey: String,
        type: HYTelroToResourceType
    ): ResourceFile? {
        // A cached entry is re-checked because its file may have been deleted; a stale entry is
        // not removed here but falls through and is overwritten on a later success.
        resourceCache[resourceKey]?.let { cached ->
            if (isValidFile(cached.file)) return cached
        }

        val localFile = File(resourceKey)
        if (isValidFile(localFile)) {
            val resourceFile = ResourceFile(localFile)
            resourceCache[resourceKey] = resourceFile
            return resourceFile
        }

        // A key that is neither an existing non-empty file nor an http(s) URL is logged and yields
        // null without any download.
        if (!resourceKey.startsWith("http://") && !resourceKey.startsWith("https://")) {
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().log(
                "MusicPersonalCharacterResource",
                "resolve",
                "invalid local resource key=$resourceKey type=$type"
            )
            return null
        }

        // If no callback resumes within timeoutMillis (30 000 ms by default), the inner coroutine
        // is cancelled, the cancellation handler below runs, and resolve returns null.
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { continuation ->
                val callback = DownloadCallback(
                    provider = this@LiveLanmeBexMusicPersonalVirtualCharacterResourceProvider,
                    key = resourceKey,
                    type = type,
                    continuation = continuation
                )

                val taskId = downloadProvider.enqueueDownload(
                    url = resourceKey,
                    subDir = "music_personal_virtual_character",
                    callback = callback
                )

                continuation.invokeOnCancellation {
                    downloadProvider.removeCallback(taskId, callback)
                }
            }
        }
    }

    /**
     * 下载回调：移除自身回调，缓存有效文件，并在协程仍活跃时恢复结果。
     */
    private class DownloadCallback(
        private val provider: LiveLanmeBexMusicPersonalVirtualCharacterResourceProvider,
        private val key: String,
        private val type: HYTelroToResourceType,
        private val continuation: CancellableContinuation<ResourceFile?>
    ) : CommonDownloadFileTaskCallback {

        override fun onComplete(taskId: String, filePath: String) {
            provider.downloadProvider.removeCallback(taskId, this)
            val file = File(filePath)
            val resourceFile = if (provider.isValidFile(file)) {
                ResourceFile(file)
            } else {
                null
            }
            resourceFile?.let { provider.resourceCache[key] = it }
            // The timeout may already have cancelled the continuation, so it is resumed only while
            // active; a valid file is still cached for the next resolve.
            if (continuation.isActive) {
                continuation.resume(resourceFile)
            }
        }

        override fun onError(taskId: String, reason: String) {
            provider.downloadProvider.removeCallback(taskId, this)
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().log(
                "MusicPersonalCharacterResource",
                "onError",
                "download failed key=$key type=$type reason=$reason"
            )
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }
}
