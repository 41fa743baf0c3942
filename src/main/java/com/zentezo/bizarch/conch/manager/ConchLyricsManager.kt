/*
 * getLyricResource keys a request by song, lyric type, scope and segment. It submits the request
 * to a ConchTaskManager created with maxConcurrent 2 and waits on a CompletableDeferred for the
 * result. The task runs getLyricInternal, which downloads the lyric file into the song's storage
 * directory, moves it into place and parses it on the IO dispatcher. No local copy is looked up
 * first, so each run downloads again. Failures come back as results with an error code, and only
 * cancellation propagates.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.helper.ConchDownloadHelper
import com.zentezo.bizarch.conch.helper.ConchStorageHelper
import com.zentezo.bizarch.conch.model.ConchLyricResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.util.ConchLyricParserUtil
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 歌词资源管理器
 * 负责歌词资源的下载与解析；同一首歌同一范围的请求经任务管理器合并。
 */
class ConchLyricsManager {
    private val TAG = "ConchLyricsManager"

    private val lyricTaskManager = ConchTaskManager<ConchLyricResourceResult>(
        maxConcurrent = 2,
        operation = { context, priority, _, onProgress -> getLyricInternal(context, priority, onProgress) }
    )

    fun cancelBySongID(songID: String) {
        lyricTaskManager.cancelBySongID(songID)
    }

    /**
     * This waits for the song's running lyric tasks, for two minutes by default.
     */
    suspend fun awaitSongTasksCompletion(songID: String, timeoutMs: Long = 120_000L) {
        lyricTaskManager.awaitRunningTaskCompletion(songID, timeoutMs)
    }

    /**
     * 获取歌词资源；歌词信息取自 songPlayInfo。
     */
    suspend fun getLyricResource(
        context: ConchSongResourceContext,
        songPlayInfo: ConchSongPlayInfo?,
        priority: TaskPriority,
        onProgress: ((ConchSongResourceProgress) -> Unit)?
    ): ConchLyricResourceResult {
        val param = context.param
        // The lyric type in the key comes from the songPlayInfo argument, and missing info gives
        // UNKNOWN. The download itself reads context.songPlayInfo.
        val lyricType = songPlayInfo?.lyricPlayInfo?.lyricType ?: ConchLyricType.UNKNOWN
        // For example, song 42 with LRC in SONG scope and no segment gives lyric_42_LRC_SONG_null.
        val key = "lyric_${param.songID}_${lyricType.name}_${param.resourceScope.name}_${param.segmentID}"
        val future = CompletableDeferred<ConchLyricResourceResult>()
        lyricTaskManager.submit(
            key = key,
            context = context,
            priority = priority,
            callback = ConchTaskManager.Callback<ConchLyricResourceResult>(
                onProgress = { p -> onProgress?.invoke(ConchSongResourceProgress(param.songID, p)) },
                onComplete = { future.complete(it) }
            )
        )
        // This suspends until the task's onComplete fills the deferred.
        return future.await()
    }

    private suspend fun getLyricInternal(
        context: ConchSongResourceContext,
        priority: TaskPriority,
        onProgress: (Double) -> Unit
    ): ConchLyricResourceResult {
        val param = context.param
        val lyricPlayInfo = context.songPlayInfo?.lyricPlayInfo
        // A missing or blank URL fails early with INVALID_PARAM, carrying whatever type and URL
        // are known.
        if (lyricPlayInfo == null || lyricPlayInfo.lyricUrl.isBlank()) {
            val errorCode = ConchErrorCode.INVALID_PARAM
            return ConchLyricResourceResult(
                type = lyricPlayInfo?.lyricType ?: ConchLyricType.UNKNOWN,
                downloadURL = lyricPlayInfo?.lyricUrl ?: "",
                errorCode = errorCode,
                errorMessage = ConchErrorCode.getErrorMessage(errorCode) + ": lyricPlayInfo 为空或URL为空"
            )
        }
        // Every non-success result below goes through this helper. filePath is set only where a
        // downloaded file exists, as after a parse failure.
        fun fail(errorCode: ConchErrorCode, filePath: String? = null, detail: String? = null) = ConchLyricResourceResult(
            type = lyricPlayInfo.lyricType,
            downloadURL = lyricPlayInfo.lyricUrl,
            errorCode = errorCode,
            errorMessage = ConchErrorCode.getErrorMessage(errorCode) + (detail?.let { ": $it" } ?: ""),
            filePath = filePath
        )
        return try {
            // An IllegalStateException before init, or when the directory cannot be made, becomes
            // STORAGE_CREATE_DIR_FAILED.
            val destDir = try {
                ConchStorageHelper.getEncryptedResourceDir(param.songID)
            } catch (e: IllegalStateException) {
                logE(TAG, "[TraceID:${context.traceID}] getLyric: storage not ready", e)
                return fail(ConchErrorCode.STORAGE_CREATE_DIR_FAILED)
            }
            // The extension is the lowercased type name. For example, segment 7 of song 42 as QRC
            // gives lyric_42_SEGMENT_7.qrc, and UNKNOWN gives .unknown.
            val lyricFile = File(destDir, "lyric_${param.songID}_${param.resourceScope.name}_${param.segmentID ?: ""}.${lyricPlayInfo.lyricType.name.lowercase()}")
            logI(TAG, "[TraceID:${context.traceID}] 开始下载歌词资源 | songID=${param.songID}, url=${lyricPlayInfo.lyricUrl}")
            // Progress is the downloaded fraction, clamped to 0 to 1, and it is 0.0 while the
            // total is unknown.
            val downloadedFilePath = ConchDownloadHelper.downloadFile(
                url = lyricPlayInfo.lyricUrl,
                destFile = lyricFile,
                priority = priority,
                onProgress = { downloaded, total ->
                    onProgress(if (total <= 0L) 0.0 else (downloaded.toDouble() / total.toDouble()).coerceIn(0.0, 1.0))
                },
                traceID = context.traceID
            )
            // An empty path from the helper means the download failed.
            if (downloadedFilePath.isEmpty()) {
                return fail(ConchErrorCode.DOWNLOAD_FAILED)
            }
            val downloadedFile = File(downloadedFilePath)
            // When renaming fails, the file is copied over and the temp file removed. A failed
            // copy throws and ends as UNDEFINED.
            if (!downloadedFile.renameTo(lyricFile)) {
                downloadedFile.copyTo(lyricFile, overwrite = true)
                downloadedFile.delete()
            }
            // Parsing runs on the IO dispatcher. A null result is reported as LYRIC_PARSE_FAILED
            // with the file path kept.
            val lyricData = withContext(Dispatchers.IO) {
                ConchLyricParserUtil.parseLyric(lyricFile, lyricPlayInfo.lyricType, context.traceID)
            } ?: return fail(ConchErrorCode.LYRIC_PARSE_FAILED, lyricFile.path)
            ConchLyricResourceResult(
                type = lyricPlayInfo.lyricType,
                downloadURL = lyricPlayInfo.lyricUrl,
                errorCode = ConchErrorCode.SUCCESS,
                filePath = lyricFile.path,
                lyricData = lyricData
            )
        } catch (e: CancellationException) {
            // This catch comes before the general Exception catch so that cancellation keeps
            // propagating instead of becoming UNDEFINED.
            throw e
        } catch (e: Exception) {
            // Any other error becomes UNDEFINED, with the exception message as the detail.
            logE(TAG, "[TraceID:${context.traceID}] getLyric: failed", e)
            fail(ConchErrorCode.UNDEFINED, detail = e.message)
        }
    }
}
