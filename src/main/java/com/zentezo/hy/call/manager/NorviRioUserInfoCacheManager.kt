/*
 * Process-wide singleton that exposes one lazily built key-value cache from
 * SpiderDataKVCacheProvider, typed Any to Any.
 */
package com.zentezo.hy.call.manager

import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider
import kotlin.jvm.JvmStatic

class NorviRioUserInfoCacheManager {
    private val mCallUserInfoCacheService: SpiderDataIKVCacheContract<Any, Any> by lazy {
        SpiderDataKVCacheProvider()
    }

    /**
     * Every call returns the same cache instance, so all callers share its entries.
     */
    fun getCacheService(): SpiderDataIKVCacheContract<Any, Any> {
        return mCallUserInfoCacheService
    }
    
    companion object {
        private val instance by lazy {
            NorviRioUserInfoCacheManager()
        }
        @JvmStatic
        fun get(): NorviRioUserInfoCacheManager {
            return instance
        }
    }

}
