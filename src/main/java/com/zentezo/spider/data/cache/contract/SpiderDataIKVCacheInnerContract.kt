/*
 * Internal counterpart of the key-value cache contract, with the same nullable key and value
 * operations.
 */
package com.zentezo.spider.data.cache.contract

internal interface SpiderDataIKVCacheInnerContract<K, V> {
    fun size(): Int

    fun put(key: K?, value: V?)

    fun get(key: K?): V?

    fun remove(key: K?)

    fun containsKey(key: K?): Boolean

    fun isEmpty(): Boolean

    fun clear()
}
