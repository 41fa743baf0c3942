/*
 * Persists web cache metadata in two places: a dedicated MMKV instance holds one CacheInfo per
 * cache key, while the delete set, download set and last-modified string are kept as strings in
 * MmkvSharedPreferences. Sets go through Java serialization, the bytes are read as ISO-8859-1
 * characters and the result is URL-encoded before storage; reading reverses those steps. Missing,
 * empty or unreadable stored sets come back as empty sets, and serialization failures are logged
 * and stored as an empty string.
 */
package com.dorvinia.cylavik.sdk.webview.cache.persistence

import android.content.Context
import com.zentezo.component.mmkv.MmkvSharedPreferences
import com.tencent.mmkv.MMKV
import com.dorvinia.cylavik.sdk.webview.cache.persistence.bean.CacheInfo
import com.dorvinia.cylavik.sdk.webview.cache.request.ResponseCacheInfoBean.CacheResource
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder

private const val KEY_DELETE_LIST = "lzRush_deleteList"
private const val KEY_DOWNLOAD_LIST = "lzRush_downloadList"
private const val KEY_LAST_MODIFIED = "lzRush_lastModified"

class CacheDataMmkvHelper(private val context: Context): CacheDataInfoService {

    /**
     * Opened on first access rather than in the constructor, so building the helper does not touch
     * MMKV storage.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID(PREFERENCE_FILE) }
    private val mmkv: MMKV
        get() = mmkvLazy.value

    /**
     * Writes a fresh CacheInfo, replacing any entry for the key, so a re-added key starts with
     * lastAccessTime set to now and no earlier accessCount carried over.
     */
    override fun add(cacheKey: String?, localFilePath: String?, priority: Int): Boolean {

        return mmkv.encode(
            cacheKey, CacheInfo().also {
                it.localFilePath = localFilePath
                it.priority = priority
                it.lastAccessTime = System.currentTimeMillis()
            }
        )
    }

    /**
     * Empties the per-key store and removes the last-modified and download-list keys; the stored
     * delete set is left in place.
     */
    override fun clear() {

        mmkv.clear()
        MmkvSharedPreferences.getSharedPreferences(context)
            .removeValueForKey(PREFERENCE_KEY_LASTMODIFIED)
        MmkvSharedPreferences.getSharedPreferences(context)
            .removeValueForKey(KEY_DOWNLOAD_LIST)
    }

    override fun delete(cacheKey: String?) {
        mmkv.remove(cacheKey)
    }

    override fun get(cacheKey: String?, touch: Boolean): CacheInfo? {
        var results: CacheInfo? = null
        // A touching read has side effects: each hit increments accessCount, sets lastAccessTime
        // to now and writes the entry back.
        mmkv.decodeParcelable(cacheKey, CacheInfo::class.java)?.let { result ->
            results = result
            // With touch false the entry is returned as stored and nothing is written back.
            if (!touch) return@let
            result.accessCount += 1
            result.lastAccessTime = System.currentTimeMillis()
            mmkv.encode(cacheKey, result)
        }
        return results
    }

    override fun getAllKeys(): Array<String>? {
        return mmkv.allKeys()
    }

    override fun getDeleteSet(): Set<String> {

        // A missing key reads as an empty string, which deserializes to null and yields an empty
        // set.
        return deserializeFromString(MmkvSharedPreferences.getSharedPreferences(context).getString(KEY_DELETE_LIST, "")) as Set<String>? ?: emptySet()
    }

    /**
     * Same path as getDeleteSet, for the set of CacheResource objects written by setDownloadSet.
     */
    override fun getDownloadSet(): Set<CacheResource> {
        return deserializeFromString(
            MmkvSharedPreferences.getSharedPreferences(context).getString(KEY_DOWNLOAD_LIST, "")
        ) as Set<CacheResource>? ?: emptySet()
    }

    override fun getLastModified(): String {

        return MmkvSharedPreferences.getSharedPreferences(context).getString(PREFERENCE_KEY_LASTMODIFIED, "") ?: ""
    }

    override fun isExist(cacheKey: String?): Boolean {

        return mmkv.contains(cacheKey)
    }

    override fun setDeleteSet(value: Set<String>) {
        MmkvSharedPreferences.getSharedPreferences(context).edit()
            .putString(KEY_DELETE_LIST, serializeToString(value)).apply()
    }

    override fun setDownloadSet(value: Set<CacheResource>) {
        MmkvSharedPreferences.getSharedPreferences(context).edit()
            .putString(KEY_DOWNLOAD_LIST, serializeToString(value)).apply()
    }

    override fun setLastModified(value: String) {
        MmkvSharedPreferences.getSharedPreferences(context)
            .edit().putString(PREFERENCE_KEY_LASTMODIFIED, value).apply()
    }

    // 对象序列化为字符串
    private fun serializeToString(obj: Any?): String {
        // Any failure leaves an empty string, which later reads back as an empty set.
        var result = ""
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(obj)
            // ISO-8859-1 maps each byte to one character from 0 to 255, so the bytes survive as a
            // string; URL-encoding then makes it plain ASCII, e.g. byte 0xE9 becomes é and then
            // %C3%A9.
            result = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"),"UTF-8")
            objectOutputStream.close()
            byteArrayOutputStream.close()
        } catch (e: Exception) {
            WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
            result = ""
        }
        return result
    }

    // 字符串反序列化为对象
    private fun deserializeFromString(str: String?): Any? {
        // Null or empty input means nothing was stored, and null is returned without logging.
        if (str.isNullOrEmpty()) {
            return null
        }
        var result: Any? = null
        // Reverses serializeToString: URL-decode, then turn each character back into its single
        // ISO-8859-1 byte.
        val decodedStr = URLDecoder.decode(str,"UTF-8")
        val byteArrayInputStream = try {
            ByteArrayInputStream(decodedStr.toByteArray(charset("ISO-8859-1")))
        } catch (e: Exception) {
            WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
            return null
        }
        val objectInputStream = try {
            ObjectInputStream(byteArrayInputStream)
        } catch (e: Exception) {
            WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
            return null
        }
        try {
            // A read failure is logged and null is returned; both streams are still closed in
            // finally.
            result = objectInputStream.readObject()
        } catch (e: Exception) {
            WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
        } finally {
            try {
                objectInputStream.close()
            } catch (e: Exception) {
            }
            try {
                byteArrayInputStream.close()
            } catch (e: Exception) {
            }
        }
        return result
    }

    companion object {
        private const val PREFERENCE_FILE = "webviewcache_preferences"
        private const val PREFERENCE_KEY_LASTMODIFIED = "lzRush_lastModified"
        private const val KEY_DOWNLOAD_LIST = "lzRush_downloadList"
        // 需要删除的 url
        private const val KEY_DELETE_LIST = "lzRush_deleteList"
    }
}
