/*
 * Fetches audio, lyric and pitch resources for songs by handing the work to three resource
 * managers and a metadata manager, and reports each song's outcome through per-item callbacks. A
 * batch call launches one coroutine on an IO scope. That coroutine first fills in missing play
 * info for all contexts with one batched request, then handles the items one at a time in list
 * order. For each item the code checks the input, makes sure play info exists, and purges the
 * local cache when the server's validationCode differs from the stored one. It then runs the
 * requested downloads concurrently and waits for all of them. Play info cached on each
 * ConchSongResourceContext is the state shared by the batch prefetch, the per-item fetch and the
 * result builders, and metadata is written only when every requested resource ended with a
 * non-undefined code.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.constants.ConchAudioEncryptionMode
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.constants.ConchPitchType
import com.zentezo.bizarch.conch.constants.ConchResourceScope
import com.zentezo.bizarch.conch.constants.ConchSongResourceType
import com.zentezo.bizarch.conch.exceptions.ConchErrorException
import com.zentezo.bizarch.conch.executeCallback
import com.zentezo.bizarch.conch.extensions.conchToJsonString
import com.zentezo.bizarch.conch.helper.ConchStorageHelper
import com.zentezo.bizarch.conch.model.ConchAudioResourceResult
import com.zentezo.bizarch.conch.model.ConchLyricResourceResult
import com.zentezo.bizarch.conch.model.ConchPitchResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.model.ConchSongResourceResult
import com.zentezo.bizarch.conch.network.ConchNetwork
import com.zentezo.bizarch.conch.util.ConchTrackUtil
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 音乐资源管理器
 * 对外提供音频、歌词、音高线的统一获取入口。
 */
class ConchMusicResourceManager(
    internal val audioManager: ConchAudioManager,
    internal val lyricsManager: ConchLyricsManager,
    internal val pitchesManager: ConchPitchManager,
    private val metaDataManager: ConchMetaDataManager
){
    /** 日志标签 */
    internal val TAG = "ConchMusicResourceManager"

    /** 协程 */
    private val scope= CoroutineScope(SupervisorJob() + Dispatchers.IO)

//region 方法区

    private suspend fun preFetchSongPlayInfo(contexts: List<ConchSongResourceContext>) {
        // Failures of the batched prefetch are logged and swallowed so the item loop still runs; a
        // context left without play info is fetched again on its own by ensureSongPlayInfo inside
        // processSingleItem when it requests any resource.
        try {
            ensureSongPlayInfoList(contexts)
        } catch (e: Exception) {
            logE(TAG, "preFetchSongPlayInfo: ensureSongPlayInfoList unexpected error", e)
        }
    }

    /**
     * Runs before any resource manager is called for the item, so a purge caused by a changed
     * validationCode finishes before downloads for that song start.
     */
    private fun prepareMetadata(context: ConchSongResourceContext, playInfo: ConchSongPlayInfo) {
        purgeStaleResourcesByValidationCode(context, playInfo)
    }


    /**
     * 批量获取歌曲资源
     * 处理多个任务的入口。
     * @param contexts 任务上下文列表
     * @param priority 任务优先级
     * @param onItemProgress 单个任务进度回调
     * @param onItemComplete 单个任务完成回调
     */
    fun getSongResource(
        contexts: List<ConchSongResourceContext>,
        priority: TaskPriority = TaskPriority.NORMAL,
        onItemProgress: ((Int, ConchSongResourceProgress) -> Unit)?,
        onItemComplete: ((Int, ConchSongResourceResult) -> Unit)?,
        skipEnhancedDecryption: Boolean = false
    ) {
        // An empty list returns at once: no coroutine is launched and no callback fires.
        if (contexts.isEmpty()) return

        // The work runs on the SupervisorJob scope, so this call returns immediately, and a
        // failure in one launched batch does not cancel other batches running in the same scope.
        scope.launch {
            // 批量预取歌曲播放信息（减少网络请求次数）
            preFetchSongPlayInfo(contexts)
            // Items are processed one after another, each awaited before the next starts; i is
            // captured per iteration, so the callbacks report the item's position in the original
            // list, e.g. the third context reports index 2.
            for (i in contexts.indices) {
                val context = contexts[i]
                processSingleItem(
                    context,
                    priority,
                    skipEnhancedDecryption,
                    onProgress = { progress ->
                        onItemProgress?.invoke(i, progress)
                    },
                    onComplete = { result ->
                        onItemComplete?.invoke(i, result)
                    }
                )
            }
        }
    }

    /**
     * 单个任务处理
     * 封装统一埋点与多资源编排。
     * @param context 任务上下文
     * @param priority 任务优先级
     * @param onProgress 进度回调
     * @param onComplete 完成回调
     */
    private suspend fun processSingleItem(
        context: ConchSongResourceContext,
        priority: TaskPriority,
        skipEnhancedDecryption: Boolean,
        onProgress: ((ConchSongResourceProgress) -> Unit)?,
        onComplete: ((ConchSongResourceResult) -> Unit)?
    ) {
        val param = context.param
        // resourceType is a bit mask and each flag is tested with a bitwise and; a mask holding
        // the Audio and Pitch bits but not Lyrics yields needLyrics false, so lyricResult stays
        // null in the final result.
        val needAudio = (param.resourceType.value and ConchSongResourceType.Audio.value) != 0
        val needLyrics = (param.resourceType.value and ConchSongResourceType.Lyrics.value) != 0
        val needPitch = (param.resourceType.value and ConchSongResourceType.Pitch.value) != 0

        logI(
            TAG,
            "[TraceID:${context.traceID}] getSongResource | " +
                    "songID=${param.songID}, resourceScope=${param.resourceScope}, segmentID=${param.segmentID}, " +
                    "resourceType=${param.resourceType.value}, actionType=${context.actionType.value}"
        )

        // The start event is tracked before validation, so even rejected input produces a start
        // event paired with the completion event sent by deliverOnComplete.
        ConchTrackUtil.trackTaskStart(context.traceID, param.songID, param.resourceScope, param.segmentID ?: "", param.resourceType, context.actionType)
        // 输入校验（songID 为空）
        if (param.songID.isBlank()) {
            // A blank songID ends the item with INVALID_PARAM before any network request; an error
            // entry is built for each requested resource type.
            logE(TAG, "[TraceID:${context.traceID}] getSongResource: songID is blank")
            val errorCode = ConchErrorCode.INVALID_PARAM
            val errMsg = "${ConchErrorCode.getErrorMessage(errorCode)}: songID 为空"
            deliverOnComplete(
                context,
                errorCode,
                errMsg,
                buildErrorResult(param, needAudio, needLyrics, needPitch, errorCode, errMsg, context.songPlayInfo),
                onComplete
            )
            return
        }
        // 输入校验（segmentID 片段范围不能为空）
        if (param.resourceScope == ConchResourceScope.SEGMENT && param.segmentID.isNullOrBlank()) {
            // Only SEGMENT scope needs a non-blank segmentID; other scopes accept a null
            // segmentID, which is tracked as an empty string.
            logE(TAG, "[TraceID:${context.traceID}] getSongResource: SEGMENT requires segmentID")
            val errorCode = ConchErrorCode.INVALID_PARAM
            val errMsg = "${ConchErrorCode.getErrorMessage(errorCode)}: segmentID 为空"
            deliverOnComplete(
                context,
                errorCode,
                errMsg,
                buildErrorResult(param, needAudio, needLyrics, needPitch, errorCode, errMsg, context.songPlayInfo),
                onComplete
            )
            return
        }

        // These are written from the child coroutines below and read only after coroutineScope
        // returns, which waits for every child to finish.
        var audioResult: com.zentezo.bizarch.conch.model.ConchAudioResourceResult? = null
        var lyricResult: com.zentezo.bizarch.conch.model.ConchLyricResourceResult? = null
        var pitchResult: com.zentezo.bizarch.conch.model.ConchPitchResourceResult? = null
        // Passed to buildErrorResult in the outer catch, so a late failure still reports a name
        // already known; it stays empty when play info is missing.
        var songName: String = ""

        try {
            // 拉取 PlayInfo（用于 validationCode 与下载信息）
            if (needAudio || needLyrics || needPitch) {
                // Returns play info already on the context when present, otherwise makes a single
                // request; null ends the item with NETWORK_SONG_PLAY_INFO_FAILED. With no resource
                // bit set this fetch is skipped, so context.songPlayInfo may still be null below.
                val playInfo = ensureSongPlayInfo(context)
                if (playInfo == null) {
                    val errorCode = ConchErrorCode.NETWORK_SONG_PLAY_INFO_FAILED
                    val errMsg = ConchErrorCode.getErrorMessage(errorCode)
                    deliverOnComplete(
                        context,
                        errorCode,
                        errMsg,
                        buildErrorResult(param, needAudio, needLyrics, needPitch, errorCode, errMsg, context.songPlayInfo),
                        onComplete
                    )
                    return
                }
            }

            // 首次拿到 playInfo 后，统一做元数据相关准备（例如 validationCode 校验）
            songName = context.songPlayInfo?.songName ?: ""
            // Without play info the validationCode check is skipped and cached files are left as
            // they are.
            context.songPlayInfo?.let { prepareMetadata(context, it) }

            // 同一首歌下的多种资源并行下载
            try {
                // Read once so all three managers receive the same play info for this item.
                val songPlayInfo = context.songPlayInfo
                // coroutineScope returns only after every launched child completes; if one child
                // throws, the others are cancelled and the exception reaches the catch below,
                // while results already assigned by finished children are kept.
                coroutineScope {
                    if (needAudio) {
                        launch {
                            audioResult = audioManager.getAudioResource(context, songPlayInfo, priority, skipEnhancedDecryption, onProgress)
                        }
                    }
                    if (needLyrics) {
                        launch {
                            lyricResult = lyricsManager.getLyricResource(context, songPlayInfo, priority, onProgress)
                        }
                    }
                    if (needPitch) {
                        launch {
                            pitchResult = pitchesManager.getPitchResource(context, songPlayInfo, priority, onProgress)
                        }
                    }
                }
            } catch (e: Exception) {
                // coroutineScope 失败时，为未获取到结果的资源填充错误结果
                logE(TAG, "[TraceID:${context.traceID}] coroutineScope failed", e)

                // Only requested resources still lacking a result are filled, so a result from a
                // child that finished before the failure is not overwritten.
                if (needAudio && audioResult == null) {
                    audioResult = undefinedAudioResult(context, e.message)
                }
                if (needLyrics && lyricResult == null) {
                    // The lyric helper takes the whole message, so the undefined prefix is built
                    // here, while the audio and pitch helpers add it themselves.
                    lyricResult = undefinedLyricResult(
                        "${ConchErrorCode.getErrorMessage(ConchErrorCode.UNDEFINED)}: ${e.message}"
                    )
                }
                if (needPitch && pitchResult == null) {
                    pitchResult = undefinedPitchResult(context, e.message)
                }
            }

            // 确保所有需要的资源结果都不为 null（双重保险）
            if (needAudio && audioResult == null) {
                // A requested resource that is still null at this point is reported as undefined
                // instead of being left out of the result.
                audioResult = undefinedAudioResult(context, "音频资源处理异常：audioResult 为 null")
            }
            if (needLyrics && lyricResult == null) {
                lyricResult = undefinedLyricResult("歌词资源处理异常：lyricResult 为空")
            }
            if (needPitch && pitchResult == null) {
                pitchResult = undefinedPitchResult(context, "音高线资源处理异常：pitchResult 为 null")
            }

            // 资源处理完成的合并条件：
            // - 非 undefined：下载完成（成功或原子失败）
            // - undefined：不参与合并（因为会回退，不作为最终结果）
            val audioCompleted = !needAudio || (audioResult?.let { 
                // A resource that was not requested counts as completed; a requested one counts
                // only when its code is not undefined. For example, audio returned with UNDEFINED
                // gives audioCompleted false, which blocks the metadata save for the whole item
                // even when lyrics and pitch succeeded.
                !ConchErrorCode.isUndefined(it.errorCode) 
            } ?: false)
            
            val lyricsCompleted = !needLyrics || (lyricResult?.let { 
                !ConchErrorCode.isUndefined(it.errorCode) 
            } ?: false)
            
            val pitchCompleted = !needPitch || (pitchResult?.let { 
                !ConchErrorCode.isUndefined(it.errorCode) 
            } ?: false)

            // With no resource bits set all three flags are true, but the null check inside then
            // skips saving.
            if (audioCompleted && lyricsCompleted && pitchCompleted) {
                // 所有需要的资源都已处理完成（包括成功和原子失败），保存元数据
                if (audioResult != null || lyricResult != null || pitchResult != null) {
                    // Writes only entries that pass saveMetadata's own file checks; a failed save
                    // is logged and tracked there and never changes the result delivered below.
                    saveMetadata(context, audioResult, lyricResult, pitchResult)
                }
                logI(TAG, "[TraceID:${context.traceID}] 所有资源处理完成 | songID=${param.songID}")
            } else {
                // 有 undefined 资源需要回退，不合并到最终结果
                logE(
                    TAG,
                    "[TraceID:${context.traceID}] 资源处理未完成 | songID=${param.songID}, " +
                            "audioCompleted=$audioCompleted, lyricsCompleted=$lyricsCompleted, pitchCompleted=$pitchCompleted"
                )
            }

            val result = ConchSongResourceResult(
                songID = param.songID,
                songName = songName,
                resourceScope = param.resourceScope,
                segmentID = param.segmentID,
                audioResult = audioResult,
                lyricResult = lyricResult,
                pitchResult = pitchResult
            )
            // The overall code is SUCCESS even when individual resource results carry error codes,
            // so callers must read audioResult, lyricResult and pitchResult for per-resource
            // outcomes.
            deliverOnComplete(context, ConchErrorCode.SUCCESS, "", result, onComplete)
        } catch (e: Exception) {
            // Any other exception, e.g. from prepareMetadata or result building, ends the item
            // with UNDEFINED and the exception message appended.
            logE(TAG, "[TraceID:${context.traceID}] getSongResource: failed", e)
            val errorCode = ConchErrorCode.UNDEFINED
            val errMsg = "${ConchErrorCode.getErrorMessage(errorCode)}: ${e.message}"
            deliverOnComplete(
                context,
                errorCode,
                errMsg,
                buildErrorResult(param, needAudio, needLyrics, needPitch, errorCode, errMsg, context.songPlayInfo, songName),
                onComplete
            )
        }
    }

    /**
     * 删除本地文件（若存在）
     */
    private fun deleteFileIfPresent(path: String?, traceID: String, label: String) {
        // Null or blank paths are ignored, and only an existing regular file is deleted, so a
        // directory at the path is left alone.
        if (path.isNullOrBlank()) return
        try {
            val file = File(path)
            if (file.exists() && file.isFile) {
                // A false return from delete and a thrown exception are both only logged; the
                // caller continues either way.
                if (!file.delete()) {
                    logE(TAG, "[TraceID:$traceID] deleteFileIfPresent: failed | label=$label, path=$path")
                }
            }
        } catch (e: Exception) {
            logE(TAG, "[TraceID:$traceID] deleteFileIfPresent: failed | label=$label, path=$path", e)
        }
    }

    /**
     * 回调投递与埋点结束（主线程）
     * @param context 任务上下文
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @param result 任务结果
     * @param onComplete 完成回调
     */
    private fun deliverOnComplete(
        context: ConchSongResourceContext,
        errorCode: ConchErrorCode,
        errorMsg: String,
        result: ConchSongResourceResult,
        onComplete: ((ConchSongResourceResult) -> Unit)?
    ) {
        val param = context.param
        // Completion is tracked for every delivered item, including validation failures and items
        // without a callback.
        ConchTrackUtil.trackTaskComplete(
            context.traceID, 
            param.songID, 
            param.resourceScope, 
            param.segmentID ?: "", 
            param.resourceType, 
            errorCode, 
            errorMsg,
            context.actionType
        )
        // The duration runs from context.startTime to now in milliseconds, so it includes the play
        // info fetch and all downloads for the item.
        logI(
            TAG,
            "[TraceID:${context.traceID}] deliverOnComplete | " +
                    "songID=${param.songID}, errorCode=$errorCode, hasCallback=${onComplete != null}, " +
                    "totalDuration=${System.currentTimeMillis() - context.startTime.time}ms"
        )
        if (onComplete == null) {
            return
        }
        try {
            // An exception from executeCallback is logged and not rethrown, so it cannot abort the
            // batch loop.
            executeCallback { onComplete(result) }
        } catch (e: Exception) {
            logE(TAG, "[TraceID:${context.traceID}] Failed to switch to main thread for onComplete callback", e)
        }
    }

    /**
     * 清空某首歌的本地缓存与元数据
     * @param localMetadata 预读到的本地元数据
     */
    private fun purgeSongResources(
        context: ConchSongResourceContext,
        localMetadata: ConchMetaDataManager.SongResourceMetadata?,
        reason: String
    ) {
        val songID = context.param.songID
        try {
            // Decrypted accompaniment files are removed one by one from the paths in the pre-read
            // metadata, before the song's encrypted directory and its metadata are deleted.
            localMetadata?.accomp?.forEach { accomp ->
                if (!accomp.decryptedFilePath.isNullOrBlank()) {
                    deleteFileIfPresent(accomp.decryptedFilePath, context.traceID, "accomp_decrypted")
                }
            }

            // 删除该歌曲下所有缓存文件
            try {
                // Each deletion has its own try, so a failure removing the directory still lets
                // the metadata deletion run.
                ConchStorageHelper.deleteEncryptedResourceDir(songID)
            } catch (e: Exception) {
                logE(TAG, "[TraceID:${context.traceID}] purgeSongResources: delete encrypted dir failed", e)
            }

            // 删除元数据
            try {
                metaDataManager.deleteMetadata(songID)
            } catch (e: Exception) {
                logE(TAG, "[TraceID:${context.traceID}] purgeSongResources: delete metadata failed", e)
            }
            logI(TAG, "[TraceID:${context.traceID}] purgeSongResources: done | songID=$songID, reason=$reason")
        } catch (e: Exception) {
            // Catches failures while walking the accompaniment list; in that case the directory
            // and metadata steps do not run.
            logE(TAG, "[TraceID:${context.traceID}] purgeSongResources: failed | songID=$songID", e)
        }
    }

    /**
     * 校验 validationCode 是否变化
     * 若本地缓存的 validationCode 与当前不一致，则清理旧缓存。
     * @param context 任务上下文（用于定位 songID）
     * @param playInfo 当前歌曲播放信息（validationCode 来源）
     */
    private fun purgeStaleResourcesByValidationCode(
        context: ConchSongResourceContext,
        playInfo: ConchSongPlayInfo
    ) {
        val currentValidationCode = playInfo.validationCode
        // With no current code there is nothing to compare, so the local cache is kept.
        if (currentValidationCode.isBlank()) {
            // 没有 validationCode 则无法校验，跳过即可
            logI(TAG, "[TraceID:${context.traceID}] prepareMetadata: validationCode is blank, skip")
            return
        }
        val metadata = metaDataManager.getMetadata(context.param.songID)
        // No stored metadata for the song means nothing cached to purge.
        val localValidationCode = metadata?.validationCode ?: return
        if (localValidationCode.isEmpty()) {
            // 本地没有 validationCode，直接使用即可
            return
        }
        // Example: a stored code A and a current code B differ, so every cached file and the
        // metadata for the song are removed; equal codes leave the cache intact.
        if (localValidationCode != currentValidationCode) {
            logI(
                TAG,
                "[TraceID:${context.traceID}] validationCode 不一致，清空歌曲缓存 | " +
                        "cached=$localValidationCode, current=$currentValidationCode"
            )
            // The metadata read above is passed in so the purge can find decrypted file paths
            // before the record itself is deleted.
            purgeSongResources(context, metadata, "validationCode_changed")
        }
    }

    /**
     * 保存/更新元数据
     * 只有缓存成功的资源才写入本地元数据。
     * @param context 任务上下文
     * @param audioResult 音频缓存结果
     * @param lyricResult 歌词缓存结果
     * @param pitchResult 音高线缓存结果
     */
    @Synchronized
    private fun saveMetadata(
        context: ConchSongResourceContext,
        audioResult: ConchAudioResourceResult?,
        lyricResult: ConchLyricResourceResult?,
        pitchResult: ConchPitchResourceResult?
    ) {
        // @Synchronized makes concurrent calls through this manager run one at a time, so reading
        // the stored metadata and writing the merged record are not interleaved between items.
        val param = context.param
        val playInfo = context.songPlayInfo
        // 只有成功的结果才存入元数据
        val audioInfo: ConchMetaDataManager.AudioResourceInfo?
        val lyricInfo: ConchMetaDataManager.LyricResourceInfo?
        val pitchInfo: ConchMetaDataManager.PitchResourceInfo?

        if (audioResult != null && audioResult.errorCode != ConchErrorCode.UNDEFINED) {
            val metadata = metaDataManager.getMetadata(param.songID)
            // The stored accompaniment entry for this scope and segmentID is looked up; its
            // encrypted path is reused when non-blank.
            val existingAudio = ConchMetaDataManager.findResource(metadata?.accomp, param.resourceScope, param.segmentID)
            val existingEncryptedFilePath = existingAudio?.encryptedFilePath?.takeIf { it.isNotBlank() }
            audioInfo = when (audioResult.encryptionMode) {
                // ENHANCED writes back the existing entry unchanged; when there is none, audioInfo
                // is null and the stored accomp list is kept as is.
                ConchAudioEncryptionMode.ENHANCED -> {
                    // 增强加密模式沿用已有的资源信息
                    existingAudio
                }
                ConchAudioEncryptionMode.NORMAL -> {
                    val decryptedFilePath = audioResult.filePath
                    if (decryptedFilePath.isNullOrBlank()) {
                        null
                    } else {
                        val decryptedFile = File(decryptedFilePath)
                        // The decrypted file must exist and be a readable, non-empty regular file;
                        // otherwise no audio entry is written.
                        if (!(decryptedFile.exists() && decryptedFile.isFile && decryptedFile.canRead())) {
                            logE(TAG, "[TraceID:${context.traceID}] saveMetadata: decryptedFile is invalid")
                            null
                        } else if (decryptedFile.length() == 0L) {
                            null
                        } else {
                            // Without a reusable encrypted path, one is derived from the song's
                            // encrypted directory plus the decrypted file's name, e.g. a decrypted
                            // file named abc.m4a maps to abc.m4a inside that directory. If the
                            // directory lookup throws, the path is blank and no entry is written.
                            val encryptedFilePath = existingEncryptedFilePath ?: try {
                                val encryptedDir = ConchStorageHelper.getEncryptedResourceDir(param.songID)
                                File(encryptedDir, decryptedFile.name).absolutePath
                            } catch (e: Exception) {
                                logE(TAG, "[TraceID:${context.traceID}] saveMetadata: encrypted dir failed", e)
                                ""
                            }
                            if (encryptedFilePath.isBlank()) {
                                null
                            } else {
                                ConchMetaDataManager.AudioResourceInfo(
                                    downloadURL = audioResult.downloadURL,
                                    encryptedFilePath = encryptedFilePath,
                                    decryptedFilePath = decryptedFilePath,
                                    encryptionMode = ConchAudioEncryptionMode.NORMAL.value,
                                    resourceScope = ConchResourceScope.toValue(param.resourceScope),
                                    segmentID = param.segmentID
                                )
                            }
                        }
                    }
                }
            }
        } else {
            audioInfo = null
        }

        if (lyricResult != null && lyricResult.errorCode != ConchErrorCode.UNDEFINED) {
            // A missing path becomes File(""), which fails the exists check; together with the
            // blank-path test, only a readable non-empty regular file produces a lyric entry.
            val lyricFile = File(lyricResult.filePath ?: "")
            lyricInfo = if (lyricResult.filePath.isNullOrBlank() || !lyricFile.exists() || !lyricFile.isFile || !lyricFile.canRead() || lyricFile.length() <= 0) {
                null
            } else {
                ConchMetaDataManager.LyricResourceInfo(
                    type = lyricResult.type,
                    downloadURL = lyricResult.downloadURL,
                    filePath = lyricResult.filePath!!,
                    resourceScope = ConchResourceScope.toValue(param.resourceScope),
                    segmentID = param.segmentID
                )
            }
        } else {
            lyricInfo = null
        }

        if (pitchResult != null && pitchResult.errorCode != ConchErrorCode.UNDEFINED) {
            val pitchFile = File(pitchResult.filePath ?: "")
            // Uses the same file checks as the lyric entry above.
            pitchInfo = if (pitchResult.filePath.isNullOrBlank() || !pitchFile.exists() || !pitchFile.isFile || !pitchFile.canRead() || pitchFile.length() <= 0) {
                null
            } else {
                ConchMetaDataManager.PitchResourceInfo(
                    type = pitchResult.pitchType,
                    downloadURL = pitchResult.downloadURL,
                    filePath = pitchResult.filePath,
                    resourceScope = ConchResourceScope.toValue(param.resourceScope),
                    segmentID = param.segmentID
                )
            }
        } else {
            pitchInfo = null
        }

        val validationCode = playInfo?.validationCode ?: ""
        // With no validationCode nothing is written, even when entries were built, because the
        // stored code is what purgeStaleResourcesByValidationCode compares against later.
        if (validationCode.isBlank()) {
            logE(TAG, "[TraceID:${context.traceID}] saveMetadata: validationCode is blank, cannot save metadata")
            return
        }

        // Metadata is read again here, not reused from the audio lookup, so lyric-only and
        // pitch-only saves also merge with the stored record.
        val metadata = metaDataManager.getMetadata(param.songID)

        // Each list goes through upsertResource only for a resource that produced an entry;
        // otherwise the stored list is carried over unchanged. For example, a lyric-only success
        // keeps the stored accomp and pitches lists as they were.
        val metadataToSave = ConchMetaDataManager.SongResourceMetadata(
            songID = param.songID,
            songName = playInfo?.songName ?: "",
            validationCode = validationCode,
            accomp = if (audioInfo != null) ConchMetaDataManager.upsertResource(metadata?.accomp, audioInfo) else metadata?.accomp,
            lyrics = if (lyricInfo != null) ConchMetaDataManager.upsertResource(metadata?.lyrics, lyricInfo) else metadata?.lyrics,
            pitches = if (pitchInfo != null) ConchMetaDataManager.upsertResource(metadata?.pitches, pitchInfo) else metadata?.pitches,
            version = "1.0.0"
        )
        try {
            metaDataManager.saveMetadata(metadataToSave)
            logI(TAG, "[TraceID:${context.traceID}] saveMetadata success | songID=${param.songID}")
        } catch (e: Exception) {
            logE(TAG, "[TraceID:${context.traceID}] saveMetadata: failed", e)
            // A failed write does not change the result delivered to the caller; it is reported as
            // a second completion event carrying FILE_WRITE_FAILED.
            val errorCode = ConchErrorCode.FILE_WRITE_FAILED
            ConchTrackUtil.trackTaskComplete(
                context.traceID,
                param.songID,
                param.resourceScope,
                param.segmentID ?: "",
                param.resourceType,
                errorCode,
                "${ConchErrorCode.getErrorMessage(errorCode)}: metadata保存失败",
                context.actionType
            )
        }
    }

    /** 构造“未定义”的音频结果 */
    internal fun undefinedAudioResult(context: ConchSongResourceContext, detail: String?): ConchAudioResourceResult {
        // A detail of timeout yields the UNDEFINED message followed by ": timeout", and a null
        // detail leaves the bare message; the URL and encryption mode come from play info when
        // present, defaulting to empty and NORMAL.
        val param = context.param
        val playInfo = context.songPlayInfo
        return ConchAudioResourceResult(
            songID = param.songID,
            downloadURL = playInfo?.accompPlayInfo?.downloadURL ?: "",
            errorCode = ConchErrorCode.UNDEFINED,
            errorMessage = ConchErrorCode.getErrorMessage(ConchErrorCode.UNDEFINED) + (detail?.let { ": $it" } ?: ""),
            encryptionMode = playInfo?.accompPlayInfo?.encryptionMode ?: ConchAudioEncryptionMode.NORMAL
        )
    }

    /** 构造“未定义”的歌词结果 */
    internal fun undefinedLyricResult(message: String): ConchLyricResourceResult {
        // Unlike the audio and pitch variants, the message is used as given with no prefix, and
        // the type and URL are always UNKNOWN and empty.
        return ConchLyricResourceResult(
            type = ConchLyricType.UNKNOWN,
            downloadURL = "",
            errorCode = ConchErrorCode.UNDEFINED,
            errorMessage = message
        )
    }

    /** 构造“未定义”的音高线结果 */
    internal fun undefinedPitchResult(context: ConchSongResourceContext, detail: String?): ConchPitchResourceResult {
        val playInfo = context.songPlayInfo
        // The pitch type and URL come from play info's pitch entry when present, else UNKNOWN and
        // empty.
        val pitch = playInfo?.pitchPlayInfo
        return ConchPitchResourceResult(
            pitchType = pitch?.type ?: ConchPitchType.UNKNOWN,
            downloadURL = pitch?.downloadURL ?: "",
            errorCode = ConchErrorCode.UNDEFINED,
            errorMessage = ConchErrorCode.getErrorMessage(ConchErrorCode.UNDEFINED) + (detail?.let { ": $it" } ?: "")
        )
    }

    /**
     * 等待某首歌在各资源下的任务全部结束
     * @param songID 歌曲ID
     * @param timeoutMs 超时时间（毫秒）
     */
    suspend fun awaitSongTasksCompletion(songID: String, timeoutMs: Long = 120_000L) {
        // The managers are awaited one after another, and each call receives the full timeoutMs
        // rather than a share of one budget.
        audioManager.awaitSongTasksCompletion(songID, timeoutMs)
        lyricsManager.awaitSongTasksCompletion(songID, timeoutMs)
        pitchesManager.awaitSongTasksCompletion(songID, timeoutMs)
    }

    /**
     * 构造错误结果（用于直接失败回调）
     * 根据需求的资源类型填充对应错误结构。
     * @param param 资源参数
     * @param needAudio 是否需要音频
     * @param needLyrics 是否需要歌词
     * @param needPitch 是否需要音高线
     * @param errorCode 错误码
     * @param errMsg 错误信息
     * @param playInfo 播放信息（若有）
     * @param songName 歌曲名（可为空）
     */
    internal fun buildErrorResult(
        param: ConchSongResourceParam,
        needAudio: Boolean,
        needLyrics: Boolean,
        needPitch: Boolean,
        errorCode: ConchErrorCode,
        errMsg: String,
        playInfo: ConchSongPlayInfo?,
        songName: String = ""
    ): ConchSongResourceResult {
        // Only requested types get an entry, all carrying the same code and message, and the
        // others stay null; only the audio entry takes a URL from play info.
        val audioResult = if (needAudio) {
            ConchAudioResourceResult(
                songID = param.songID,
                downloadURL = playInfo?.accompPlayInfo?.downloadURL ?: "",
                errorCode = errorCode,
                errorMessage = errMsg
            )
        } else null
        val lyricResult = if (needLyrics) {
            ConchLyricResourceResult(
                type = ConchLyricType.UNKNOWN,
                downloadURL = "",
                errorCode = errorCode,
                errorMessage = errMsg
            )
        } else null
        val pitchResult = if (needPitch) {
            ConchPitchResourceResult(
                pitchType = ConchPitchType.UNKNOWN,
                downloadURL = "",
                errorCode = errorCode,
                errorMessage = errMsg
            )
        } else null
        return ConchSongResourceResult(
            songID = param.songID,
            songName = songName,
            resourceScope = param.resourceScope,
            segmentID = param.segmentID,
            audioResult = audioResult,
            lyricResult = lyricResult,
            pitchResult = pitchResult
        )
    }

    /**
     * 取消某首歌的所有资源任务
     * 通知三类资源 Manager 取消。
     * @param songID 歌曲ID
     */
    fun cancelSongTasks(songID: String) {
        // Forwards the songID to each of the three managers in turn.
        audioManager.cancelBySongID(songID)
        lyricsManager.cancelBySongID(songID)
        pitchesManager.cancelBySongID(songID)
    }

//endregion

//region 实现区

    /**
     * 获取或拉取歌曲播放信息
     * 缓存命中则直接返回，否则走网络拉取并写入 context。
     */
    suspend fun ensureSongPlayInfo(
        context: ConchSongResourceContext
    ): ConchSongPlayInfo? {
        // 已有缓存直接复用
        context.songPlayInfo?.let { return it }
        // 拉取接口返回的信息，用作校验与资源定位
        val startTimestamp = System.currentTimeMillis()
        val modelParam = context.param
        val traceID = context.traceID
        // On success the mapped model is stored on the context, so later calls for the same
        // context return it without a request. networkDurationMs is set on both paths. A
        // ConchErrorException is mapped through fromCode and anything else is tracked as
        // UNDEFINED, with null returned.
        return ConchNetwork.fetchSongPlayInfo(modelParam, traceID).fold(
            onSuccess = { data ->
                // 拉取完成，写入 context
                val model = ConchSongPlayInfo.from(data, context.param)
                context.songPlayInfo = model
                context.networkDurationMs = System.currentTimeMillis() - startTimestamp
                // 拉取成功上报
                ConchTrackUtil.trackSongPlayInfoSuccess(traceID, modelParam.songID, modelParam.resourceScope, modelParam.segmentID ?: "", conchToJsonString(data), context.actionType)
                logI(TAG, "[TraceID:$traceID] #Conch# fetchSongPlayInfo ok | encryptionMode=${model.accompPlayInfo?.encryptionMode}")
                model
            },
            onFailure = { e ->
                context.networkDurationMs = System.currentTimeMillis() - startTimestamp
                val ec = (e as? ConchErrorException)?.let { x -> com.zentezo.bizarch.conch.constants.ConchErrorCode.fromCode(x.code) } ?: com.zentezo.bizarch.conch.constants.ConchErrorCode.UNDEFINED
                // 拉取失败上报
                ConchTrackUtil.trackSongPlayInfoFailed(traceID, modelParam.songID, modelParam.resourceScope, modelParam.segmentID ?: "", ec, e.message ?: "", context.actionType)
                logE(TAG, "[TraceID:$traceID] #Conch# fetchSongPlayInfo failed", e)
                null
            }
        )
    }

    /**
     * 批量获取歌曲播放信息
     * 复用单次拉取结果，统一分配到各任务上下文中。
     */
    suspend fun ensureSongPlayInfoList(
        contexts: List<ConchSongResourceContext>
    ): List<ConchSongPlayInfo?> {
        if (contexts.isEmpty()) return emptyList()
        // Only contexts without play info are requested; when every context already has it, no
        // request is made.
        val missing = contexts.filter { it.songPlayInfo == null }
        // The return value lists play info for all contexts in input order, including entries
        // cached before the call.
        if (missing.isEmpty()) return contexts.map { it.songPlayInfo }
        // 批量接口需要统一 structureType，这里根据 scope 判定
        val startTimestamp = System.currentTimeMillis()
        // The batch endpoint takes one structureType for all ids, taken from the first missing
        // context's scope. Example: missing contexts A (SEGMENT, segmentID s1) and B (SONG, songID
        // b) give SEGMENT and ids [s1, b], because B has no segmentID and falls back to its
        // songID.
        val structureType = if (missing.first().param.resourceScope == ConchResourceScope.SEGMENT) "SEGMENT" else "SONG"
        val ids = missing.map { ctx ->
            if (structureType == "SEGMENT") ctx.param.segmentID ?: ctx.param.songID else ctx.param.songID
        }
        // The first missing context's traceID labels the batch request and its failure log.
        val traceID = missing.first().traceID
        // 批量接口返回列表，需要与上下文一一对应
        return ConchNetwork.fetchSongStructureList(ids, structureType, traceID).fold(
            onSuccess = { data ->
                // 拉取成功后按索引回填
                val durationMs = System.currentTimeMillis() - startTimestamp
                val list = data.sourceList ?: emptyList()
                missing.forEachIndexed { idx, ctx ->
                    if (idx < list.size) {
                        // Results are matched to contexts by position, so the response must follow
                        // the ids order. When the list is shorter, the trailing contexts stay
                        // without play info and are tracked as failed, and processSingleItem
                        // fetches each of them singly.
                        val playInfo = list[idx]
                        ctx.songPlayInfo = ConchSongPlayInfo.from(playInfo, ctx.param)
                        ctx.networkDurationMs = durationMs
                        ConchTrackUtil.trackSongPlayInfoSuccess(ctx.traceID, ctx.param.songID, ctx.param.resourceScope, ctx.param.segmentID ?: "", conchToJsonString(playInfo), ctx.actionType)
                        logI(TAG, "[TraceID:${ctx.traceID}] #Conch# fetchSongStructureList[$idx] ok")
                    } else {
                        ctx.networkDurationMs = durationMs
                        ConchTrackUtil.trackSongPlayInfoFailed(ctx.traceID, ctx.param.songID, ctx.param.resourceScope, ctx.param.segmentID ?: "", com.zentezo.bizarch.conch.constants.ConchErrorCode.UNDEFINED, "fetchSongStructureList item[$idx] missing", ctx.actionType)
                        logE(TAG, "[TraceID:${ctx.traceID}] #Conch# fetchSongStructureList[$idx] missing")
                    }
                }
                contexts.map { it.songPlayInfo }
            },
            onFailure = { e ->
                // 批量拉取失败广播给所有任务
                val durationMs = System.currentTimeMillis() - startTimestamp
                missing.forEach { ctx ->
                    ctx.networkDurationMs = durationMs
                    // Each missing context gets its own failure event with the same mapped code,
                    // and none is given play info.
                    val ec = (e as? ConchErrorException)?.let { x -> com.zentezo.bizarch.conch.constants.ConchErrorCode.fromCode(x.code) } ?: com.zentezo.bizarch.conch.constants.ConchErrorCode.UNDEFINED
                    ConchTrackUtil.trackSongPlayInfoFailed(ctx.traceID, ctx.param.songID, ctx.param.resourceScope, ctx.param.segmentID ?: "", ec, e.message ?: "", ctx.actionType)
                }
                logE(TAG, "[TraceID:${traceID}] #Conch# fetchSongStructureList failed", e)
                contexts.map { it.songPlayInfo }
            }
        )
    }

    /**
     * 获取某首歌曲的某些资源的对应数据
     * 入口统一封装埋点与任务编排，根据需求类型组装最终结果。
     * @param context 任务上下文
     * @param priority 任务优先级
     * @param onItemProgress 进度回调
     * @param onComplete 完成回调
     */
    fun getSongResource(
        context: ConchSongResourceContext,
        priority: TaskPriority = TaskPriority.NORMAL,
        onItemProgress: ((ConchSongResourceProgress) -> Unit)?,
        onComplete: ((ConchSongResourceResult) -> Unit)?,
        skipEnhancedDecryption: Boolean = false
    ) {
        // Runs a single context as a one-item batch; the callbacks are adapted to drop the index,
        // and a null callback stays null.
        getSongResource(
            contexts = listOf(context),
            priority = priority,
            onItemProgress = onItemProgress?.let { cb -> { _: Int, p: ConchSongResourceProgress -> cb.invoke(p) } },
            onItemComplete = onComplete?.let { cb -> { _: Int, r: ConchSongResourceResult -> cb.invoke(r) } },
            skipEnhancedDecryption = skipEnhancedDecryption
        )
    }

//endregion
}
