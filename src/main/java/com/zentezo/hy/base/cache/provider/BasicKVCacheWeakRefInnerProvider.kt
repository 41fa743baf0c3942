package com.zentezo.hy.base.cache.provider

import com.zentezo.hy.base.cache.contract.BasicIKVCacheContract
import java.lang.ref.WeakReference

/**
 * 弱引用缓存容器: the values are held through weak references, so a collected value reads as null
 * and its entry is dropped.
 */
internal class BasicKVCacheWeakRefInnerProvider<K, V> : BasicIKVCacheContract<K, V> {

    private val cache = HashMap<K?, WeakReference<V>>()

    override fun put(key: K?, value: V?) {
        if (value == null) {
            cache.remove(key)
        } else {
            cache[key] = WeakReference(value)
        }
    }

    override fun get(key: K?): V? {
        val value = cache[key]?.get()
        if (value == null) {
            cache.remove(key)
        }
        return value
    }

    override fun remove(key: K?) {
        cache.remove(key)
    }

    override fun clear() {
        cache.clear()
    }
}
