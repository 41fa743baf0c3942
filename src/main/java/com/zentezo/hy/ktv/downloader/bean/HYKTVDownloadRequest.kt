package com.zentezo.hy.ktv.downloader.bean

import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadType
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType

/**
 * 文件下载请求Bean
 *
 * @param songID 歌曲ID
 * @param songName 歌曲名
 * @param type 下载类型
 * @param songUrl 音频下载地址
 * @param lyricUrl 歌词下载地址
 * @param lyricType 歌词类型
 * @param parseLyric 是否需要解析歌词，默认为false
 * @param onProgress 下载进度回调
 * @param onFailed 下载失败回调
 * @param onSuccess 下载成功回调
 */
data class HYKTVDownloadRequest(
    val songID: String,
    val songName: String,
    val validationCode: String,
    val type: HYKTVDownloadType,
    val songUrl: String? = null,
    val lyricUrl: String? = null,
    val lyricType: HYKTVLyricType? = null,
    val parseLyric: Boolean = false,
    val onProgress: ((Float) -> Unit)? = null,
    val onFailed: ((String) -> Unit)? = null,
    val onSuccess: ((HYKTVDownloadCallbackBean, String, HYKTVLyricBean?) -> Unit)? = null
)
