/*
 * Wraps one MMKV store named "seal_preferences" with string get, put, remove and key listing.
 * SealTracker keeps each pending round under KEY_CHANNEL_ROUND_ID plus that round's id.
 */
package com.zentezo.seal.report

import android.content.Context
import app.util5.MmkvCache
import com.tencent.mmkv.MMKV

object RoundInfoCache {

    const val KEY_CHANNEL_ROUND_ID = "KEY_CHANNEL_ROUND_ID_"

    fun getPreferences(): MMKV {
        return MmkvCache.getMmkv("seal_preferences", Context.MODE_PRIVATE)
    }

    fun getValue(key: String): String? {
        return getPreferences().decodeString(key)
    }

    fun getAllKeys(): Array<String>? {
        return getPreferences().allKeys()
    }

    fun putValue(key: String, value: String) {
        getPreferences().encode(key, value)
    }

    fun removeValue(key: String) {
        getPreferences().remove(key)
    }
}
