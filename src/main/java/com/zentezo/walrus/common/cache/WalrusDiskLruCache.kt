package com.zentezo.walrus.common.cache

import android.content.Context
import android.content.SharedPreferences
import com.zentezo.component.basetool.common.TextUtils
import com.zentezo.component.basetool.common.getApplication
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.ImageLoadOptions
import com.zentezo.walrus.common.utils.TimingTracker
import com.zentezo.walrus.common.utils.WalrusLogger
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Walrus通用的磁盘Lru缓存
 */
internal class WalrusDiskLruCache(
    private val name: String,
    var maxSize: Long,
    private var cacheDir: String
) {

    interface Store {
        val itemsOrderBy: Map<String, Any?>
        fun clear()
        fun storeOrUpdateItem(key: String)
        fun removeItem(key: String)
    }

    private class StoreImpl(
        context: Context,
        name: String
    ) : Store {

        private val sharedPreferences: SharedPreferences by lazy {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        /**
         * Reading sharedPreferences here opens the preferences at construction. One editor serves
         * every write, and each commit() writes synchronously.
         */
        private val editor: SharedPreferences.Editor = sharedPreferences.edit()

        override fun clear() {
            editor.clear()
            editor.commit()
        }

        override fun storeOrUpdateItem(key: String) {
            // The stored time marks recency, and a later call for the same key moves it toward the
            // end of the order.
            editor.putLong(key, System.currentTimeMillis())
            editor.commit()
        }

        override fun removeItem(key: String) {
            editor.remove(key)
            editor.commit()
        }

        /**
         * Keeps only entries with a Long value and a non-empty key, sorted oldest timestamp first.
         * associate keeps that order, so iteration runs from least to most recently stored. Any
         * failure is logged and yields an empty map.
         */
        override val itemsOrderBy: Map<String, Any?>
            get() = sharedPreferences.all.runCatching {
                val stampMap = filterValues { it is Long }
                val copyMap = stampMap.filterKeys { !TextUtils.isNullOrEmpty(it) }
                val stampList = copyMap.entries
                val sortedList = stampList.sortedWith(LongValueComparator())
                val k = sortedList.associate {
                    it.key to it.value
                }
                k
            }.onFailure {
                WalrusLogger.logError("WalrusDiskLruCache", "getItemsOrderBy fail", it)
            }.getOrNull() ?: emptyMap()


        private class LongValueComparator : Comparator<Map.Entry<String, Any?>> {
            override fun compare(o1: Map.Entry<String, Any?>, o2: Map.Entry<String, Any?>): Int {
                // Safe cast, since itemsOrderBy keeps only Long values.
                val v1 = o1.value as Long
                val v2 = o2.value as Long
                return compareValues(v1, v2)
            }
        }
    }

    private val logTag = "WalrusDiskLruCache"
    private val context: Context = getApplication()
    private val store: StoreImpl = StoreImpl(context, name)

    private fun keyToPath(key: String): String {
        // 把key转换为路径
        return key
    }

    private fun getFileSizeKb(file: File): Long {
        if (!file.exists()) {
            return 0L
        }
        if (file.isDirectory) {
            // Each file is truncated to whole KB on its own, so three files of 1500 bytes count as
            // 3, and files under 1024 bytes count as 0.
            return file.walkBottomUp().fold(0L) { acc, file ->
                acc + if (file.isFile) file.length() / 1024 else 0
            }
        }
        return file.length() / 1024
    }

    fun setData(key: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Locks the cache instance so store writes do not interleave with trimming or
            // clearing.
            synchronized(this@WalrusDiskLruCache) {
                store.storeOrUpdateItem(key)
            }
        }
    }

    /**
     * 清除所有数据
     */
    suspend fun removeAllData() {
        withContext(Dispatchers.IO) {
            synchronized(this@WalrusDiskLruCache) {
                FileUtil.deleteFolder(cacheDir)
                store.clear()
            }
        }
    }

    fun clearCacheSize() {
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(this@WalrusDiskLruCache) {
                // Only timestamps are cleared and files stay on disk. Trimming can only delete
                // keys stored again through setData.
                store.clear()
            }
        }
    }

    private fun removeData(key: String): Long {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "removeData=$key")
        // keyToPath returns the key unchanged, so the key itself is the file or folder path that
        // gets deleted.
        return File(keyToPath(key)).let {
            val size = getFileSizeKb(it)
            it.deleteRecursively()
            // The entry is dropped even if nothing existed on disk, in which case the returned
            // size is 0.
            store.removeItem(key)
            return@let size
        }
    }

    /**
     * 删除缓存中的最久未使用的数据，直到达到最大数据量的一定比例（[factor] ）
     */
    suspend fun removeExpiredDataToSize(factor: Float) {
        // Snapshot, so a concurrent change to maxSize cannot affect this run.
        val maxSize = this.maxSize
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "removeExpiredDataToSize maxSize=$maxSize, factor=$factor")
        // A maxSize of zero or less turns trimming off.
        if (maxSize <= 0) {
            return
        }
        withContext(Dispatchers.IO) {
            synchronized(this@WalrusDiskLruCache) {
                try {
                    TimingTracker.startTimer("removeExpiredDataToSize")
                    TimingTracker.startTimer("removeExpiredDataToSize_FileSizeCalculator.getDirectorySize")
                    val cacheSize = ImageLoadOptions.getOldPatchImgDirSize(File(cacheDir))
                    TimingTracker.stopTimer("removeExpiredDataToSize_FileSizeCalculator.getDirectorySize")
                    PrivacyMethodProcessor.logWalrusMessage(
                        WalrusLogger,
                        logTag,
                        "removeExpiredDataToSize,name=${this@WalrusDiskLruCache.name} cacheSize=$cacheSize maxSize=$maxSize"
                    )
                    if (cacheSize <= maxSize) {
                        PrivacyMethodProcessor.logWalrusMessage(
                            WalrusLogger,
                            logTag,
                            "removeExpiredDataToSize,name=${this@WalrusDiskLruCache.name} cacheSize=$cacheSize maxSize=$maxSize"
                        )
                        return@withContext
                    }
                    // Trims below the limit to maxSize * factor. With cacheSize 1200, maxSize 1000
                    // and factor 0.8, this is 400.
                    var removeSize = (cacheSize - maxSize * factor).toFloat() // 计算需要删除的数据量
                    PrivacyMethodProcessor.logWalrusMessage(
                        WalrusLogger,
                        logTag,
                        "removeExpiredDataToSize, needToRemoveSize=$removeSize, maxSize=$maxSize, factor=$factor"
                    )
                    val entrys =
                        store.itemsOrderBy
                    for (entry in entrys) {
                        // The last item removed may overshoot the target, because whole items are
                        // always deleted.
                        if (removeSize <= 0) {
                            PrivacyMethodProcessor.logWalrusMessage(
                                WalrusLogger,
                                logTag,
                                "removeExpiredDataToSize, removeSize=$removeSize<0, break"
                            )
                            break
                        }
                        val removeItemSize = removeData(entry.key)
                        removeSize -= removeItemSize
                        PrivacyMethodProcessor.logWalrusMessage(
                            WalrusLogger,
                            logTag,
                            "removeExpiredDataToSize,removeItem=(key=${entry.key}, value=${entry.value})\n" +
                                    "removeItemSize=$removeItemSize, needToRemoveSize=$removeSize"
                        )
                    }
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "removeExpiredDataToSize, done")
                    TimingTracker.stopTimer("removeExpiredDataToSize")
                } catch (e: Exception) {
                    WalrusLogger.logError(logTag, "removeExpiredDataToSize error:${e.message}")
                }
            }
        }
    }

    fun updateCachePath(path: String) {
        WalrusLogger.logInfo(this, "updateCachePath=$path")
        cacheDir = path
    }
}
