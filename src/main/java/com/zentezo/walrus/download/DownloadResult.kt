package com.zentezo.walrus.download

import java.io.File

/**
 * 封装下载结果，支持缓存处理。
 *
 * @param downloadedFile 原始下载文件。
 * @param fileName 文件信息，在 Walrus 里面即 cacheKey。
 */
abstract class DownloadResult(val downloadedFile: File, val fileName: String) {
    /**
     * 根据结果，获取已缓存到指定目录下的缓存文件。
     */
    abstract val cachedFile: File?

    /**
     * 对原始下载文件做预处理。
     *
     * @return 返回 true 表示预处理成功。
     */
    abstract fun clearCache(): Boolean
}
