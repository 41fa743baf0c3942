package com.zentezo.spider.data

import com.zentezo.spider.data.cache.SpiderDataMemoryCache

/**
 * The app's data held by the spider core; for now the in-memory caches.
 */
class SpiderDataStore {

    private val memoryDataCacheLazy = lazy {
        SpiderDataMemoryCache()
    }

    fun getMemoryDataCache() = memoryDataCacheLazy.value
}
