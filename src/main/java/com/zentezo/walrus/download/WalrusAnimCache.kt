/*
 * Maps animation URLs to cache keys through Md5Helper and answers file lookups and existence
 * checks through an EffectCache. Its cleanup calls clear both that cache and the DownloadQueue
 * files. Callers pass either a raw URL or a key already made by toCacheKey, and the URL variants
 * hash before delegating.
 */
package com.zentezo.walrus.download

import app.files.Md5Helper
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import walrus.config.CacheDirProvider
import java.io.File

class WalrusAnimCache() {
    internal val diskCache = EffectCache()

    fun toCacheKey(url: String): String = Md5Helper.md5UpperOrDefault(url)

    /**
     * The name is placed under the configured cache directory with a .cache suffix.
     */
    fun createCacheFile(fileName: String): File {
        var cacheFile = File(CacheDirProvider.getConfig().cacheDir, "${fileName}.cache")
        if (cacheFile.exists()) {
            cacheFile.delete()
        } else {
            cacheFile.createNewFile()
        }
        return cacheFile
    }

    suspend fun deleteAllCacheFiles() {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            WalrusLogger.animDownloadTag,
            "deleteAllFiles used space${diskCache.getTotalSize()}"
        )
        diskCache.removeAllData()
        DownloadQueue.deleteAllFiles()
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag, "deleteAllCacheFiles finished")
    }

    /**
     * The same factor goes to both the disk cache and the download queue, so both cleanups get one
     * ratio.
     */
    suspend fun deleteCacheFilesWithFactor(factor: Float) {
        diskCache.removeExpiredDataToSize(factor);
        DownloadQueue.deleteOldFilesWithFactor(factor)
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            WalrusLogger.animDownloadTag,
            "deleteCacheFilesWithFactor finished"
        )
    }

    fun getCacheFile(key: String): File? = diskCache.getCacheFile(key, true)

    fun getCacheFileForUrl(url: String): File? = getCacheFile(toCacheKey(url))

    fun hasCache(key: String): Boolean = diskCache.hasData(key)

    fun isUrlCached(url: String): Boolean {
        // This needs both the key's presence and a returned file, and the URL is hashed once for
        // each check.
        val result = hasCache(toCacheKey(url)) && getCacheFileForUrl(url) != null
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            WalrusLogger.animDownloadTag,
            "queryCacheForUrl=$result, url: $url"
        )
        return result
    }

    fun removeCache(key: String) {
        diskCache.touchData(key)
    }
}
