/*
 * Backed by a plain HashMap, so null keys and null values are both stored; get then returns null
 * both for a missing key and for a stored null.
 */
package com.zentezo.hy.base.cache.provider

import com.zentezo.hy.base.cache.contract.BasicIKVCacheContract

/**
 * 强引用缓存容器: the values are held strongly until removed or cleared.
 */
internal class BasicKVCacheNormalInnerProvider<K, V> : BasicIKVCacheContract<K, V> {

    private val cache = HashMap<K?, V?>()

    override fun put(key: K?, value: V?) {
        cache[key] = value
    }

    override fun get(key: K?): V? = cache[key]

    override fun remove(key: K?) {
        cache.remove(key)
    }

    override fun clear() {
        cache.clear()
    }
}
