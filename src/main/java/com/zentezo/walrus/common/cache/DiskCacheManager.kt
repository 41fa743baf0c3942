package com.zentezo.walrus.common.cache

import com.zentezo.walrus.common.utils.WalrusLogger

/**
 * Walrus Lru DiskCache manager
 **/
class DiskCacheManager(name: String, maxSize: Long, cacheDir: String) {

    private val TAG = "WalrusLruCache"

    /**
     * Every call below goes to this one cache, built from the constructor's name, maxSize and
     * cacheDir.
     */
    private val diskCache = WalrusDiskLruCache(name, maxSize, cacheDir)

    /**
     * Clear the disk cache
     */
    fun clear() {
        diskCache.clearCacheSize()
    }

    /**
     * Remove all records - be sensitive, it will remove disk data
     */
    suspend fun trimCache() {
       diskCache.removeAllData()
    }

    /**
     * Resize disk cache size which would like to remove precisely data to add/delete caches
     *
     * @param maxSizeByMBOfDisk
     */
    suspend fun resizeCache(maxSizeByMBOfDisk: Float) {
        // The size is given in megabytes as a Float, unlike the Long maxSize taken by the
        // constructor.
        diskCache.removeExpiredDataToSize(maxSizeByMBOfDisk)
    }


    /**
     * Remove disk data by key
     *
     * @param key
     */
    fun removeEntry(key: String, callback: (() -> Unit)? = null) {
        diskCache.setData(key)
        // The callback runs on the caller's thread right after setData returns, and is skipped
        // when null.
        callback?.invoke()
    }

    /**
     * Set the cache path of the disk cache
     *
     * @param path
     */
    fun setCachePath(path: String) {
        WalrusLogger.logInfo(this,"updateCachePath=$path")
        diskCache.updateCachePath(path)
    }

}
