package com.zentezo.hy.ktv.downloader.bean

import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadStatus

/**
 * 文件下载回调Bean
 */
data class HYKTVDownloadCallbackBean(
    val status: HYKTVDownloadStatus,
    val progress: Float,
    val error: String?,
    val songId: String
)
