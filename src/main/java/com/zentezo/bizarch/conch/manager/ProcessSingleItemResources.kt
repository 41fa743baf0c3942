/*
 * Starts concurrent work for a song's audio, lyrics and pitch line in the caller's coroutine
 * scope, each only when its need flag is true, then awaits them in the fixed order audio, lyrics,
 * pitch. Results go into the matching Ref.ObjectRef holders, which the caller reads once this
 * suspend function returns. If an await fails, the failure is logged and replaced by the manager's
 * undefined result for that resource, and the remaining awaits still run.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.model.ConchAudioResourceResult
import com.zentezo.bizarch.conch.model.ConchLyricResourceResult
import com.zentezo.bizarch.conch.model.ConchPitchResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

/**
 * 处理单个歌曲资源的所有相关资源（音频、歌词、音高线）
 * 将资源相关过程都放在这个方法中处理。
 */
internal suspend fun CoroutineScope.processSingleItemResources(
    needAudio: Boolean,
    needLyrics: Boolean,
    needPitch: Boolean,
    audioResult: Ref.ObjectRef<ConchAudioResourceResult>,
    manager: ConchMusicResourceManager,
    context: ConchSongResourceContext,
    lyricResult: Ref.ObjectRef<ConchLyricResourceResult>,
    pitchResult: Ref.ObjectRef<ConchPitchResourceResult>,
    priority: TaskPriority,
    skipEnhancedDecryption: Boolean,
    onProgress: ((progress: ConchSongResourceProgress) -> Unit)?,
    param: ConchSongResourceParam,
    playInfo: ConchSongPlayInfo,
) {
    // 【音频】下载和解密音频
    val audioDeferred = if (needAudio) {
        // All enabled async blocks start before the first await, so their work can overlap.
        async { processAudioDeferred(manager, context, priority, skipEnhancedDecryption, onProgress, param) }
    } else null

    // 【歌词】处理歌词（下载、缓存、获取状态）
    val lyricsDeferred = if (needLyrics) {
        // Lyrics and pitch receive playInfo but not skipEnhancedDecryption, which only audio uses.
        async { processLyricsDeferred(manager, context, priority, onProgress, param, playInfo) }
    } else null

    // 【音高线】处理音高线资源
    val pitchDeferred = if (needPitch) {
        async { processPitchDeferred(manager, context, priority, onProgress, param, playInfo) }
    } else null

    // 等待音频处理完成 ==========
    audioDeferred?.let { deferred ->
        val audioResultResult = runCatching {
            // runCatching also catches the exception that await rethrows when the child failed or
            // was cancelled.
            deferred.await()
        }.getOrElse { e ->
            logE(manager.TAG, "[TraceID:${context.traceID}] audioDeferred.await() failed", e)
            manager.undefinedAudioResult(context, detail = e.message)
        }
        // Assigned only when audio was requested; otherwise the holder keeps the caller's value.
        audioResult.element = audioResultResult
        logI(manager.TAG, "[TraceID:${context.traceID}] 音频资源处理完成")
    }

    // 等待歌词处理完成 ==========
    lyricsDeferred?.let { deferred ->
        val lyricResultResult = runCatching {
            deferred.await()
        }.getOrElse { e ->
            logE(manager.TAG, "[TraceID:${context.traceID}] lyricsDeferred.await() failed", e)
            // Message is the UNDEFINED error text, then ": ", then the exception message, so a
            // null message appends "null".
            manager.undefinedLyricResult(message = ConchErrorCode.getErrorMessage(ConchErrorCode.UNDEFINED) + ": ${e.message}")
        }
        lyricResult.element = lyricResultResult
        logI(manager.TAG, "[TraceID:${context.traceID}] 歌词资源处理完成")
    }

    // 等待音高处理完成 ==========
    pitchDeferred?.let { deferred ->
        val pitchResultResult = runCatching {
            deferred.await()
        }.getOrElse { e ->
            logE(manager.TAG, "[TraceID:${context.traceID}] pitchDeferred.await() failed", e)
            manager.undefinedPitchResult(context, detail = e.message)
        }
        // Same pattern as audio and lyrics: a holder is overwritten only for resources that were
        // requested.
        pitchResult.element = pitchResultResult
        logI(manager.TAG, "[TraceID:${context.traceID}] 音高线资源处理完成")
    }
}
