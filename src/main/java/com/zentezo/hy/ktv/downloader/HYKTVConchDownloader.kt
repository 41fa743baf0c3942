/*
 * Adapts the KTV downloader contract onto ConchManager's song resource fetch. For each request,
 * download picks the song or lyric URL and the matching Conch resource type, and maps the lyric
 * format. It then makes one getSongResourceImmediately call inside a launched coroutine. The
 * result is translated back into the request's own onSuccess, onFailed and onProgress lambdas. No
 * state is kept between calls, so each download depends only on its request and the callback
 * object built for it.
 */
package com.zentezo.hy.ktv.downloader

import com.zentezo.bizarch.conch.ConchManager
import com.zentezo.bizarch.conch.callback.ConchSongResourceCallback
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.constants.ConchSongResourceType
import com.zentezo.bizarch.conch.model.ConchLyricPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.model.ConchSongResourceResult
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadCallbackBean
import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadRequest
import com.zentezo.hy.ktv.downloader.contract.HYKTVDownloadContract
import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadStatus
import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadType
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Each outcome is reported only through lambdas carried on the request, never through a return
 * value.
 */
class HYKTVConchDownloader : HYKTVDownloadContract {
    companion object {
        /**
         * Used as the log tag for every info and error line written here.
         */
        private val TAG = "HYKTVConchDownloader"
    }

    override val songDownloadPath: String
        get() = ""

    override val lyricDownloadPath: String
        get() = ""

    /**
     * Returns the Job from launch, so the caller's scope owns the work. The body only issues a
     * callback-based request and finishes without waiting for the result, so onComplete and
     * onProgress fire whenever ConchManager calls them.
     */
    override suspend fun CoroutineScope.download(
        request: HYKTVDownloadRequest
    ) = launch {
        // Set inside the when below so the log line and ConchLyricPlayInfo can both use the URL
        // chosen for the request type.
        var url: String? = null
        // The when has no else branch, so it covers every HYKTVDownloadType value and yields the
        // Conch resource type to request.
        var downloadType = when (request.type) {
            HYKTVDownloadType.SONG -> {
                url = request.songUrl

                // A missing URL ends the coroutine through return@launch before ConchManager is
                // contacted, and onFailed gets a fixed message naming the absent field.
                if (url == null) {
                    HYKTVLogUtil.logProvider.error(TAG, "download", "onFailed songId = ${request.songID}, songUrl is null")
                    request.onFailed?.invoke("songUrl is null")
                    return@launch
                }

                ConchSongResourceType.Audio
            }
            HYKTVDownloadType.LYRIC -> {
                url = request.lyricUrl
                if (url == null) {
                    HYKTVLogUtil.logProvider.error(TAG, "download", "onFailed songId = ${request.songID}, lyricUrl is null")
                    request.onFailed?.invoke("lyricUrl is null")
                    return@launch
                }
                ConchSongResourceType.Lyrics
            }
        }

        HYKTVLogUtil.logProvider.info(TAG, "download", "songId = ${request.songID}, url = $url, downloadType = $downloadType")
        // Only LRC, QRC and TXT have Conch counterparts; any other lyric type, including a null
        // one, is sent as UNKNOWN.
        val lyricTypeConch = when (request.lyricType) {
            HYKTVLyricType.LRC -> {
                ConchLyricType.LRC
            }
            HYKTVLyricType.QRC -> {
                ConchLyricType.QRC
            }
            HYKTVLyricType.TXT -> {
                ConchLyricType.TXT
            }
            else -> ConchLyricType.UNKNOWN
        }

        // Lyric play info is built for both request types, so the lyric type mapped above is sent
        // even when audio is requested.
        ConchManager.getSongResourceImmediately(
            ConchSongResourceParam(
                songID = request.songID,
                resourceType = downloadType,
                songPlayInfo = ConchSongPlayInfo(
                    validationCode = request.validationCode,
                    songName = request.songName,
                    lyricPlayInfo = ConchLyricPlayInfo(
                        lyricType = lyricTypeConch,
                        lyricUrl = url
                    )
                )
            ),
            object : ConchSongResourceCallback {
                // The branch is chosen again from request.type, not from the result, so a SONG
                // request reads only audioResult and a LYRIC request reads only lyricResult.
                override fun onComplete(result: ConchSongResourceResult) {
                    when (request.type) {
                        HYKTVDownloadType.SONG -> {
                            val audioResult = result.audioResult
                            // Records whether a caller lambda actually ran. A missing result, or a
                            // result whose matching lambda is null, falls through to the "file is
                            // null" failure below.
                            var isPerformed = false

                            if (audioResult != null) {
                                if (audioResult.errorCode == ConchErrorCode.SUCCESS) {
                                    HYKTVLogUtil.logProvider.info(
                                        TAG,
                                        "download",
                                        "onSuccess songId = ${request.songID}, filePath = ${audioResult.filePath}"
                                    )
                                    // Success is always reported as EXISTED at progress 1f,
                                    // because the resource has already finished by this point. A
                                    // null filePath is passed on as an empty string.
                                    request.onSuccess?.let {
                                        it.invoke(
                                            HYKTVDownloadCallbackBean(
                                                HYKTVDownloadStatus.EXISTED,
                                                1f,
                                                null,
                                                request.songID
                                            ),
                                            audioResult.filePath ?: "",
                                            null
                                        )
                                        isPerformed = true
                                    }
                                } else {
                                    // The message is logged only when onFailed is present. A null
                                    // errorMessage reaches the caller as an empty string.
                                    request.onFailed?.let {
                                        val message = audioResult.errorMessage
                                        HYKTVLogUtil.logProvider.error(
                                            TAG,
                                            "download",
                                            "onFailed songId = ${request.songID}, errorCode = ${audioResult.errorCode}, message = $message"
                                        )
                                        it.invoke(message ?: "")
                                        isPerformed = true
                                    }
                                }
                            }

                            // Example: with a SUCCESS audioResult but no onSuccess, isPerformed
                            // stays false and onFailed receives "file is null". With an error
                            // result and no onFailed, this fallback also finds onFailed null, so
                            // nothing is reported.
                            if (!isPerformed) {
                                HYKTVLogUtil.logProvider.error(TAG, "download", "onFailed songId = ${request.songID}, file is null")
                                request.onFailed?.invoke("file is null")
                            }
                        }
                        HYKTVDownloadType.LYRIC -> {
                            val lyricResult = result.lyricResult
                            var isPerformed = false

                            if (lyricResult != null) {
                                if (lyricResult.errorCode == ConchErrorCode.SUCCESS) {
                                    HYKTVLogUtil.logProvider.info(
                                        TAG,
                                        "download",
                                        "onSuccess songId = ${request.songID}, filePath = ${lyricResult.filePath}"
                                    )
                                    // Unlike the audio branch, the third argument carries the
                                    // parsed lyrics, built from lyricData and the request's song
                                    // ID.
                                    request.onSuccess?.let {
                                        it.invoke(
                                            HYKTVDownloadCallbackBean(
                                                HYKTVDownloadStatus.EXISTED,
                                                1f,
                                                null,
                                                request.songID
                                            ),
                                            lyricResult.filePath ?: "",
                                            HYKTVLyricBean.from(lyricResult.lyricData, request.songID)
                                        )
                                        isPerformed = true
                                    }
                                } else {
                                    request.onFailed?.let {
                                        val message = lyricResult.errorMessage
                                        HYKTVLogUtil.logProvider.error(
                                            TAG,
                                            "download",
                                            "onFailed songId = ${request.songID}, errorCode = ${lyricResult.errorCode}, message = $message"
                                        )
                                        it.invoke(message ?: "")
                                        isPerformed = true
                                    }
                                }
                            }

                            // Same fallback as the audio branch: it covers a null lyricResult or a
                            // success result whose onSuccess lambda is missing.
                            if (!isPerformed) {
                                HYKTVLogUtil.logProvider.error(TAG, "download", "onFailed songId = ${request.songID}, file is null")
                                request.onFailed?.invoke("file is null")
                            }
                        }
                    }
                }

                // Passes the Conch progress value through as a Float without rescaling, so callers
                // receive whatever range ConchManager reports.
                override fun onProgress(progress: ConchSongResourceProgress) {
                    request.onProgress?.invoke(progress.progress.toFloat())
                }
            }

        )


    }

    override suspend fun isExist(songId: String, type: HYKTVDownloadType): Boolean {
        return false
    }

    override suspend fun getFile(songId: String, type: HYKTVDownloadType): File? {
        return null
    }
}
