/*
 * Requests are handled off the caller's thread. processSongResource reads one URL from the request
 * and fetches the requested audio and/or lyric file through fetchFile, which reuses a cached file
 * or downloads one with download. It parses lyrics and then hands one combined result to the
 * callback. init sets appContext, headerProvider and config, which every later request reads, so
 * it has to run first. Without it, fetchFile reports INVALID_PARAM. Progress is sent as a fraction
 * from 0 to 1 for each download.
 */
package com.zentezo.bizarch.conch

import android.content.Context
import com.zentezo.bizarch.conch.callback.ConchSongResourceCallback
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.constants.ConchMusicResourceConfig
import com.zentezo.bizarch.conch.constants.ConchSongResourceType
import com.zentezo.bizarch.conch.helper.ConchStorageHelper
import com.zentezo.bizarch.conch.model.ConchAudioResourceResult
import com.zentezo.bizarch.conch.model.ConchLyricResourceResult
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.model.ConchSongResourceResult
import com.zentezo.bizarch.conch.network.ConchHeaderProvider
import com.zentezo.bizarch.conch.network.ConchNetwork
import com.zentezo.bizarch.conch.util.ConchLyricParserUtil
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 歌曲资源获取入口：按参数里的下载地址把音频或歌词下载到本地缓存（歌词再解析），结果在主线程回调。
 * getSongResource 排队逐个执行，getSongResourceImmediately 立即执行。
 */
object ConchManager {

    private const val TAG = "ConchManager"

    private var appContext: Context? = null

    private var headerProvider: ConchHeaderProvider? = null

    private var config = ConchMusicResourceConfig()

    /**
     * This executor has a single thread, so queued requests run one at a time in submission order.
     * A retry sleep in one request therefore delays every later queued request.
     */
    private val queueExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * This is a cached pool, so each immediate request starts at once on a free or new thread and
     * does not wait for the queue.
     */
    private val immediateExecutor: ExecutorService = Executors.newCachedThreadPool()

    fun init(context: Context, headerProvider: ConchHeaderProvider, config: ConchMusicResourceConfig) {
        // The application context is kept when there is one. Later code only reads its cacheDir.
        this.appContext = context.applicationContext ?: context
        this.headerProvider = headerProvider
        this.config = config
        ConchStorageHelper.init(context)
        ConchNetwork.init(headerProvider)
        logI(TAG, "init | config=$config")
    }

    fun getSongResource(param: ConchSongResourceParam, callback: ConchSongResourceCallback) {
        queueExecutor.execute { processSongResource(param, callback) }
    }

    fun getSongResourceImmediately(param: ConchSongResourceParam, callback: ConchSongResourceCallback) {
        immediateExecutor.execute { processSongResource(param, callback) }
    }

    private fun processSongResource(param: ConchSongResourceParam, callback: ConchSongResourceCallback) {
        val playInfo = param.songPlayInfo
        // The URL is blank when the request has no lyric info. fetchFile then returns
        // INVALID_PARAM for each requested resource.
        val url = playInfo?.lyricPlayInfo?.lyricUrl ?: ""
        val onProgress: (Double) -> Unit = { value ->
            executeCallback { callback.onProgress(ConchSongResourceProgress(param.songID, value)) }
        }
        var audioResult: ConchAudioResourceResult? = null
        var lyricResult: ConchLyricResourceResult? = null
        // The resource types are bit flags. AudioLyrics (3) runs both blocks, Audio (1) runs only
        // this one, and Pitch (4) runs neither, so both results stay null.
        if (param.resourceType.has(ConchSongResourceType.Audio)) {
            val (errorCode, file) = fetchFile(param, url, "audio", onProgress)
            audioResult = ConchAudioResourceResult(
                songID = param.songID,
                downloadURL = url,
                errorCode = errorCode,
                errorMessage = ConchErrorCode.getErrorMessage(errorCode),
                filePath = file?.absolutePath
            )
        }
        if (param.resourceType.has(ConchSongResourceType.Lyrics)) {
            val lyricType = playInfo?.lyricPlayInfo?.lyricType ?: ConchLyricType.UNKNOWN
            // errorCode is declared with var so that a parse failure can replace the download's
            // success code below.
            var (errorCode, file) = fetchFile(param, url, "lyric", onProgress)
            val lyricData = file?.let { ConchLyricParserUtil.parseLyric(it, lyricType, param.songID) }
            // A parse failure is only recorded when a file exists. When there is no file, the
            // download's own error code is kept.
            if (file != null && lyricData == null) {
                errorCode = ConchErrorCode.LYRIC_PARSE_FAILED
            }
            lyricResult = ConchLyricResourceResult(
                type = lyricType,
                downloadURL = url,
                errorCode = errorCode,
                errorMessage = ConchErrorCode.getErrorMessage(errorCode),
                filePath = file?.absolutePath,
                lyricData = lyricData
            )
        }
        val result = ConchSongResourceResult(
            songID = param.songID,
            songName = playInfo?.songName ?: "",
            audioResult = audioResult,
            lyricResult = lyricResult
        )
        executeCallback { callback.onComplete(result) }
    }

    /**
     * 下载到 cacheDir/conch/<songID>/ 下；已有非空文件且校验码未变时直接复用。失败时按配置重试。
     */
    private fun fetchFile(
        param: ConchSongResourceParam,
        url: String,
        label: String,
        onProgress: (Double) -> Unit
    ): Pair<ConchErrorCode, File?> {
        if (param.songID.isBlank() || url.isBlank()) {
            logE(TAG, "fetchFile: invalid param | songID=${param.songID}, label=$label, url=$url")
            return ConchErrorCode.INVALID_PARAM to null
        }
        // Before init there is no context, so the request fails as INVALID_PARAM, the same code as
        // a bad parameter.
        val context = appContext ?: return ConchErrorCode.INVALID_PARAM to null
        val dir = File(File(context.cacheDir, "conch"), param.songID)
        if (!dir.exists() && !dir.mkdirs()) {
            return ConchErrorCode.STORAGE_CREATE_DIR_FAILED to null
        }
        val validationCode = param.songPlayInfo?.validationCode ?: ""
        // The file name hashes both the URL and the validation code, so a new code or a new URL
        // gives a new file and the old file is not reused. The label keeps audio and lyric files
        // apart even when they share a URL.
        val file = File(dir, "${label}_${url.hashCode()}_${validationCode.hashCode()}")
        // A zero-length file is never reused as a cached copy.
        if (file.isFile && file.length() > 0) {
            onProgress(1.0)
            return ConchErrorCode.SUCCESS to file
        }
        var errorCode = ConchErrorCode.DOWNLOAD_FAILED
        // The range is inclusive. For example, retryCount 2 gives attempts 0, 1 and 2, which means
        // three downloads and at most two sleeps.
        for (attempt in 0..config.retryCount) {
            if (attempt > 0 && config.retryInterval > 0) {
                Thread.sleep(config.retryInterval)
            }
            errorCode = download(url, file, onProgress)
            if (errorCode == ConchErrorCode.SUCCESS) {
                return errorCode to file
            }
            logE(TAG, "fetchFile: failed | songID=${param.songID}, label=$label, attempt=$attempt, errorCode=$errorCode")
        }
        // Only the code from the last failed attempt is returned, and the file is null.
        return errorCode to null
    }

    private fun download(url: String, target: File, onProgress: (Double) -> Unit): ConchErrorCode {
        // The download is written to a .tmp sibling, so a partial download never has the cache
        // name that fetchFile checks for reuse.
        val temp = File(target.parentFile, target.name + ".tmp")
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            // Any status outside 2xx fails before the temp file is created. The finally block
            // still disconnects.
            if (connection.responseCode !in 200..299) {
                return ConchErrorCode.DOWNLOAD_FAILED
            }
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read = 0L
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        // Progress is only reported when the length is known. For example, 16384
                        // of 65536 bytes gives 0.25. With no Content-Length (-1), nothing is
                        // reported until the final 1.0.
                        if (total > 0) onProgress(read.toDouble() / total)
                    }
                }
            }
        } catch (e: java.net.SocketTimeoutException) {
            // The timeout catch comes before the general Exception catch, which is what lets
            // timeouts map to DOWNLOAD_TIMEOUT rather than DOWNLOAD_FAILED.
            logE(TAG, "download: timeout | url=$url", e)
            temp.delete()
            return ConchErrorCode.DOWNLOAD_TIMEOUT
        } catch (e: Exception) {
            logE(TAG, "download: failed | url=$url", e)
            temp.delete()
            return ConchErrorCode.DOWNLOAD_FAILED
        } finally {
            connection?.disconnect()
        }
        // This moves the finished temp file into place. If the move fails, the temp file is
        // deleted so no stray file is left behind.
        if (!temp.renameTo(target)) {
            temp.delete()
            return ConchErrorCode.FILE_WRITE_FAILED
        }
        onProgress(1.0)
        return ConchErrorCode.SUCCESS
    }
}
