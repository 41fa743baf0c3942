/*
 * Manages an on-disk cache of effect entries keyed by string, each stored either as an unzipped
 * folder or as a single "key.cache" file under the configured cache directory. Last-access times
 * live in a private SharedPreferences file: touchData writes them, and removeExpiredDataToSize
 * reads them to evict the oldest-touched keys first. totalSize is computed by walking the
 * directory at construction and in refreshTotalSize, then lowered by removeData. deleteCache,
 * removeData and removeAllData lock on the instance monitor.
 */
package com.zentezo.walrus.download

import android.content.Context
import android.content.SharedPreferences
import com.zentezo.component.basetool.common.TextUtils
import com.zentezo.component.basetool.common.getApplication
import com.zentezo.walrus.common.utils.WalrusLogger
import walrus.config.CacheDirProvider
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.File
import kotlin.ranges.coerceAtLeast
import kotlin.io.deleteRecursively
import kotlin.io.walk

internal class EffectCache {
    /**
     * Volatile so that getTotalSize on other threads sees the latest value written by refresh,
     * removal or clear.
     */
    @Volatile
    @JvmField
    var totalSize = 0L
    /**
     * Read once at construction, so later changes to the config do not reach this instance.
     */
    var maxCacheSize = CacheDirProvider.cacheConfig.maxCacheSize
    var context = getApplication()
    var preferences = context.getSharedPreferences("walrus_effect", Context.MODE_PRIVATE)
    /**
     * One editor is shared by every write, and each write ends with apply, which commits
     * asynchronously.
     */
    var editor: SharedPreferences.Editor = preferences.edit()

    init {
        refreshTotalSize()
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag, "maxCache=$maxCacheSize,currentCache=$totalSize")
    }

    /**
     * 从缓存文件里读取数据
     * @param key 需要读取的key
     * @param touch true 更新key的访问时间为最新
     * @return 缓存文件，没有缓存时为 null
     */
    fun getCacheFile(key: String, touch: Boolean): File? {
        if (key.isBlank()) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag, "key is empty.")
            return null
        }
        // 首先尝试从解压后的文件夹中获取特效文件
        val sourceFolder = File(CacheDirProvider.cacheConfig.cacheDir, key)
        // The unzipped folder is checked first, so it wins when both a folder and a .cache file
        // exist for the key.
        val effectFile = UnzipEffectFileHelper.getEffectFileFromDir(sourceFolder)
        if (effectFile != null) {
            if (touch) touchData(key)
            return effectFile
        }

        // 如果文件夹中没有特效文件,尝试查找 .cache 文件
        val cacheFile = File(CacheDirProvider.cacheConfig.cacheDir + "/" + key + ".cache")
        if (cacheFile.exists() && cacheFile.isFile) {
            // A zero-length .cache file is treated as no cache.
            if (cacheFile.length() > 0) {
                if (touch) touchData(key)
                return cacheFile
            }
        }
        return null
    }

    /**
     * 删除key的所有数据缓存
     */
    fun deleteCache(key: String) {
        synchronized(this) {
            try {
                val sourceFolder = File(CacheDirProvider.cacheConfig.cacheDir, key)
                // A folder takes precedence; the .cache file is deleted only when no folder exists
                // for the key.
                if (sourceFolder.exists() && sourceFolder.isDirectory) {
                    // 如果是文件夹，删除整个文件夹
                    sourceFolder.deleteRecursively()
                } else{
                    val cacheFile = File(CacheDirProvider.cacheConfig.cacheDir + "/" + key + ".cache")
                    if (cacheFile.exists()) {
                        cacheFile.delete()
                    }
                }
            } catch (throwable: Throwable) {
                WalrusLogger.logError(WalrusLogger.animDownloadTag, "deleteCacheFile error:${throwable.message}")
            }
        }
    }

    /**
     * 获取key的数据缓存大小
     */
    fun getDataSize(key: String): Long {
        // 首先检查文件夹
        val folder = File(CacheDirProvider.cacheConfig.cacheDir, key)
        if (folder.exists() && folder.isDirectory) {
            // Sums the lengths of every entry at any depth inside the folder.
            return folder.walkTopDown().sumOf { it.length() }
        }

        // 如果文件夹不存在,检查.cache文件
        val cacheFile = File(CacheDirProvider.cacheConfig.cacheDir, "$key.cache")
        return if (cacheFile.exists()) cacheFile.length() else 0L
    }

    /**
     * 获取总的数据缓存大小
     */
    fun getTotalSize(): Long {
        return totalSize
    }

    /**
     * 重新计算文件总大小
     */
    fun refreshTotalSize() {
        val cacheDir = File(CacheDirProvider.cacheConfig.cacheDir)
        // maxDepth(3) counts only entries up to three levels below cacheDir, while getDataSize
        // walks every depth.
        totalSize = cacheDir.walk().maxDepth(3).sumOf { it.length() }
    }

    /**
     * 判断key是否有缓存数据
     */
    fun hasData(key: String): Boolean {
        // Reports whether an access-time record exists, not whether files exist on disk.
        return preferences.contains(key)
    }

    /**
     * 删除所有数据
     */
    fun removeAllData() {
        synchronized(this) {
            try {
                editor.clear()
                editor.apply()
                // Removes the cache directory itself along with its contents.
                File(CacheDirProvider.cacheConfig.cacheDir).deleteRecursively()
                totalSize = 0L
            } catch (throwable: Throwable) {
                WalrusLogger.logError(WalrusLogger.animDownloadTag, "removeAllData error:${throwable.message}")
            }
        }
    }

    /**
     * 删除指定数据
     */
    fun removeData(key: String) {
        synchronized(this) {
            try {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag, "removeData=$key")
                if (key.isEmpty()) {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animDownloadTag,"removeData key is empty")
                    return
                }
                // Measured before deleteCache, because afterwards the files are gone and the size
                // would read as 0.
                val fileSize = getDataSize(key)
                deleteCache(key)
                totalSize -= fileSize
                // Clamped so the total never goes negative; for example, 100 minus 150 gives 0.
                totalSize = totalSize.coerceAtLeast(0)

                // 移除访问时间记录
                editor.remove(key)
                editor.apply()
            } catch (throwable: Throwable) {
                WalrusLogger.logError(WalrusLogger.animDownloadTag, "removeData error:${throwable.message}")
            }
        }
    }

    /**
     * 从最小使用时间开始删除缓存数据
     * @param ratio 目标缓存大小占最大缓存的比例
     */
    fun removeExpiredDataToSize(ratio: Float) {
        val keyInfo = preferences.all
        var keys: List<String>? = null
        try {
            // Only Long values, the access times, are kept, and they are sorted ascending, so the
            // least recently touched keys come first.
            keys = keyInfo.filter { it.value is Long }
                .filter { TextUtils.isNullOrEmpty(it.key).not() }
                .entries
                .sortedWith(ValueComparator())
                .map { it.key }
        } catch (throwable: Throwable) {
            WalrusLogger.logError(WalrusLogger.animDownloadTag, "removeExpiredDataToSize error:${throwable.message}")
        }
        if (keys != null) {
            for (key in keys) {
                // With maxCacheSize 100 MB and ratio 0.8, eviction stops once totalSize drops
                // below 80 MB; if it is already below that, nothing is removed.
                if (totalSize < maxCacheSize * ratio) break
                removeData(key)
            }
        }
    }

    /**
     * touch数据时间更新
     */
    fun touchData(key: String) {
        // Overwrites any earlier time for the key with the current epoch milliseconds.
        editor.putLong(key, System.currentTimeMillis())
        editor.apply()
    }

    class ValueComparator : Comparator<Map.Entry<String, Any?>> {
        override fun compare(
            o1: Map.Entry<String, Any?>?,
            o2: Map.Entry<String, Any?>?
        ): Int {
            return (o1?.value as Long).compareTo(o2?.value as Long)
        }
    }
}
