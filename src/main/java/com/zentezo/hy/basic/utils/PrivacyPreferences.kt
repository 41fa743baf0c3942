/*
 * Reads the privacy-agreement flag from the app's named SharedPreferences file, and opens the
 * preferences again through the application context on every call.
 */
package com.zentezo.hy.basic.utils

import android.content.Context
import android.content.SharedPreferences
import app.common.AppContextHolder

object PrivacyPreferences {
    private const val KEY_IS_PERMISSION_AGREE_NEW = "key_is_permission_agree_new"

    /**
     * This stays false until the key is written, so DeviceIdUtils keeps using its fallback UUID
     * until then.
     */
    fun isPermissionAgreed() = getBoolean(KEY_IS_PERMISSION_AGREE_NEW, false)


    fun getPreferences(): SharedPreferences =
        AppContextHolder.getContext().getSharedPreferences(
            AppContextHolder.getPreferencesName(),
            Context.MODE_PRIVATE
        )

    fun getBoolean(key: String, defValue: Boolean) =
        getPreferences().getBoolean(key, defValue)

}
