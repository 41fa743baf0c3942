/*
 * getAudioResource builds a key from the song, scope and segment. It submits the request to a
 * ConchTaskManager created with maxConcurrent 2 and then suspends on a CompletableDeferred until
 * the task's callback completes it. The task runs getAudioInternal, which first looks in
 * metaDataManager's record for a usable file with the current download URL, and otherwise
 * downloads into the song's storage directory. Every outcome, including a failure, comes back as a
 * ConchAudioResourceResult with an error code. Only coroutine cancellation is rethrown.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.constants.ConchAudioEncryptionMode
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.helper.ConchDownloadHelper
import com.zentezo.bizarch.conch.helper.ConchStorageHelper
import com.zentezo.bizarch.conch.model.ConchAudioResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import java.io.File

/**
 * 伴奏资源管理器
 * 负责伴奏的获取与下载；本地元数据里同一地址的可用文件直接复用。同一首歌同一范围的请求经任务管理器合并，
 * 预取（skipEnhancedDecryption）与正式请求按任务管理器的规则合并。
 * 树中没有给出解密方法，文件按下载所得交出，加密方式随结果一并给出。
 */
class ConchAudioManager(
    private val metaDataManager: ConchMetaDataManager
) {
    private val TAG = "ConchAudioManager"

    /**
     * Every submitted audio request ends up in getAudioInternal through this operation, with its
     * priority and progress forwarded.
     */
    private val audioTaskManager = ConchTaskManager<ConchAudioResourceResult>(
        maxConcurrent = 2,
        operation = { context, priority, _, onProgress -> getAudioInternal(context, priority, onProgress) }
    )

    fun cancelBySongID(songID: String) {
        audioTaskManager.cancelBySongID(songID)
    }

    /**
     * The default wait is 120 000 ms, which is two minutes.
     */
    suspend fun awaitSongTasksCompletion(songID: String, timeoutMs: Long = 120_000L) {
        audioTaskManager.awaitRunningTaskCompletion(songID, timeoutMs)
    }

    /**
     * 获取伴奏资源；伴奏信息取自 songPlayInfo。
     */
    suspend fun getAudioResource(
        context: ConchSongResourceContext,
        songPlayInfo: ConchSongPlayInfo?,
        priority: TaskPriority,
        skipEnhancedDecryption: Boolean,
        onProgress: ((ConchSongResourceProgress) -> Unit)?
    ): ConchAudioResourceResult {
        val param = context.param
        // A null segmentID appears as the text "null" in this key, while the file name below uses
        // an empty string. For example, song 42 in SONG scope with no segment gives
        // audio_42_SONG_null.
        val key = "audio_${param.songID}_${param.resourceScope.name}_${param.segmentID}"
        // The task's onComplete completes this, and await suspends the caller until then.
        val future = CompletableDeferred<ConchAudioResourceResult>()
        // skipEnhancedDecryption is passed as the task manager's prefetchOnly flag.
        audioTaskManager.submit(
            key = key,
            context = context,
            priority = priority,
            callback = ConchTaskManager.Callback<ConchAudioResourceResult>(
                onProgress = { p -> onProgress?.invoke(ConchSongResourceProgress(param.songID, p)) },
                onComplete = { future.complete(it) }
            ),
            prefetchOnly = skipEnhancedDecryption
        )
        return future.await()
    }

    /**
     * A path is usable only if it names an existing, readable, non-empty regular file. A null or
     * blank path is rejected first.
     */
    private fun isUsableFile(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val file = File(path)
        return file.exists() && file.isFile && file.canRead() && file.length() > 0L
    }

    private suspend fun getAudioInternal(
        context: ConchSongResourceContext,
        priority: TaskPriority,
        onProgress: (Double) -> Unit
    ): ConchAudioResourceResult {
        val param = context.param
        val accomp = context.songPlayInfo?.accompPlayInfo
        // Without accompaniment info or a URL there is nothing to fetch, so INVALID_PARAM is
        // returned before any storage or network work.
        if (accomp == null || accomp.downloadURL.isBlank()) {
            val errorCode = ConchErrorCode.INVALID_PARAM
            return ConchAudioResourceResult(
                songID = param.songID,
                downloadURL = accomp?.downloadURL ?: "",
                errorCode = errorCode,
                errorMessage = ConchErrorCode.getErrorMessage(errorCode) + ": accompPlayInfo 为空或URL为空",
                encryptionMode = accomp?.encryptionMode ?: ConchAudioEncryptionMode.NORMAL
            )
        }
        // This local helper makes every later result carry the same song, URL and encryption mode.
        // A detail is appended after a colon, and with no detail the bare message is kept.
        fun result(errorCode: ConchErrorCode, filePath: String? = null, detail: String? = null) = ConchAudioResourceResult(
            songID = param.songID,
            downloadURL = accomp.downloadURL,
            errorCode = errorCode,
            errorMessage = ConchErrorCode.getErrorMessage(errorCode) + (detail?.let { ": $it" } ?: ""),
            filePath = filePath,
            encryptionMode = accomp.encryptionMode
        )
        return try {
            val cached = ConchMetaDataManager.findResource(
                metaDataManager.getMetadata(param.songID)?.accomp,
                param.resourceScope,
                param.segmentID
            )
            // A cache entry recorded for a different URL is ignored, and the file is downloaded
            // again.
            if (cached != null && cached.downloadURL == accomp.downloadURL) {
                // NORMAL mode reuses the decrypted copy, and any other mode reuses the encrypted
                // copy.
                val cachedPath = if (accomp.encryptionMode == ConchAudioEncryptionMode.NORMAL) {
                    cached.decryptedFilePath
                } else {
                    cached.encryptedFilePath
                }
                if (isUsableFile(cachedPath)) {
                    logI(TAG, "[TraceID:${context.traceID}] 伴奏资源检查通过，使用本地缓存")
                    onProgress(1.0)
                    return result(ConchErrorCode.SUCCESS, cachedPath)
                }
            }
            // getEncryptedResourceDir throws IllegalStateException before init or when the
            // directory cannot be made. Both cases map to STORAGE_CREATE_DIR_FAILED.
            val destDir = try {
                ConchStorageHelper.getEncryptedResourceDir(param.songID)
            } catch (e: IllegalStateException) {
                logE(TAG, "[TraceID:${context.traceID}] getAudio: storage not ready", e)
                return result(ConchErrorCode.STORAGE_CREATE_DIR_FAILED)
            }
            val audioFile = File(destDir, "accomp_${param.songID}_${param.resourceScope.name}_${param.segmentID ?: ""}")
            logI(TAG, "[TraceID:${context.traceID}] 开始下载伴奏资源 | songID=${param.songID}, url=${accomp.downloadURL}")
            // Bytes are turned into a fraction. For example, 512 of 2048 is 0.25. An unknown total
            // (0 or less) gives 0.0, and values past the total are clamped to 1.0.
            val downloadedFilePath = ConchDownloadHelper.downloadFile(
                url = accomp.downloadURL,
                destFile = audioFile,
                priority = priority,
                onProgress = { downloaded, total ->
                    onProgress(if (total <= 0L) 0.0 else (downloaded.toDouble() / total.toDouble()).coerceIn(0.0, 1.0))
                },
                traceID = context.traceID
            )
            // The helper signals failure with an empty path.
            if (downloadedFilePath.isEmpty()) {
                return result(ConchErrorCode.DOWNLOAD_FAILED)
            }
            val downloadedFile = File(downloadedFilePath)
            // If renaming fails, the file is copied over and the temp file deleted. A failed copy
            // throws, which ends in the UNDEFINED result below.
            if (!downloadedFile.renameTo(audioFile)) {
                downloadedFile.copyTo(audioFile, overwrite = true)
                downloadedFile.delete()
            }
            // The file is checked again after the move. A missing or empty file gives
            // FILE_NOT_FOUND.
            if (!isUsableFile(audioFile.path)) {
                return result(ConchErrorCode.FILE_NOT_FOUND)
            }
            result(ConchErrorCode.SUCCESS, audioFile.path)
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine still ends as cancelled instead of
            // reporting UNDEFINED.
            if (e is CancellationException) throw e
            logE(TAG, "[TraceID:${context.traceID}] getAudio: failed", e)
            result(ConchErrorCode.UNDEFINED, detail = e.message)
        }
    }
}
