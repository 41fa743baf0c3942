package com.zentezo.spider.data.cache

import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider

/**
 * Hands out in-memory key-value caches; each call gives a new, empty cache.
 */
class SpiderDataMemoryCache {

    @Suppress("UNCHECKED_CAST")
    fun <K, V> getIKVCache(): SpiderDataIKVCacheContract<K, V> =
        SpiderDataKVCacheProvider() as SpiderDataIKVCacheContract<K, V>
}
