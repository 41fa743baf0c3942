/*
 * Records video URLs as cached in an MMKV store named after the app, using each URL as a key.
 * isCached and getCachedUrls look only at the keys, so any stored value counts as cached.
 */
package com.zentezo.hy.common.video.util

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import app.common.AppInfo
import app.util5.MmkvCache

object VideoPlayCache {

    fun markCached(url: String) {
        getEditor().putBoolean(url, true).apply()
    }

    fun getCachedUrls(): Set<String> {
        return getStorage().allKeys()?.toSet() ?: emptySet()
    }

    fun getEditor(): SharedPreferences.Editor {
        return getStorage().edit()
    }

    fun getStorage(): MMKV {
        val appName = AppInfo.getAppName()
        return MmkvCache.getMmkv("${appName}_video_play_cache", Context.MODE_PRIVATE)
    }

    fun isCached(url: String): Boolean {
        return getStorage().contains(url)
    }
}
