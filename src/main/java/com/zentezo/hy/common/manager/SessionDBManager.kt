/*
 * Lazily created singleton around the config SessionDBHelper. On first creation, it resets key 26
 * to 0 when its value is 16 or 17 and the manifest version code exceeds the one stored under key
 * 28. Example: key 26 is 16, app version 120, key 28 is 110, so 0 is stored; with key 28 at 120
 * nothing changes.
 */
package com.zentezo.hy.common.manager

import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

class SessionDBManager {

    companion object {
        private val instance: SessionDBManager by lazy { SessionDBManager() }

        @JvmStatic
        fun get(): SessionDBManager = instance
    }

    private val mSessionDBHelper: SessionDBHelper by lazy { SessionManager.getConfigHelper() }

    val helper: SessionDBHelper
        get() = mSessionDBHelper

    init {
        // 会话版本为 16 或 17 且应用版本已升级时，重置会话版本
        val sessionVersionCode: Int = mSessionDBHelper.getValueOrDefault(26, 0) as Int
        if (sessionVersionCode == 16 || sessionVersionCode == 17) {
            val appVersionCode = PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext())
            val lastAppVersionCode: Int = mSessionDBHelper.getValueOrDefault(28, 0) as Int
            if (appVersionCode > lastAppVersionCode) {
                mSessionDBHelper.storeValue(26, 0)
            }
        }
    }

    /**
     * Stores a Long zero here, unlike the Int values handled in init.
     */
    fun resetSessionFlag() {
        mSessionDBHelper.storeValue(
            16,
            0L
        )
    }
}
