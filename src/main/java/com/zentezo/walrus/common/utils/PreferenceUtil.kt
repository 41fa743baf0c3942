/*
 * Wraps an MMKV store named "walrus_preferences", fetched through MmkvSharedPreferences on every
 * call, for string and boolean values. Only putString checks and logs the encode result;
 * putBoolean ignores it.
 */
package com.zentezo.walrus.common.utils

import android.content.Context
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.mmkv.MmkvSharedPreferences
import com.tencent.mmkv.MMKV

internal object PreferenceUtil {

    private fun getPreferences(): MMKV {
        return MmkvSharedPreferences.getSharedPreferences(
            ApplicationUtils.getContext(),
            "walrus_preferences",
            Context.MODE_PRIVATE
        )
    }

    fun putString(key: String, value: String?) {
        if (getPreferences().encode(key, value)) {
            WalrusLogger.logDebug("WalrusPreferences", "putString success key=$key")
        } else {
            WalrusLogger.logError("WalrusPreferences", "putString fail key=$key valueLength=${value?.length}")
        }
    }

    fun getString(key: String): String? {
        return getPreferences().decodeString(key)
    }

    fun putBoolean(key: String, value: Boolean) {
        getPreferences().encode(key, value)
    }

    /**
     * Under MMKV's defaults, a missing key reads as false here and as null from getString.
     */
    fun getBoolean(key: String): Boolean {
        return getPreferences().decodeBool(key)
    }
}
