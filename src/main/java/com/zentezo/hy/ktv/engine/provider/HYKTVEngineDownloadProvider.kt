package com.zentezo.hy.ktv.engine.provider

import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadCallbackBean
import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadRequest
import com.zentezo.hy.ktv.downloader.contract.HYKTVDownloadContract
import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadStatus
import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadType
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineDownloadContract
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 引擎下载器实现类。
 *
 * @param downloader 下载管理。
 *
 */
internal class HYKTVEngineDownloadProvider(private val downloader: HYKTVDownloadContract) :
    HYKTVDownloadContract by downloader,
    HYKTVEngineDownloadContract {

    companion object {
        private const val TAG = "HYKTVEngineDownloadProvider"
    }

    /**
     * 下载歌词回调。
     */
    override var onLyricDownload: ((callback: HYKTVDownloadCallbackBean) -> Unit)? = null

    /**
     * 解析歌词回调。
     */
    override var onLyricParseCompletion: ((HYKTVLyricBean?) -> Unit)? = null

    /**
     * 最新的事务id。
     */
    override var latestTransactionId: Long? = null

    /**
     * 下载歌词方法，下载进度、失败与完成时调用 [onLyricDownload] 和 [onLyricParseCompletion] 回调。
     *
     * @receiver 对应的工作流域。
     * @param songId 歌曲id。
     * @param songName 歌曲名称。
     * @param validationCode 校验码。
     * @param lyricUrl 歌词地址。
     * @param lyricType 歌词类型。
     * @param transactionId 事务Id。
     * @param thirdPlatformId 第三方平台id。
     * @param parseLyric 是否解析歌词。
     * @param retry 下载失败时是否重试一次。
     * @param invokeLyric 正式调用歌词到引擎前的最后校验。
     */
    override fun CoroutineScope.downloadLyric(
        songId: String,
        songName: String,
        validationCode: String,
        lyricUrl: String?,
        lyricType: HYKTVLyricType,
        transactionId: Long,
        thirdPlatformId: Long,
        parseLyric: Boolean,
        retry: Boolean,
        invokeLyric: (transactionId: Long, parseLyric: Boolean) -> Boolean
    ): Job = launch {
        // A blank URL skips the download and the START event, but parse listeners still get null
        // so they can finish. invokeLyric runs only when the callback is set.
        if (lyricUrl.isNullOrBlank()) {
            onLyricParseCompletion?.takeIf {
                invokeLyric.invoke(transactionId, parseLyric)
            }?.invoke(null)
            HYKTVLogUtil.logProvider.info(
                TAG, "downloadLyric", "songId = $songId, parseLyric = $parseLyric, retry = $retry," +
                        " lyricUrl is null"
            )
            return@launch
        }
        // START is sent before the download begins, with progress 0.
        onLyricDownload?.takeIf {
            invokeLyric.invoke(transactionId, parseLyric)
        }?.invoke(HYKTVDownloadCallbackBean(HYKTVDownloadStatus.START, 0f, null, songId))
        // parseLyric in the request is evaluated once, when the download starts. If invokeLyric
        // rejects the transaction then, no parsing is requested, even if later checks pass.
        download(
            scope = this,
            request = HYKTVDownloadRequest(
                songId = songId,
                songName = songName,
                validationCode = validationCode,
                downloadType = HYKTVDownloadType.LYRIC,
                lyricUrl = lyricUrl,
                lyricType = lyricType,
                parseLyric = invokeLyric.invoke(transactionId, parseLyric),
                onProgress = { progress ->
                    this@downloadLyric.launch {
                        // invokeLyric is checked again on every progress event, so progress stops
                        // being reported as soon as the transaction is no longer accepted.
                        onLyricDownload?.takeIf {
                            invokeLyric.invoke(transactionId, parseLyric)
                        }?.invoke(
                            HYKTVDownloadCallbackBean(
                                HYKTVDownloadStatus.DOWNLOADING,
                                progress,
                                null,
                                songId
                            )
                        )
                    }
                },
                onFailed = { errorMessage ->
                    this@downloadLyric.launch {
                        if (retry) {
                            // A retry passes retry = false, so a lyric is tried at most twice. The
                            // first failure sends no FAILED event; only the final failure reports
                            // it.
                            downloadLyric(
                                songId = songId,
                                songName = songName,
                                validationCode = validationCode,
                                lyricUrl = lyricUrl,
                                lyricType = lyricType,
                                transactionId = transactionId,
                                thirdPlatformId = thirdPlatformId,
                                parseLyric = parseLyric,
                                retry = false,
                                invokeLyric = invokeLyric
                            )
                            HYKTVLogUtil.logProvider.warn(
                                TAG, "downloadLyric", "onFailed songId = $songId," +
                                        " retry downloadLyric"
                            )
                        } else {
                            // FAILED and a null parse result are sent together, and only if
                            // invokeLyric still accepts this transaction when the failure arrives.
                            if (invokeLyric.invoke(transactionId, parseLyric)) {
                                onLyricDownload?.invoke(
                                    HYKTVDownloadCallbackBean(
                                        HYKTVDownloadStatus.FAILED,
                                        0f,
                                        errorMessage,
                                        songId
                                    )
                                )
                                onLyricParseCompletion?.invoke(null)
                            }
                        }
                    }
                },
                onCompletion = { callbackBean, _, lyricBean ->
                    this@downloadLyric.launch {
                        // The transaction is checked once more before the result is delivered, so
                        // a result from an outdated request is dropped.
                        if (invokeLyric.invoke(transactionId, parseLyric)) {
                            onLyricDownload?.invoke(callbackBean)
                            onLyricParseCompletion?.invoke(lyricBean)
                        }
                    }
                }
            )
        )
    }

    /**
     * 释放方法。
     */
    override fun release() {
        // Callbacks still running after release see null handlers and send nothing.
        latestTransactionId = null
        onLyricDownload = null
        onLyricParseCompletion = null
    }
}
