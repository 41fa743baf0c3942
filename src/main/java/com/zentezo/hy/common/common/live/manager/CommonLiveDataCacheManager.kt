/*
 * Keeps one app-wide cache from a live id to a seconds value, backed by a
 * SpiderDataKVCacheProvider created on first use. Callers reach it through get(); put, get and
 * remove ignore ids <= 0, and put also ignores seconds <= 0, so 0 serves as the 'no value' answer.
 */
package com.zentezo.hy.common.common.live.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider

class CommonLiveDataCacheManager {


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still create a
         * single instance.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(41853)
            var bCommonLiveDataCacheManagerinstanceLazy : CommonLiveDataCacheManager = CommonLiveDataCacheManager()
            MethodTracer.o(41853)
            bCommonLiveDataCacheManagerinstanceLazy
        }
        private val instance: CommonLiveDataCacheManager get() = instanceLazy.value

        @JvmStatic
        fun get(): CommonLiveDataCacheManager {
            MethodTracer.i(41856)
            var bCommonLiveDataCacheManagerget : CommonLiveDataCacheManager = instance
            MethodTracer.o(41856)
            return bCommonLiveDataCacheManagerget
        }

    }

    /**
     * Built lazily, so constructing the manager does not create the provider.
     */
    private val mEnterRoomDataCache by lazy {
        MethodTracer.i(41857)
        val provider = SpiderDataKVCacheProvider()
        MethodTracer.o(41857)
        provider
    }


    /**
     * 缓存 liveId 对应的值
     * @param liveId
     */
    fun putCachedValue(liveId: Long, seconds: Long) {
        MethodTracer.i(41860)
        // Example: putCachedValue(5, 0) stores nothing, which keeps 0 distinct as the empty answer
        // from getCachedValue.
        if (liveId <= 0L || seconds <= 0L) {
            MethodTracer.o(41860)
            return
        }
        mEnterRoomDataCache.put(liveId, seconds)
        MethodTracer.o(41860)
    }

    fun getCachedValue(liveId: Long): Long {
        MethodTracer.i(41861)
        if (liveId <= 0L) {
            MethodTracer.o(41861)
            return 0L
        }
        // A null from the provider becomes 0L, matching the reply given for ids <= 0.
        var lCommonLiveDataCacheManagergetCachedValue : Long = mEnterRoomDataCache.get(liveId) as Long? ?: 0L
        MethodTracer.o(41861)
        return lCommonLiveDataCacheManagergetCachedValue
    }

    fun removeCachedValue(liveId: Long) {
        MethodTracer.i(41862)
        if (liveId <= 0L) {
            MethodTracer.o(41862)
            return
        }
        mEnterRoomDataCache.remove(liveId)
        MethodTracer.o(41862)
    }

}
