/*
 * A process-wide LRU map from string keys to Long values, holding at most 16 entries. buildKey
 * hashes the timestamp and user id, joined with no separator, into an MD5 key.
 */
package com.zentezo.hy.live.service.roomChat.cache

import android.util.LruCache
import app.common.CryptoUtils

object LongLruCache {

    private var cache = LruCache<String, Long>(16)

    fun getCachedValue(key: String): Long? {
        return cache[key]
    }

    fun buildKey(timestamp: Long, userId: Long): String {
        return CryptoUtils.md5("$timestamp$userId")
    }

    fun containsKey(key: String): Boolean {
        return cache[key] != null
    }

    fun put(key: String, value: Long): Long? {
        return cache.put(key, value)
    }

    fun remove(key: String): Long? {
        return cache.remove(key)
    }
}
