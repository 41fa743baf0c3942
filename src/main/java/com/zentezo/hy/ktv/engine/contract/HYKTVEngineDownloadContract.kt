/*
 * Declares how an engine fetches lyrics for a song. downloadLyric runs in the caller's scope and
 * returns its Job. Its outcome is reported through onLyricDownload and, when parseLyric is set,
 * through onLyricParseCompletion with a possibly null parsed result. latestTransactionId holds the
 * id of the most recent request, and release ends use.
 */
package com.zentezo.hy.ktv.engine.contract

import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadCallbackBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface HYKTVEngineDownloadContract {

    var onLyricDownload: ((HYKTVDownloadCallbackBean) -> Unit)?

    var onLyricParseCompletion: ((HYKTVLyricBean?) -> Unit)?
    /**
     * 最后一次请求音源或歌词的事务id
     */
    var latestTransactionId: Long?

    /**
     * 根据songId下载本次需要演唱的歌词
     */
    fun CoroutineScope.downloadLyric(
        songId: String,
        songName: String,
        validationCode: String,
        lyricUrl: String?,
        lyricType: HYKTVLyricType,
        transactionId: Long,
        thirdPlatformId: Long,
        parseLyric: Boolean,
        retry: Boolean,
        invokeLyric: ((transactionId: Long, isLocal: Boolean) -> Boolean),
    ): Job

    /**
     * 释放
     */
    fun release()
}
