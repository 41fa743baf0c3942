package com.zentezo.spider.data.cache.provider

import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheInnerContract
import java.lang.ref.WeakReference

/**
 * Holds values (views, fragments, activities) through weak references, so the cache never keeps
 * them alive; a value that has been collected reads as null. Every call is synchronized on the
 * cache.
 */
internal class WeakRefKVCache : SpiderDataIKVCacheInnerContract<Any, Any> {

    private val map = HashMap<Any?, WeakReference<Any>?>()

    @Synchronized
    override fun size(): Int = map.size

    @Synchronized
    override fun put(key: Any?, value: Any?) {
        map[key] = value?.let { WeakReference(it) }
    }

    @Synchronized
    override fun get(key: Any?): Any? = map[key]?.get()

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
