/*
 * Gets a song's pitch-line resource. getPitch builds a key and submits a task to a
 * ConchTaskManager, whose operation runs getPitchInternal, and waits on a CompletableDeferred that
 * the task callback completes. getPitchInternal checks the pitch info and looks up cached metadata
 * through ConchMetaDataManager. It then either parses a usable local file, deletes a stale one
 * whose URL changed, or falls through to downloadAndParsePitch. Failures come back as result
 * values carrying a ConchErrorCode, and CancellationException is rethrown. Outcomes are reported
 * to ConchTrackUtil.trackPitchTaskComplete, directly or through failResult.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchPitchType
import com.zentezo.bizarch.conch.helper.ConchDownloadHelper
import com.zentezo.bizarch.conch.helper.ConchStorageHelper
import com.zentezo.bizarch.conch.model.ConchPitchPlayInfo
import com.zentezo.bizarch.conch.model.ConchPitchResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.util.ConchPitchParserUtil
import com.zentezo.bizarch.conch.util.ConchTrackUtil
import com.zentezo.bizarch.conch.util.PitchTaskTrackMetrics
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 音高线资源管理器
 * 负责音高线资源的获取、下载、解析
 */
class ConchPitchManager(
    private val metaDataManager: ConchMetaDataManager
) {
    private val TAG = "ConchPitchManager"

    /**
     * Joins song ID, pitch type name, resource scope name and segment ID into the key handed to
     * pitchTaskManager.submit. A missing pitch type becomes "UNKNOWN". A null segment ID is
     * rendered by the string template as "null". For example, song "42", type JSON, scope name S
     * and no segment give "pitch_42_JSON_S_null".
     */
    private fun buildPitchKey(context: ConchSongResourceContext): String {
        val param = context.param
        val pitchType = context.songPlayInfo?.pitchPlayInfo?.type?.name ?: "UNKNOWN"
        return "pitch_${param.songID}_${pitchType}_${param.resourceScope.name}_${param.segmentID}"
    }

    /**
     * Configured with maxConcurrent = 2. The operation lambda ignores its third argument and
     * forwards context, priority and the progress callback to getPitchInternal, so each submitted
     * task runs the full cache-or-download flow.
     */
    private val pitchTaskManager = ConchTaskManager<ConchPitchResourceResult>(
        maxConcurrent = 2,
        operation = { context, priority, _, onProgress -> getPitchInternal(context, priority, onProgress) }
    )

    /**
     * 取消指定歌曲的音高线任务
     */
    fun cancelBySongID(songID: String) {
        pitchTaskManager.cancelBySongID(songID)
    }

    /**
     * 等待指定歌曲音高线任务结束。
     */
    suspend fun awaitSongTasksCompletion(songID: String, timeoutMs: Long = 120_000L) {
        // The default timeout is 120,000 ms, that is two minutes.
        pitchTaskManager.awaitRunningTaskCompletion(songID, timeoutMs)
    }

    /**
     * 失败返回结果并补齐埋点。
     */
    private fun failResult(
        context: ConchSongResourceContext,
        pitchPlayInfo: ConchPitchPlayInfo,
        filePath: String?,
        errorCode: ConchErrorCode,
        errorMsg: String,
        metrics: PitchTaskTrackMetrics? = null,
    ): ConchPitchResourceResult {
        // A null segment ID is reported as an empty string. No caller in this class passes
        // metrics, so tracking from this helper always gets null metrics.
        val traceID = context.traceID
        val songID = context.songID
        val resourceScope = context.param.resourceScope
        val segmentID = context.param.segmentID ?: ""
        com.zentezo.bizarch.conch.util.ConchTrackUtil.trackPitchTaskComplete(
            traceID = traceID,
            songID = songID,
            scope = resourceScope,
            segmentID = segmentID,
            pitchURL = pitchPlayInfo.downloadURL,
            pitchPath = filePath,
            errorCode = errorCode,
            errorMsg = errorMsg,
            metrics = metrics,
        )
        // The result has no pitchData. filePath is set only when the caller passes one, as the
        // parse-failure path does.
        return ConchPitchResourceResult(
            pitchType = pitchPlayInfo.type,
            downloadURL = pitchPlayInfo.downloadURL,
            filePath = filePath,
            errorCode = errorCode,
            errorMessage = errorMsg
        )
    }

    /**
     * 检查文件是否存在、可读且非空
     */
    private fun isUsableFile(file: File, traceID: String): Boolean {
        // Requires an existing regular file that is readable and has a length above 0. A zero-byte
        // file therefore returns false even though it exists.
        return try {
            file.exists() && file.isFile && file.canRead() && file.length() > 0L
        } catch (e: Exception) {
            logE(TAG, "[TraceID:$traceID] isUsableFile failed | path=${file.path}", e)
            false
        }
    }

    /**
     * 获取音高线资源
     * @param context 资源上下文
     * @return 音高线资源结果
     */
    private suspend fun getPitchInternal(
        context: ConchSongResourceContext,
        priority: TaskPriority,
        onProgress: ((Double) -> Unit)?,
    ): ConchPitchResourceResult {
        val param = context.param
        // 从context中提取音高信息
        val pitchPlayInfo = context.songPlayInfo?.pitchPlayInfo
        // A missing pitch info or a blank URL yields INVALID_PARAM. The type falls back to UNKNOWN
        // and the URL to an empty string, so the result still has non-null fields. Tracking gets
        // no path and cacheHit = false.
        if (pitchPlayInfo == null || pitchPlayInfo.downloadURL.isBlank()) {
            val errorCode = ConchErrorCode.INVALID_PARAM
            val errorMsg = ConchErrorCode.getErrorMessage(errorCode) + ": pitchPlayInfo 为空或URL为空"
            val result = ConchPitchResourceResult(
                pitchType = pitchPlayInfo?.type ?: ConchPitchType.UNKNOWN,
                downloadURL = pitchPlayInfo?.downloadURL ?: "",
                errorCode = errorCode,
                errorMessage = errorMsg
            )
            com.zentezo.bizarch.conch.util.ConchTrackUtil.trackPitchTaskComplete(
                traceID = context.traceID,
                songID = param.songID,
                scope = param.resourceScope,
                segmentID = param.segmentID ?: "",
                pitchURL = pitchPlayInfo?.downloadURL ?: "",
                pitchPath = null,
                errorCode = errorCode,
                errorMsg = errorMsg,
                metrics = PitchTaskTrackMetrics(cacheHit = false)
            )
            return result
        }
        // UNKNOWN is rejected before the cache lookup, so findResource is never queried with that
        // type.
        if (pitchPlayInfo.type == ConchPitchType.UNKNOWN) {
            val errorCode = ConchErrorCode.INVALID_PARAM
            val errorMsg = ConchErrorCode.getErrorMessage(errorCode) + ": pitchType=${pitchPlayInfo.type} 非法"
            val result = ConchPitchResourceResult(
                pitchType = pitchPlayInfo.type,
                downloadURL = pitchPlayInfo.downloadURL,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
            com.zentezo.bizarch.conch.util.ConchTrackUtil.trackPitchTaskComplete(
                traceID = context.traceID,
                songID = param.songID,
                scope = param.resourceScope,
                segmentID = param.segmentID ?: "",
                pitchURL = pitchPlayInfo.downloadURL,
                pitchPath = null,
                errorCode = errorCode,
                errorMsg = errorMsg,
                metrics = PitchTaskTrackMetrics(cacheHit = false)
            )
            return result
        }

        // Errors are returned as result values instead of being thrown, so the caller of getPitch
        // receives failures through the same result type. CancellationException is rethrown so
        // that a cancelled run propagates instead of becoming a result.
        return try {
            // 1. 检查本地缓存（元数据 + 音高URL发生变化时先清理本地缓存）
            val metadata = metaDataManager.getMetadata(param.songID)
            // Matches a cached entry by scope, segment ID and pitch type. When getMetadata returns
            // null, null pitches are passed in.
            val cachedPitchResource = ConchMetaDataManager.findResource(
                pitchResources = metadata?.pitches,
                resourceScope = param.resourceScope,
                segmentID = param.segmentID,
                resourceType = pitchPlayInfo.type
            )

            // When no entry matches, the cache block is skipped and control goes straight to the
            // download.
            if (cachedPitchResource != null) {
                // Only a non-blank cached URL that differs from the requested one counts as a
                // change. A blank cached URL goes to the reuse branch instead.
                if (cachedPitchResource.downloadURL.isNotBlank() &&
                    cachedPitchResource.downloadURL != pitchPlayInfo.downloadURL
                ) {
                    logI(
                        TAG,
                        "[TraceID:${context.traceID}] 音高线URL发生变化，清理旧缓存 | old=${cachedPitchResource.downloadURL}, new=${pitchPlayInfo.downloadURL}"
                    )
                    // A delete that fails or throws is only logged. Either way, control then
                    // leaves the cache block and downloads again.
                    try {
                        val oldFile = File(cachedPitchResource.filePath)
                        if (oldFile.exists() && oldFile.isFile) {
                            oldFile.delete()
                        }
                    } catch (e: Exception) {
                        logE(
                            TAG,
                            "[TraceID:${context.traceID}] 删除旧音高线缓存失败 | path=${cachedPitchResource.filePath}",
                            e
                        )
                    }
                } else {
                    // Reached when the cached URL equals the requested one or is blank.
                    val localFile = File(cachedPitchResource.filePath)
                    // 检查文件是否存在且可读
                    if (isUsableFile(localFile, context.traceID)) {
                        logI(TAG, "[TraceID:${context.traceID}] 音高线资源检查通过，使用本地缓存")
                        // 如果本地已存在，直接解析并返回
                        val pitchData = withContext(Dispatchers.IO) {
                            ConchPitchParserUtil.parsePitch(
                                localFile,
                                pitchPlayInfo.type,
                                context.traceID
                            )
                        }

                        // A cache hit is tracked with cacheHit = true. The abnormal segment count
                        // is the number of exceptionalLines in the parsed data.
                        if (pitchData != null) {
                            val result = ConchPitchResourceResult(
                                pitchType = pitchPlayInfo.type,
                                downloadURL = pitchPlayInfo.downloadURL,
                                filePath = localFile.path,
                                pitchData = pitchData,
                                errorCode = ConchErrorCode.SUCCESS
                            )
                            com.zentezo.bizarch.conch.util.ConchTrackUtil.trackPitchTaskComplete(
                                traceID = context.traceID,
                                songID = param.songID,
                                scope = param.resourceScope,
                                segmentID = param.segmentID ?: "",
                                pitchURL = pitchPlayInfo.downloadURL,
                                pitchPath = localFile.path,
                                errorCode = result.errorCode,
                                errorMsg = result.errorMessage
                                    ?: ConchErrorCode.getErrorMessage(result.errorCode),
                                metrics = PitchTaskTrackMetrics(
                                    abnormalSegmentCount = pitchData.exceptionalLines.size,
                                    cacheHit = true,
                                )
                            )
                            return result
                        }

                        //检查文件返回的可用性，避免文件无效的情况
                        if (isUsableFile(localFile, context.traceID)) {
                            val parseFailedCode = ConchErrorCode.PITCH_PARSE_FAILED
                            val errorMsg = ConchErrorCode.getErrorMessage(parseFailedCode)
                            val failedResult = ConchPitchResourceResult(
                                pitchType = pitchPlayInfo.type,
                                downloadURL = pitchPlayInfo.downloadURL,
                                filePath = localFile.path,
                                errorCode = parseFailedCode,
                                errorMessage = errorMsg
                            )
                            com.zentezo.bizarch.conch.util.ConchTrackUtil.trackPitchTaskComplete(
                                traceID = context.traceID,
                                songID = param.songID,
                                scope = param.resourceScope,
                                segmentID = param.segmentID ?: "",
                                pitchURL = pitchPlayInfo.downloadURL,
                                pitchPath = localFile.path,
                                errorCode = parseFailedCode,
                                errorMsg = errorMsg,
                                metrics = PitchTaskTrackMetrics(
                                    cacheHit = false,
                                )
                            )
                            return failedResult
                        }
                        //文件缓存失效，重新下载
                        logI(TAG, "[TraceID:${context.traceID}] 缓存音高线文件在解析前失效，重新下载 | path=${localFile.path}")
                    } else {
                        // A cached entry whose file is missing, unreadable or empty is downloaded
                        // again.
                        logI(TAG, "[TraceID:${context.traceID}] 缓存音高线文件无效，重新下载 | path=${localFile.path}")
                    }
                }
            }

            // 2. 本地不存在或缓存无效，触发下载逻辑
            logI(TAG, "[TraceID:${context.traceID}] 开始下载音高线资源 | songID=${param.songID}")
            // Byte counts are turned into a ratio clamped to 0.0..1.0, and a total of 0 or less
            // reports 0.0. For example, 512 of 2048 bytes gives 0.25, and 3000 of a reported 2048
            // is clamped to 1.0.
            downloadAndParsePitch(
                context = context,
                pitchPlayInfo = pitchPlayInfo,
                priority = priority,
                onProgress = { downloaded, total ->
                    val ratio = if (total <= 0L) 0.0 else (downloaded.toDouble() / total.toDouble()).coerceIn(0.0, 1.0)
                    onProgress?.invoke(ratio)
                },
            )
        } catch (e: CancellationException) {
            // Rethrown so a cancelled task ends as cancelled instead of as an UNDEFINED result.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes UNDEFINED, with the exception message appended after ":
            // " when there is one. This result is built directly, and no tracking call is made on
            // this path.
            logE(TAG, "[TraceID:${context.traceID}] 处理音高参数失败 | type=${pitchPlayInfo.type}", e)
            val errorCode = ConchErrorCode.UNDEFINED
            ConchPitchResourceResult(
                pitchType = pitchPlayInfo.type,
                downloadURL = pitchPlayInfo.downloadURL,
                errorCode = errorCode,
                errorMessage = ConchErrorCode.getErrorMessage(errorCode) + (e.message?.let { ": $it" } ?: "")
            )
        }
    }

    /**
     * 获取音高线资源
     * @param context 资源上下文
     * @return 音高线资源结果
     */
    suspend fun getPitch(
        context: ConchSongResourceContext,
        priority: TaskPriority,
        onProgress: ((Double) -> Unit)?,
    ): ConchPitchResourceResult {
        // Requests with the same type, scope and segment for a song produce the same key.
        val key = buildPitchKey(context)
        // The deferred bridges the callback-based task manager to this suspend function.
        // onComplete completes it with the task's result.
        val future = CompletableDeferred<ConchPitchResourceResult>()
        val callback = ConchTaskManager.Callback<ConchPitchResourceResult>(
            onProgress = onProgress,
            onComplete = { future.complete(it) },
        )
        pitchTaskManager.submit(
            key = key,
            context = context,
            priority = priority,
            callback = callback,
        )
        // Suspends until the callback completes the deferred. Progress reaches the caller only
        // through the callback passed to submit.
        return future.await()
    }

    /** getPitch for the resource manager's callers: progress goes out as the song's progress. */
    suspend fun getPitchResource(context: ConchSongResourceContext, songPlayInfo: ConchSongPlayInfo?, priority: TaskPriority, onProgress: ((ConchSongResourceProgress) -> Unit)?) =
        getPitch(context, priority) { p -> onProgress?.invoke(ConchSongResourceProgress(context.songID, p)) }

    /**
     * 下载音高线文件并解析
     *
     * @param context 资源上下文
     * @return 音高线结果
     */
    suspend fun downloadAndParsePitch(
        context: ConchSongResourceContext,
        pitchPlayInfo: ConchPitchPlayInfo,
        priority: TaskPriority = TaskPriority.NORMAL,
        onProgress: ((Long, Long) -> Unit)? = null,
    ): ConchPitchResourceResult {
        // This method is public and can be called without getPitchInternal's checks, so the URL
        // and type are validated again below.
        val songID = context.songID

        return try {
            logI(
                TAG,
                "[TraceID:${context.traceID}] downloadAndParsePitch | songID=$songID, type=${pitchPlayInfo.type}, url=${pitchPlayInfo.downloadURL}"
            )

            // 校验音高URL
            if (pitchPlayInfo.downloadURL.isBlank()) {
                val errorCode = ConchErrorCode.INVALID_PARAM
                return failResult(
                    context = context,
                    pitchPlayInfo = pitchPlayInfo,
                    filePath = null,
                    errorCode = errorCode,
                    errorMsg = ConchErrorCode.getErrorMessage(errorCode) + ": pitchURL为空"
                )
            }

            if (pitchPlayInfo.type == ConchPitchType.UNKNOWN) {
                val errorCode = ConchErrorCode.INVALID_PARAM
                return failResult(
                    context = context,
                    pitchPlayInfo = pitchPlayInfo,
                    filePath = null,
                    errorCode = errorCode,
                    errorMsg = ConchErrorCode.getErrorMessage(errorCode) + ": pitchType=${pitchPlayInfo.type} 非法"
                )
            }

            // Only an IllegalStateException from the storage helper is mapped to
            // STORAGE_CREATE_DIR_FAILED. Other exceptions reach the outer catch as UNDEFINED.
            val destDir = try {
                ConchStorageHelper.getEncryptedResourceDir(songID)
            } catch (e: IllegalStateException) {
                logE(TAG, "[TraceID:${context.traceID}] downloadAndParsePitch: ConchStorageHelper not initialized", e)
                val errorCode = ConchErrorCode.STORAGE_CREATE_DIR_FAILED
                return failResult(
                    context = context,
                    pitchPlayInfo = pitchPlayInfo,
                    filePath = null,
                    errorCode = errorCode,
                    errorMsg = ConchErrorCode.getErrorMessage(errorCode)
                )
            }

            // The base name comes from song ID, scope and segment ID, and the extension from the
            // pitch type.
            val pitchFileName =
                ConchStorageHelper.buildPitchFileName(songID, context.param.resourceScope, context.param.segmentID)
            val extension = when (pitchPlayInfo.type) {
                ConchPitchType.NOTE -> "note"
                ConchPitchType.JSON -> "json"
                // This branch is needed for an exhaustive when. UNKNOWN was already rejected
                // above, so it does not run here.
                ConchPitchType.UNKNOWN -> "txt"
            }
            val pitchFile = File(destDir, "$pitchFileName.$extension")

            // 下载带后缀的文件
            val downloadedFilePath =
                ConchDownloadHelper.downloadFile(
                    url = pitchPlayInfo.downloadURL,
                    destFile = pitchFile,
                    priority = priority,
                    onProgress = onProgress,
                    traceID = context.traceID,
                )

            // An empty path from downloadFile means the download did not produce a file. An
            // existing non-empty destination file is reported as DOWNLOAD_FAILED. A missing or
            // empty one is reported as DOWNLOAD_TIMEOUT.
            if (downloadedFilePath.isEmpty()) {
                val errorCode = if (pitchFile.exists() && pitchFile.length() != 0L) {
                    ConchErrorCode.DOWNLOAD_FAILED
                } else {
                    ConchErrorCode.DOWNLOAD_TIMEOUT
                }
                return failResult(
                    context = context,
                    pitchPlayInfo = pitchPlayInfo,
                    filePath = null,
                    errorCode = errorCode,
                    errorMsg = ConchErrorCode.getErrorMessage(errorCode)
                )
            }

            // 处理下载的文件
            val downloadedFile = File(downloadedFilePath)
            // 重命名为目标文件名
            if (!downloadedFile.renameTo(pitchFile)) {
                // When renameTo fails, the file is copied over the destination with overwrite and
                // the source is then deleted. A failure here is only logged, and the check that
                // follows decides the outcome.
                logE(TAG, "[TraceID:${context.traceID}] rename temp to pitch failed, try copy+delete")
                try {
                    downloadedFile.copyTo(pitchFile, overwrite = true)
                    downloadedFile.delete()
                } catch (e: Exception) {
                    logE(TAG, "[TraceID:${context.traceID}] copy+delete fallback also failed", e)
                }
            }

            // Whatever happened during the move, a missing, unreadable or zero-length destination
            // file is reported as FILE_NOT_FOUND with no path.
            if (!pitchFile.exists() || !pitchFile.canRead() || pitchFile.length() == 0L) {
                val errorCode = ConchErrorCode.FILE_NOT_FOUND
                return failResult(
                    context = context,
                    pitchPlayInfo = pitchPlayInfo,
                    filePath = null,
                    errorCode = errorCode,
                    errorMsg = ConchErrorCode.getErrorMessage(errorCode) + ": 音高线文件不存在或无效"
                )
            }

            // 解析音高文件（在IO线程处理）
            val pitchData = pitchFile.let { resultFile ->
                withContext(Dispatchers.IO) {
                    // Parsing reads the final destination file on Dispatchers.IO, never the
                    // downloaded source path.
                    ConchPitchParserUtil.parsePitch(resultFile, pitchPlayInfo.type, context.traceID)
                }
            }

            // On a parse failure the file path is kept in the result. The file is not deleted
            // here.
            if (pitchData == null) {
                val errorCode = ConchErrorCode.PITCH_PARSE_FAILED
                val errorMsg = ConchErrorCode.getErrorMessage(errorCode)
                return failResult(
                    context = context,
                    pitchPlayInfo = pitchPlayInfo,
                    filePath = pitchFile.path,
                    errorCode = errorCode,
                    errorMsg = errorMsg
                )
            }

            // A download success is tracked with cacheHit = false and the count of
            // exceptionalLines as the abnormal segment count.
            val successCode = ConchErrorCode.SUCCESS
            val successResult = ConchPitchResourceResult(
                pitchType = pitchPlayInfo.type,
                downloadURL = pitchPlayInfo.downloadURL,
                filePath = pitchFile.path,
                pitchData = pitchData,
                errorCode = successCode
            )

            com.zentezo.bizarch.conch.util.ConchTrackUtil.trackPitchTaskComplete(
                traceID = context.traceID,
                songID = songID,
                scope = context.param.resourceScope,
                segmentID = context.param.segmentID ?: "",
                pitchURL = pitchPlayInfo.downloadURL,
                pitchPath = pitchFile.path,
                errorCode = successCode,
                errorMsg = ConchErrorCode.getErrorMessage(successCode),
                metrics = PitchTaskTrackMetrics(
                    abnormalSegmentCount = pitchData.exceptionalLines.size,
                    cacheHit = false,
                )
            )

            successResult
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the task manager sees it, rather than having it turned
            // into a result.
            throw e
        } catch (e: Exception) {
            // Any other exception goes through failResult as UNDEFINED. The message is appended as
            // is, so a null message is rendered as "null".
            logE(TAG, "[TraceID:${context.traceID}] downloadAndParsePitch: failed", e)
            val errorCode = ConchErrorCode.UNDEFINED
            failResult(
                context = context,
                pitchPlayInfo = pitchPlayInfo,
                filePath = null,
                errorCode = errorCode,
                errorMsg = ConchErrorCode.getErrorMessage(errorCode) + ": ${e.message}"
            )
        }
    }
}
