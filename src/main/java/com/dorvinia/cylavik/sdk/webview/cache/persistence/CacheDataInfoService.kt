package com.dorvinia.cylavik.sdk.webview.cache.persistence

import com.dorvinia.cylavik.sdk.webview.cache.persistence.bean.CacheInfo
import com.dorvinia.cylavik.sdk.webview.cache.request.ResponseCacheInfoBean.CacheResource

/**
 * Where the web cache keeps its records: one CacheInfo per cache key, the last-modified mark of
 * the resource list, and the sets of resources to download and of keys to delete.
 */
interface CacheDataInfoService {

    /**
     * Records (or replaces) the entry of a key; true when it was written.
     */
    fun add(cacheKey: String?, localFilePath: String?, priority: Int): Boolean

    fun clear()

    fun delete(cacheKey: String?)

    /**
     * Null when the key has no entry. With touch, the read counts as an access of the entry.
     */
    fun get(cacheKey: String?, touch: Boolean = true): CacheInfo?

    fun getAllKeys(): Array<String>?

    fun getDeleteSet(): Set<String>

    fun getDownloadSet(): Set<CacheResource>

    fun getLastModified(): String

    fun isExist(cacheKey: String?): Boolean

    fun setDeleteSet(value: Set<String>)

    fun setDownloadSet(value: Set<CacheResource>)

    fun setLastModified(value: String)
}
