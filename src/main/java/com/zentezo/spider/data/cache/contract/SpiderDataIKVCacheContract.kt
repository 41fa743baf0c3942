/*
 * Public key-value cache contract with nullable keys and values, implemented by the cache
 * provider.
 */
package com.zentezo.spider.data.cache.contract

interface SpiderDataIKVCacheContract<K, V> {
    fun size(): Int

    fun put(key: K?, value: V?)

    fun get(key: K?): V?

    fun remove(key: K?)

    fun containsKey(key: K?): Boolean

    fun isEmpty(): Boolean

    fun clear()
}
