/*
 * Keeps one dynamic emoji group response per emotion type in an in-memory map, mirrored as Gson
 * JSON strings in CommonPrefs under the key from buildCacheKey. Saving reports the old and new
 * versions before persisting, clearing blanks both copies, and loading always rereads the stored
 * string and refreshes the map entry.
 */
package com.zentezo.spider.ui.emoji.manager

import com.google.gson.Gson
import com.zentezo.spider.ui.emoji.bean.ResponseDynamicEmojiGroupInfo
import common.prefs.CommonPrefs
import app.stats.EmotionKeyboardReporter

object SpiderDynamicEmojiCacheManager {
    private val cache = LinkedHashMap<String, ResponseDynamicEmojiGroupInfo?>()
    private val gsonLazy = lazy { Gson() }

    /**
     * 上报缓存版本变化后，持久化并缓存新的表情组数据
     */
    fun saveGroupInfo(emotionTypeValue: Int, response: ResponseDynamicEmojiGroupInfo) {
        val key = buildCacheKey(emotionTypeValue)
        // A key cleared to null counts the same as an absent key, so the stored copy is reloaded
        // to get the previous version for the report.
        var cacheInfo = cache[key]
        if (cacheInfo == null) {
            cacheInfo = loadGroupInfo(emotionTypeValue)
            cache[key] = cacheInfo
        }
        EmotionKeyboardReporter.reportCacheChange(
            emotionTypeValue,
            response.version,
            cacheInfo?.version ?: 0,
            response.toString()
        )
        CommonPrefs.putString(key, getGson().toJson(response))
        cache[key] = response
    }

    fun clearGroupInfo(emotionTypeValue: Int) {

        val key = buildCacheKey(emotionTypeValue)
        cache[key] = null
        CommonPrefs.putString(key, "")
    }

    fun loadGroupInfo(emotionTypeValue: Int): ResponseDynamicEmojiGroupInfo? {
        val response = getGson().fromJson(
            CommonPrefs.getString(buildCacheKey(emotionTypeValue)),
            ResponseDynamicEmojiGroupInfo::class.java
        )
        cache[buildCacheKey(emotionTypeValue)] = response
        return response
    }

    fun buildCacheKey(emotionTypeValue: Int) =
        "KEY_DYNAMIC_EMOJI_BASE_" + emotionTypeValue

    fun getGson(): Gson {
        return gsonLazy.value
    }
}
