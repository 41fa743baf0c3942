/*
 * Groups shared KTV settings (platform ID, downloader, retry count and interval) behind a
 * constructor internal to this module.
 */
package com.zentezo.hy.ktv.config.bean

import com.zentezo.hy.ktv.downloader.contract.HYKTVDownloadContract

data class HYKTVCommonConfig internal constructor(
    val appPlatformId: Long?,
    val downloader: HYKTVDownloadContract,
    val retryCount: Int,  // 重试次数
    val retryInterval: Long,  // 重试间隔时间
)
