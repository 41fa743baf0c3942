package com.zentezo.walrus.resource.downloadqueue.impl

import com.zentezo.walrus.common.cache.DiskCacheManager
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusResourceConfig

/**
 * 默认下载处理器
 */
internal class DefaultDownloadProcessor(
    task: DownloadTask,
    cache: DiskCacheManager?,
    config: WalrusResourceConfig
) : AbsDownloadProcessor(task, cache, config)
