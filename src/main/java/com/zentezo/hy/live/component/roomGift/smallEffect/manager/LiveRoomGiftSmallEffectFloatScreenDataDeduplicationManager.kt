/*
 * Filters float-screen items whose itemID was seen recently, using one shared, bounded Guava cache
 * as the record of seen IDs. Callers pass each fetched batch to filterDuplicates. The first
 * occurrence of an ID is kept and recorded, and later occurrences within the expiry window are
 * dropped. clearAll forgets every ID, so the next batch passes in full.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.manager

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenItemBizModel
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import java.util.concurrent.TimeUnit

/**
 * 飘屏数据去重，用于判断是否返回了相同的数据
 */
class LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager(
    private val maxSize: Int = 500,
    private val expireMinutes: Long = 5
) {
    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so every caller of get shares one instance,
         * which uses the defaults of 500 entries and 5 minutes.
         */
        private val instanceLazy: Lazy<LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager> = lazy {
            LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager()
        }

        private fun getInstance(): LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager {
            return instanceLazy.value
        }

        fun get(): LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager {
            return getInstance()
        }
    }

    /**
     * At most maxSize IDs are remembered, each for expireMinutes after it is written. An ID
     * dropped for size or expiry counts as new again. With the defaults, an ID recorded at minute
     * 0 is filtered until about minute 5.
     */
    private val cache: LoadingCache<Long, Long> = CacheBuilder.newBuilder()
        .maximumSize(maxSize.toLong())
        .expireAfterWrite(expireMinutes, TimeUnit.MINUTES)
        .concurrencyLevel(4)
        .recordStats()
        .removalListener<Long, Long> { notification ->
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logDebugWithArgs(
                "LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager",
                "remove item",
                "Cache removed: key=${notification.key}, cause=${notification.cause}"
            )
        }
        .build(TimestampCacheLoader())

    /**
     * 加载时返回当前时间戳
     */
    private class TimestampCacheLoader : CacheLoader<Long, Long>() {
        // Only the presence of an entry matters to isDuplicate; the stored timestamp is never
        // read.
        override fun load(key: Long): Long {
            return System.currentTimeMillis()
        }
    }

    /**
     * 过滤掉重复的数据，返回未出现过的数据
     */
    fun filterDuplicates(
        commentList: List<LiveRoomGiftSmallGiftFloatScreenItemBizModel>
    ): List<LiveRoomGiftSmallGiftFloatScreenItemBizModel> {
        val result = mutableListOf<LiveRoomGiftSmallGiftFloatScreenItemBizModel>()
        // Input order is kept, and an ID repeated within one batch keeps only its first item,
        // because the first check records it. For example, IDs [7, 7, 9] against an empty cache
        // yield the first 7 and the 9.
        for (i in commentList.indices) {
            val item: LiveRoomGiftSmallGiftFloatScreenItemBizModel = commentList[i]
            if (isDuplicate(item.itemID)) {
                continue
            }
            result.add(item)
        }
        return result
    }

    /**
     * 判断是否应该去重，true表示需要去重，false表示不需要去重
     */
    private fun isDuplicate(itemID: Long): Boolean {
        // getIfPresent does not call the loader, so a miss returns null and the ID is recorded
        // here with put.
        val getValue = cache.getIfPresent(itemID)
        // 取值为空 -> 首次访问或之前被驱逐
        if (getValue == null) {
            cache.put(itemID, System.currentTimeMillis())
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logDebugWithArgs(
                "LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager",
                "shouldDeduplicate",
                "\u65b0\u6570\u636e itemID = $itemID"
            )
            return false
        }
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logDebugWithArgs(
            "LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager",
            "shouldDeduplicate",
            "\u91cd\u590d\u6570\u636e itemID=$itemID"
        )
        return true
    }

    /**
     * 清空缓存
     */
    fun clearAll() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logDebugWithArgs(
            "LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager",
            "clearAll",
            "Cache cleared, stats: ${cache.stats()}"
        )
        // Entries removed here also reach the removal listener, which logs each one.
        cache.invalidateAll()
    }
}
