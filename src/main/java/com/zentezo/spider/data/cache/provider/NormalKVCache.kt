package com.zentezo.spider.data.cache.provider

import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheInnerContract

/**
 * Holds keys and values strongly. Null keys and values are kept as given; every call is
 * synchronized on the cache.
 */
internal class NormalKVCache : SpiderDataIKVCacheInnerContract<Any, Any> {

    private val map = HashMap<Any?, Any?>()

    @Synchronized
    override fun size(): Int = map.size

    @Synchronized
    override fun put(key: Any?, value: Any?) {
        map[key] = value
    }

    @Synchronized
    override fun get(key: Any?): Any? = map[key]

    @Synchronized
    override fun remove(key: Any?) {
        map.remove(key)
    }

    @Synchronized
    override fun containsKey(key: Any?): Boolean = map.containsKey(key)

    @Synchronized
    override fun isEmpty(): Boolean = map.isEmpty()

    @Synchronized
    override fun clear() {
        map.clear()
    }
}
